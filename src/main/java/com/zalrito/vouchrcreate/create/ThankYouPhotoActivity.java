/*
 * Shows the user's avatar, a looping animated character with sound and an editable speech bubble
 * that holds the thank-you photo instruction for a pending voucher request, found by the id in the
 * launching intent. Tapping the bubble opens EditMessageActivity, and the text it returns replaces
 * the bubble text and enables the OK button. OK stores the message as a claim suggestion on the
 * request, saves the request and returns RESULT_OK with ADD_REACTION_CHANGE_FLAG set, while cancel
 * returns RESULT_CANCELED. On the first resume a help tip appears after half a second, and each
 * later resume restarts the animation that onPause stopped.
 */
package com.zalrito.vouchrcreate.create;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;
import com.zalrito.vouchrcreate.R;

public class ThankYouPhotoActivity extends LoadingBaseActivity {

  @BindView(R.id.avatarImg)
  protected ProfileWebImage _avatarImg;

  @BindView(R.id.boxyAnimation)
  protected SUAnimatedImage _boxyAnimation;

  @BindView(R.id.reactionBubbleTextView)
  protected BurbankTextView _reactionBubbleTextView;

  @BindView(R.id.okButton)
  protected ImageButton _okButton;

  /**
   * Request being edited. initData loads it before initUI reads its reaction-shot message, so
   * initData must run first.
   */
  private PendingVoucher _vRequest;
  private String _message;
  /**
   * True until the first onResume, which uses it to show the help tip once per activity instance
   * instead of restarting the animation.
   */
  private boolean _shouldShowPromo = true;

  /**
   * Result-intent extra key, set to true only on the OK path so the caller can tell the request
   * was changed.
   */
  public static final String ADD_REACTION_CHANGE_FLAG = "ADD_REACTION_CHANGE_FLAG";
  /**
   * Extra key the launcher fills with the request id, which initData resolves through the gift
   * manager.
   */
  public static final String ADD_REACTION_REQUEST_ID = "ADD_REACTION_REQUEST_ID";

  /**
   * Request code that onActivityResult matches to recognise the edit-message result.
   */
  private static final int REQUEST_EDIT_MESSAGE = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initData();

    initUI();
  }

  private void initData() {
    String requestId = getIntent().getStringExtra(ADD_REACTION_REQUEST_ID);
    _vRequest = Engine.giftManager().getZalritoCreateRequest(requestId);
    // Default text. initUI replaces it with the request's own reaction-shot message when that
    // message is non-null and non-empty.
    _message = getString(R.string.take_a_thank_you_photo);
  }

  private void initUI() {
    setContentView(R.layout.activity_thank_you_photo);
    // Binding must follow setContentView, because the annotated views are looked up in the
    // inflated layout.
    ButterKnife.bind(this);

    _avatarImg.setBorderStyle(ProfileWebImage.BorderStyle.WhiteBorderThick);
    _avatarImg.setUser(Engine.userManager().getMyProfile());

    if(_vRequest.getReactionShotMessage() != null && !_vRequest.getReactionShotMessage().isEmpty()){
      _message = _vRequest.getReactionShotMessage();
    } else {
      _message = getString(R.string.take_a_thank_you_photo);
    }

    _reactionBubbleTextView.setText(_message);

    showAnimation();

  }

  @OnClick(R.id.cancelButton)
  protected void cancelPressed() {
    Intent returnIntent = new Intent();
    setResult(RESULT_CANCELED, returnIntent);
    finish();
  }

  @OnClick(R.id.okButton)
  protected void donePressed() {
    finishAndReturnReaction();
  }

  /**
   * Opens the message editor with the current bubble text, a title and a footer comment. The
   * edited text comes back through onActivityResult.
   */
  @OnClick(2131689750)
  public void onTextBubbleClicked(View v) {
    String commentMessage = getResources().getString(R.string.thank_you_photo_edit_screen_comment);
    Intent intent = new Intent(ThankYouPhotoActivity.this, EditMessageActivity.class);
    Bundle extras = new Bundle();
    extras.putString("MESSAGE", _message);
    extras.putString("TITLE", getString(R.string.edit_instructions));
    extras.putString("FOOTER", commentMessage);
    intent.putExtras(extras);
    this.startActivityForResult(intent, REQUEST_EDIT_MESSAGE);
  }

  /**
   * Sets up the frame animation and its looping sound, then plays it. It is called from initUI and
   * again on every resume after the first.
   */
  private void showAnimation() {
    if (_boxyAnimation != null || _boxyAnimation == null || !_boxyAnimation.isSetUp()) {
      _boxyAnimation.setupAnimation("acting02_", 129, 1.0, this);
      _boxyAnimation.setupSound(R.raw.acting_2v1, true);
    }
    _boxyAnimation.playAnimation();
  }

  private void showPromo() {
    HelpTipDialog tip = new HelpTipDialog(this,
        getString(R.string.ask_for_a_thank_you_photo),
        getString(R.string.you_can_ask_for_anything));
    tip.displayTipWithAnimation();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Edited message accepted
    if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_MESSAGE) {
      // Whatever comes back is kept in _message, even when empty, and OK later saves that value as
      // the suggestion.
      _message = data.getStringExtra("MESSAGE");
      if (!TextUtils.isEmpty(_message)) {
        _reactionBubbleTextView.setText(_message);
      } else {
        _reactionBubbleTextView.setText("");
      }
      // Any accepted edit, including an empty one, enables OK and switches its image to the
      // done-on drawable.
      _okButton.setImageResource(R.drawable.btn_done_on);
      _okButton.setEnabled(true);
    }
  }

  @Override
  public void onPause() {
    // Pairs with showAnimation in onResume, so the looping animation and sound stop while the
    // screen is paused.
    _boxyAnimation.stopAnimation();
    super.onPause();
  }

  @Override
  public void onResume() {

    // On the first resume, onCreate has already started the animation, so only the tip is
    // scheduled. The Handler is created on the main thread, so the tip runs there 500 ms later.
    if (_shouldShowPromo) {
      _shouldShowPromo = false;

      // Show tip after half a second
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          showPromo();
        }
      }, 500);
    } else {
      showAnimation();
    }

    super.onResume();
  }

  private void finishAndReturnReaction() {
    // Saves the current bubble text as a claim suggestion and persists the request before
    // returning, so the caller can reload the saved state.
    _vRequest.addClaimSuggestion(_message);
    Engine.giftManager().saveZalritoCreateRequest(_vRequest);
    Intent returnIntent = new Intent();
    returnIntent.putExtra(ADD_REACTION_CHANGE_FLAG, true);
    setResult(RESULT_OK, returnIntent);
    finish();
  }
}
