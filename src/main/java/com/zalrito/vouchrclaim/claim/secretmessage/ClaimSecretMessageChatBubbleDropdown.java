/*
 * Shows a secret message as a chat bubble beside the sender's profile image; the bubble drops in
 * and is dismissed by a tap. After inflation the view finds its profile image and bubble container
 * and listens for clicks on itself. setSecretMessage then fills the bubble and sets the image from
 * the voucher's creator. startSecretMessageAnimation plays the drop-in and reports the Dropping
 * and Middle states to secretDropdownListener. A tap plays the dismiss animation, turns clicks off
 * and tells that listener the dropdown ended. The view also implements the listener interface, and
 * clicks come back on when animationDropDownEnded is called on it.
 */
package com.zalrito.vouchrclaim.claim.secretmessage;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ISUAnimationDropDown;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

import java.lang.ref.WeakReference;

public class ClaimSecretMessageChatBubbleDropdown extends RelativeLayout implements ISUAnimationDropDown, View.OnClickListener {
  private static final String LOGTAG = ClaimSecretMessageChatBubbleDropdown.class.getSimpleName();

  public ProfileWebImage _profileImgView;
  private BurbankTextView _nameLabel;
  private LinearLayout _bubbleView;
  /**
   * The context captured at construction; both animations are loaded with it.
   */
  Context currentContext;

  /**
   * Both animation methods call this without a null check, so it must be set before either one
   * runs.
   */
  ISUAnimationDropDown secretDropdownListener;

  public void setSecretDropdownListener(ISUAnimationDropDown secretDropdownListener) {
    this.secretDropdownListener = secretDropdownListener;
  }

  public ClaimSecretMessageChatBubbleDropdown(Context context) {
    super(context);
    internalInit(context);
  }

  public ClaimSecretMessageChatBubbleDropdown(Context context, AttributeSet attrs) {
    super(context, attrs);
    internalInit(context);
  }

  public ClaimSecretMessageChatBubbleDropdown(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    internalInit(context);
  }

  private void internalInit(Context context) {
    currentContext = context;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Child views exist only once inflation has finished, so the lookups wait until this callback.
    init();
  }

  private void init() {
    // In the layout editor this block is skipped and the view fields stay null.
    if (!isInEditMode()) {
      _profileImgView = (ProfileWebImage) findViewById(R.id.secretChatCellProfileImg);
      // Shows the default small profile image until setSecretMessage supplies a user.
      _profileImgView.setUrl(null, "img_profile_default_small");
      _profileImgView.setBorderStyle(ProfileWebImage.BorderStyle.GreenBorderThick);
      _bubbleView = (LinearLayout) findViewById(R.id.secretBubbleView);
      setOnClickListener(this);
    }
  }

  /**
   * Builds one white message line in the Burbank font; setTextSize(float) takes scaled pixels, so
   * 22 follows the user's font scale.
   */
  private BurbankTextView createBubbleTextView(final String text) {
    final BurbankTextView result = new BurbankTextView(getContext());
    result.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    result.setTextSize(22);
    result.setText(text);
    result.setBurbankFontType(BurbankTextView.BurbankFontType.BURBANK_BIG_REGULAR_MEDIUM);
    return result;
  }

  public void setSecretMessage(String text, Voucher zalrito) {
    // Clearing the bubble first means a repeat call replaces the message instead of adding a
    // second line.
    _bubbleView.removeAllViews();
    _profileImgView.setUser(zalrito.getCreator());
    _bubbleView.addView(createBubbleTextView(text));
  }

  public void startSecretMessageAnimation() {
    final Animation animation = AnimationUtils.loadAnimation(currentContext, R.anim.secretmessage_dropdown_anim);
    // Clicks stay off while the bubble drops and return only when animationDropDownEnded is called
    // on this view.
    setClickable(false);
    startAnimation(animation);
    final WeakReference<ClaimSecretMessageChatBubbleDropdown> claimSecretMessageChatBubbleDropdownWeakReference = new WeakReference<ClaimSecretMessageChatBubbleDropdown>(this);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        if (claimSecretMessageChatBubbleDropdownWeakReference != null) {
          // The state is sent as an ordinal: Dropping is 0 at the start of the animation and
          // Middle is 1 at its end.
          claimSecretMessageChatBubbleDropdownWeakReference.get().secretDropdownListener.animationState(DROPDOWN_STATE.DROPDOWN_STATE_Dropping.ordinal());
        }
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        if (claimSecretMessageChatBubbleDropdownWeakReference != null) {
          claimSecretMessageChatBubbleDropdownWeakReference.get().secretDropdownListener.animationState(DROPDOWN_STATE.DROPDOWN_STATE_Middle.ordinal());
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  public void dismissSecretMessageAnimation() {
    final Animation animation = AnimationUtils.loadAnimation(currentContext, R.anim.secretmessage_dropdown_dismiss_anim);
    // The helper makes this view fully transparent once the dismiss animation ends.
    final SecretMessageAnimationListener secretMessageAnimationListener = new SecretMessageAnimationListener();
    secretMessageAnimationListener.viewToAnimate = this;
    secretMessageAnimationListener.currentContext = currentContext;
    animation.setAnimationListener(secretMessageAnimationListener);
    startAnimation(animation);
    setClickable(false);
    // The listener hears that the dropdown ended as soon as dismissal starts, not when the
    // animation finishes.
    secretDropdownListener.animationDropDownEnded();
  }

  @Override
  public void animationDropDownEnded() {
    setClickable(true);
  }

  @Override
  public void animationState(int stateID) {

  }

  /**
   * This class reports only Dropping and Middle; the two dismissal states are never sent here.
   */
  public enum DROPDOWN_STATE {
    DROPDOWN_STATE_Dropping,
    DROPDOWN_STATE_Middle,
    DROPDOWN_STATE_Dismissing,
    DROPDOWN_STATE_Dismissed
  }

  @Override
  public void onClick(View v) {
    // Whether a tap reaches this point depends on the clickable flag that the animation methods
    // toggle.
    dismissSecretMessageAnimation();
  }
}
