/*
 * An option button with a caption and a circular image that can come from a resource id, a bitmap
 * or a URL. Every constructor runs init. init assigns the image view before the styled attributes
 * are read, so a default image applies. Each image setter ignores its empty value and leaves the
 * current image in place.
 */
package com.zalrito.vouchrcreate.create.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcreate.R;

public class GiftOptionButton extends BaseOptionButton {
    public GiftOptionButton(Context context) {
        super(context);
        init(context, null);
    }

    public GiftOptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GiftOptionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setImageText(String text) {
        _imageText.setText(text);
    }

    /**
     * -1 means no image; otherwise Glide crops the resource to a circle and loads it into the
     * image view.
     */
    public void setImageResource(int imageSrc) {
        if (imageSrc != -1) {
            GlideApp
                    .with(_context)
                    .load(imageSrc)
                    .circleCrop()
                    .into(_btnImageView);
        }
    }

    /**
     * The bitmap is rounded on the calling thread before it is shown.
     */
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap circleBmp = ImageUtils.createCircleTransform().roundBitmap(bitmap);
            _btnImageView.setImageBitmap(circleBmp);
        }
    }

    public void setImageUrl(String imageUrl) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both keep the
        // current image.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideApp
                    .with(_context)
                    .load(imageUrl)
                    .circleCrop()
                    .into(_btnImageView);
        }
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        _btnImageView = _mainView.findViewById(R.id.btnImageView);

        initializeStyleableAttr(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.gift_option_button;
    }
}
