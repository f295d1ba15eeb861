/*
 * Comment bar with a text field and five image buttons, built from an inflated layout whose views
 * ButterKnife binds to the annotated fields. init has to run after inflation and binding, because
 * the popup menu anchors to moreOptionButton and the touch listeners need the buttons in place.
 * Taps route through ButterKnife click handlers to chat focus, photo adding, liking, analytics and
 * the popup, and the editor action hands off to sendMessage. setVoucher stores the voucher that
 * likeZalrito later sends, and it tints the heart when the current user already likes it.
 */
package com.zalrito.vouchrclaim.claim.details.chat.commentbar;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.Util;

public class ZalritoCommentBar extends CommentBar {

    @BindView(R.id.commentEditText)
    protected EditText commentEditText;
    @BindView(R.id.chatButton)
    protected ImageView chatButton;
    @BindView(R.id.addPhotoButton)
    protected ImageView addPhotoButton;
    @BindView(R.id.heartButton)
    protected ImageView heartButton;
    @BindView(R.id.gameButton)
    protected ImageView gameButton;
    @BindView(R.id.moreOptionButton)
    protected ImageView moreOptionButton;
    /**
     * Created in init and reused by every showPopUpMenu call.
     */
    private PopupMenu popupMenu;
    /**
     * Null until setVoucher is first called; likeZalrito passes whatever is stored here.
     */
    private Voucher voucher;

    private String TAG = getClass().getSimpleName();


    public ZalritoCommentBar(@NonNull Context context) {
        // Each constructor chains into the three-argument one, so init runs once per instance.
        this(context, null);
    }

    public ZalritoCommentBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalritoCommentBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.details_zalrito_comment_bar, this);
        ButterKnife.bind(this, view);
        // Must come after bind, because before it moreOptionButton is still null.
        popupMenu = new PopupMenu(getContext(), moreOptionButton);

        chatButton.setOnTouchListener(new SpringTouchListener());
        addPhotoButton.setOnTouchListener(new SpringTouchListener());
        heartButton.setOnTouchListener(new SpringTouchListener());
        moreOptionButton.setOnTouchListener(new SpringTouchListener());

        // A disabled view ignores taps, so while this holds, touching the button never reaches
        // openGame.
        gameButton.setEnabled(false);
    }

    @OnClick(R.id.chatButton)
    protected void openChat() {
        // requestFocus returns false when the field cannot take focus, and then no keyboard is
        // shown.
        if (commentEditText.requestFocus()) {
            Util.showKeyboard(commentEditText);
        }
    }

    @OnClick(R.id.addPhotoButton)
    protected void addPhoto() {
        addPhotoToZalrito();
    }

    @OnClick(R.id.heartButton)
    protected void likeZalrito() {
        Engine.zalritoConversation().likeZalrito(voucher);
    }

    @OnClick(R.id.gameButton)
    protected void openGame() {
        Engine.analyticsManager().track("Conversation_Game_Tapped", null);
    }

    @OnClick(R.id.moreOptionButton)
    protected void showPopUpMenu() {
        Engine.analyticsManager().track("Conversation_More_OptionMenu_Tapped", null);
        // getPopupMenu builds a fresh menu only if the field is null, and init sets it.
        getPopupMenu().show();
    }

    @Override
    public PopupMenu getPopupMenu() {
        return popupMenu == null ? new PopupMenu(getContext(), moreOptionButton) : popupMenu;
    }

    @OnEditorAction(R.id.commentEditText)
    protected boolean onCommented(TextView v, int id, KeyEvent event) {
        return sendMessage(v, id);
    }

    @Override
    public Voucher getVoucher() {
        return voucher;
    }

    @Override
    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
        // Set the color of the heart to be red, if already liked
        if (voucher.getLikes().contains(Engine.userManager().getMyUserId())) {
            heartButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.red));
            // Non-clickable, so further taps do not reach likeZalrito.
            heartButton.setClickable(false);
        }
    }
}
