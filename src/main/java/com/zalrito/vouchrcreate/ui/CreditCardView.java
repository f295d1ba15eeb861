/*
 * Shows a card image that Glide loads by URL, on a rounded white background with elevation. The
 * background is then recolored from the image's top-left pixel, and the bitmap or an error is
 * reported through a callback.
 */
package com.zalrito.vouchrcreate.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.EmptyCallback;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcreate.R;

public class CreditCardView extends AppCompatImageView {
    @BindDimen(R.dimen.credit_card_shadow)
    protected int shadow;

    public CreditCardView(Context context) {
        super(context);
        init();
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreditCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.rounded_corner_white_background_shape);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        // ButterKnife.bind fills shadow through CreditCardView_ViewBinding, so it must run before
        // setElevation reads it; until then shadow is still 0.
        ButterKnife.bind(this);
        // Elevation is only available from Lollipop onward, so older devices get no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setElevation(shadow);
        }
    }

    public void loadCreditCardImage(String url) {
        // Uses an EmptyCallback when the caller needs no result.
        loadCreditCardImage(url, new EmptyCallback());
    }

    public void loadCreditCardImage(String url, Callback<Bitmap> callback) {
        // An empty or null URL fails at once, without starting a load.
        if (TextUtils.isEmpty(url)) {
            callback.onError(new Exception("null url"));
        } else {
            GlideApp.with(CreditCardView.this.getContext())
                    .asBitmap()
                    .load(url)
                    .into(new ImageViewTarget<Bitmap>(this) {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Glide's own failure handling runs first, then the caller is told
                            // through onError.
                            callback.onError(new Exception("image load failed"));
                        }

                        @Override
                        protected void setResource(@Nullable Bitmap resource) {
                            // A null resource sets nothing and calls neither callback method.
                            if (resource != null) {
                                CreditCardView.this.setImageBitmap(resource);
                                // The bitmap is read back from the drawable just set. Its pixel at
                                // (0, 0) becomes the background color before onSuccess receives
                                // the bitmap.
                                Bitmap bitmap = ((BitmapDrawable) CreditCardView.this.getDrawable()).getBitmap();
                                int pixel = bitmap.getPixel(0, 0);
                                ImageUtils.changeBackgroundColor(CreditCardView.this, pixel);
                                callback.onSuccess(bitmap);
                            }
                        }
                    });
        }
    }
}
