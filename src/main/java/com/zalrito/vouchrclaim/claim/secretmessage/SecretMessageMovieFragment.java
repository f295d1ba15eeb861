/*
 * Runs the secret-message intro step of the claim flow: a movie from a raw resource, then a
 * tap-to-open frame animation, then the next step. onAttach reads the surprise id from the
 * arguments. onResume finds the activity's video player, makes this fragment its completion
 * listener and starts playback. When the movie completes, the tap-box frames play with this
 * fragment as delegate. A tap on the clickable view stops both, plays the box-opening frames once
 * and asks the flow to advance with the same arguments. signalPlayDone also asks to advance.
 * Pausing stops the frame animation, and stopping also halts the movie.
 */
package com.zalrito.vouchrclaim.claim.secretmessage;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimDataBundleFactory;
import com.zalrito.vouchrclaim.claim.ClaimFlowFragment;
import com.zalrito.vouchrclaim.claim.engine.ClaimFragmentType;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.components.ISUAnimatedImage;
import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;
import com.zalrito.vouchrcommon.ui.components.SUVideoViewPlayer;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

public class SecretMessageMovieFragment
        extends ClaimFlowFragment
        implements ISUAnimatedImage, MediaPlayer.OnCompletionListener {
  private static final String LOGTAG = SecretMessageMovieFragment.class.getSimpleName();
  private Bundle _extraClaimData;
  public long           _zalritoId;
  private SUVideoViewPlayer _secretVideoView;
  private SUAnimatedImage   _tapBoxAnimationImage;
  private TextView secretMessageOpenBoxTextView;
  private View             mClickableView;

  @Override
  public boolean canAdvance() {
    return true;
  }

  @Override
  public String getType() {
    return ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_SECRET_MESSAGE;
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // The arguments must hold the surprise id. A missing id makes getZalrito() return null.
    _extraClaimData = getArguments();
    _zalritoId = ClaimDataBundleFactory.getLong(
            _extraClaimData,
            ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID
    );
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    // The layout is not attached to the container here, because the fragment manager adds the
    // returned view itself.
    final RelativeLayout parentLayout = (RelativeLayout) inflater.inflate(R.layout
            .claim_secret_message_animations, container, false);
    return parentLayout;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mClickableView = view.findViewById(R.id.clickableViewId);
    mClickableView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // _secretVideoView is assigned in onResume, which runs before the view can take a tap.
        _secretVideoView.stopPlayback();
        if (_tapBoxAnimationImage != null) {
          _tapBoxAnimationImage.stopAnimation();
        }
        playBoxPopingOpenAnimation();
        // The flow is asked to advance right after the opening animation starts, without waiting
        // for it to finish.
        requestClaimFlowForward(_extraClaimData);
      }
    });
    secretMessageOpenBoxTextView = (TextView) view.findViewById(R.id.secretMessageOpenBoxTextView);
    secretMessageOpenBoxTextView.setTypeface(Util.getBurbankBigRegularBold());
  }

  @Override
  public void onResume() {
    super.onResume();
    // The player lives in the activity's layout, not in this fragment's view; it is found and set
    // up once and then replayed on each resume.
    if (_secretVideoView == null) {
      _secretVideoView = (SUVideoViewPlayer) getActivity().findViewById(R.id
              .OMGSecretVideoID);
      _secretVideoView.setVideoRawResourceID(R.raw.secretmsganim);
      _secretVideoView.setOnCompletionListener(this);
    }
    // Every resume restarts the movie from here, including a return from the background.
    _secretVideoView.playVideo();
  }

  @Override
  public void onPause(){
    super.onPause();
    if (_tapBoxAnimationImage != null) {
      _tapBoxAnimationImage.stopAnimation();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Unlike onPause, stopping also halts video playback.
    stopAllAnimations();
  }

  /**
   * Each call looks the voucher up again from the gift manager rather than caching it.
   */
  private Voucher getZalrito() {
    Voucher result = null;
    if (_zalritoId != 0L) {
      result = Engine.giftManager().getVoucher(_zalritoId);
    }
    return result;
  }

  @Override
  public void onCompletion(final MediaPlayer mp) {
    SULogger.v(LOGTAG, "MOVIE FINISHED");
    // The end of the movie is what switches the screen to the tap-to-open prompt.
    playTapToOpenBoxAnimation();
  }

  private void stopAllAnimations() {
    if (_tapBoxAnimationImage != null) {
      _tapBoxAnimationImage.stopAnimation();
    }
    if (_secretVideoView != null) {
      _secretVideoView.stopPlayback();
    }
  }

  /**
   * Hides both the movie and the prompt text, then plays the "secret/acting_15_" frames once.
   */
  private void playBoxPopingOpenAnimation() {
    if (_secretVideoView != null) {
      _secretVideoView.setVisibility(View.INVISIBLE);
    }
    secretMessageOpenBoxTextView.setVisibility(View.GONE);
    // The animated image sits in the activity's layout and is looked up again on every call.
    _tapBoxAnimationImage = (SUAnimatedImage) getActivity()
            .findViewById(R.id.tapToOpenSecretMessage);
    _tapBoxAnimationImage.setIsInit(false);
    if (_tapBoxAnimationImage != null) {
      _tapBoxAnimationImage.setVisibility(View.VISIBLE);
      SULogger.v(LOGTAG  , "Playing popping animation");
      _tapBoxAnimationImage.setupAnimation(
              "secret/acting_15_",
              53,
              1f,
              getActivity()
      );
      _tapBoxAnimationImage.playAnimationOnce();
    } else {
      SULogger.v(LOGTAG, "tapboxanimationImage = null");
    }
  }

  /**
   * Hides the movie, shows the prompt text and plays the "secret/acting_3_" frames with this
   * fragment as delegate, so their callbacks come back here.
   */
  private void playTapToOpenBoxAnimation() {
    if (_secretVideoView != null) {
      _secretVideoView.setVisibility(View.INVISIBLE);
    }

    secretMessageOpenBoxTextView.setVisibility(View.VISIBLE);
    _tapBoxAnimationImage = (SUAnimatedImage) getActivity()
            .findViewById(R.id.tapToOpenSecretMessage);
    _tapBoxAnimationImage.setIsInit(false);
    if (_tapBoxAnimationImage != null) {
      _tapBoxAnimationImage.setVisibility(View.VISIBLE);
      _tapBoxAnimationImage.setDelegate(this);
      _tapBoxAnimationImage.setupAnimation(
              "secret/acting_3_",
              34,
              1f,
              getActivity()
      );
      _tapBoxAnimationImage.playAnimation();

    } else {
      SULogger.v(LOGTAG, "tapboxanimationImage = null");
    }

  }

  @Override
  public void signalOnFrame() {

  }

  @Override
  public void signalPlayDone() {
    // Called when the tap-box animation reports it is done; the result of requestClaimFlowForward
    // only chooses which message is logged.
    if (requestClaimFlowForward(_extraClaimData)) {
      SULogger.v(LOGTAG, SecretMessageMovieFragment.class.getSimpleName() + " screen successfully passed");
    } else {
      SULogger.v(LOGTAG, SecretMessageMovieFragment.class.getSimpleName() + " screen failed to pass");
    }
  }
}
