/*
 * Concrete comment bar that inflates its own layout with a photo button, a text field and a
 * more-options button. It wires them to the base class's send and photo actions and to a popup
 * menu. Styled attributes can supply icons for the two buttons and a tint for them.
 */
package com.zalrito.vouchrclaim.claim.details.chat.commentbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

public class CommonDetailsCommentBar extends CommentBar {

    @BindView(R.id.commentAddPhoto)
    protected ImageButton commentAddPhoto;

    @BindView(R.id.commentEditText)
    protected EditText commentEditText;

    @BindView(R.id.moreOptionButton)
    protected ImageButton moreOptionButton;

    private PopupMenu popupMenu;

    private Voucher voucher;

    public CommonDetailsCommentBar(Context context) {
        this(context, null);
    }

    public CommonDetailsCommentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDetailsCommentBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    @Override
    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }

    @Override
    public Voucher getVoucher() {
        return voucher;
    }

    /**
     * Called from the three-argument constructor, which the other constructors chain to, so every
     * construction path inflates and binds before returning.
     */
    private void init(AttributeSet attrs, int defStyle) {


        inflate(getContext(), R.layout.comment_bar, this);

        ButterKnife.bind(this);
        // The popup is anchored to the more-options button, so it opens beside that button.
        popupMenu = new PopupMenu(getContext(), moreOptionButton);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommentBar);

        // The 0x000000 default is never applied, because each tint call is guarded by hasValue;
        // without a tint attribute the icons keep their own colors.
        int tint = a.getColor(R.styleable.CommentBar_obbetec_tint, 0x000000);
        Drawable cameraIcon = a.getDrawable(R.styleable.CommentBar_obbetec_cameraIcon);
        if (cameraIcon != null) {
            // Wrapping lets DrawableCompat tinting work on older platform versions as well.
            cameraIcon = DrawableCompat.wrap(cameraIcon);
            if (a.hasValue(R.styleable.CommentBar_obbetec_tint)) {
                DrawableCompat.setTint(cameraIcon, tint);
            }
            commentAddPhoto.setImageDrawable(cameraIcon);
        }

        Drawable moreIcon = a.getDrawable(R.styleable.CommentBar_obbetec_moreIcon);
        if (moreIcon != null) {
            moreIcon = DrawableCompat.wrap(moreIcon);
            if (a.hasValue(R.styleable.CommentBar_obbetec_tint)) {
                DrawableCompat.setTint(moreIcon, tint);
            }
            moreOptionButton.setImageDrawable(moreIcon);
        }

        // The TypedArray must be recycled after the last read, so nothing may read from it after
        // this point.
        a.recycle();


    }

    @OnEditorAction(R.id.commentEditText)
    protected boolean onCommented(TextView v, int actionId, KeyEvent event) {
        // Returning true tells the text field that the Send action was handled.
        return sendMessage(v, actionId);
    }

    @OnClick(R.id.moreOptionButton)
    protected void showPopUpMenu() {
        getPopupMenu().show();
    }

    @Override
    public PopupMenu getPopupMenu() {
        // Returns the menu built in init; if the field is null, a new menu anchored to the same
        // button is created and is not stored.
        return (popupMenu == null) ? new PopupMenu(getContext(), moreOptionButton) : popupMenu;
    }

    @OnClick(R.id.commentAddPhoto)
    protected void addPhotoClicked() {
        addPhotoToZalrito();
    }
}
