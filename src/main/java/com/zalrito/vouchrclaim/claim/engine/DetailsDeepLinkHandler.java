/*
 * Routes deep-link URIs for reminder, dare, promo sharing, game and gift-reveal actions to the
 * screens that handle them, and opens the matching viewer when an image in a message is tapped.
 * handlesUri accepts a URI only if its action is in supportedActions, and launchUri reads the
 * action and its query parameters and starts the matching activity. The dare path fetches the
 * voucher asynchronously, keeping a loading indicator up until the callback arrives, then picks
 * the claim flow or the dare screen. startRevealPreview is shared by the gift-reveal link and by
 * showSelectedImage.
 */
package com.zalrito.vouchrclaim.claim.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.ActivityLifecycleCallback;
import com.zalrito.vouchrcommon.engine.deeplink.DeepLinkHandler;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkAction;
import com.zalrito.vouchrcommon.engine.interfaces.PhotoViewerDeepLinkHandler;
import com.zalrito.vouchrcommon.engine.obj.GamePreviousScore;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;
import com.zalrito.vouchrcommon.game.dare.DareActivity;
import com.zalrito.vouchrcommon.game.flyingboxy.FlappyMainActivity;
import com.zalrito.vouchrcommon.game.html.HTMLGameActivity;
import com.zalrito.vouchrcommon.game.smashbox.SmashBoxyActivity;
import com.zalrito.vouchrcommon.ui.PhotoViewerActivity;
import com.zalrito.vouchrcommon.util.URIUtil;
import com.zalrito.vouchrcommon.util.share.MessengerUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsDeepLinkHandler extends DeepLinkHandler implements PhotoViewerDeepLinkHandler {

  /**
   * Actions this handler claims through handlesUri; launchUri has a case for each of these five.
   */
  private final List<DeeplinkAction> supportedActions = Arrays.asList(DeeplinkAction.GAME, DeeplinkAction.GIFT_REVEAL,
      DeeplinkAction.REMINDER, DeeplinkAction.SHARE_PROMO, DeeplinkAction.DARE);

  @Override
  public void launchUri(final Uri uri, final FragmentActivity requestingActivity) {

    switch (DeeplinkAction.fromUri(uri)) {
      case REMINDER:
        // The voucher id is the URI's first value, and the voucher is read synchronously from the
        // gift manager so the reminder share sheet can be shown at once.
        final long zalritoId = Long.valueOf(URIUtil.getFirstValue(uri));
        MessengerUtils.createReminderShareActionSheetForZalrito(Engine.giftManager().getVoucher(zalritoId), requestingActivity).show();
        break;
      case DARE:
        final long zalritoIdDare = Long.valueOf(URIUtil.getFirstValue(uri));
        final String turnParam = uri.getQueryParameter("turn");
        // A missing turn parameter maps to turn id 0, while turn=5 gives 5.
        final long turnId = turnParam == null ? 0 : Long.parseLong(turnParam);
        // The loading indicator goes up before the asynchronous fetch, and both callbacks dismiss
        // it so it is cleared on success and on error alike.
        showLoading(requestingActivity);
        Engine.giftManager().getVoucher(zalritoIdDare, new ActivityLifecycleCallback<Voucher>(requestingActivity) {
          @Override
          public void onSuccessInLifecycle(Voucher voucher) {
            dismissLoading(requestingActivity);
            // A voucher addressed to the current user sends them into the claim flow with stages
            // one and two plus the dare turn and no details page; anyone else gets the dare screen
            // for that turn.
            if(voucher.isVoucherToUser(Engine.userManager().getMyProfile())) {
              ClaimActivity.IntentBuilder.init()
                  .setZalritoId(zalritoIdDare)
                  .setDareTurnId(turnId)
                  .setClaimStages(ClaimActivity.CLAIM_STAGE_ONE | ClaimActivity.CLAIM_STAGE_TWO)
                  .setShouldShowDetails(false)
                  .start(requestingActivity);
            }else{
              DareActivity.IntentBuilder
                  .init()
                  .setZalritoId(zalritoIdDare)
                  .setTurnId(turnId)
                  .start(requestingActivity);
            }
          }

          @Override
          public void onErrorInLifecycle(Throwable err) {
            // On failure nothing is launched; only the indicator is removed.
            dismissLoading(requestingActivity);
          }
        });
        break;
      case SHARE_PROMO:
        try {
          // The promo is built from the JSON in the promo query parameter, and any exception while
          // parsing or sharing falls through to the retry alert for the same URI.
          final Promo promo = new Promo(new JSONObject(uri.getQueryParameter("promo")));
          sharePromo(promo, requestingActivity);
        } catch (Exception e) {
          retryDeeplinkAlert(requestingActivity, uri);
        }
        break;
      case GAME:
        try {
          final Gson gson = new Gson();
          // Gson returns null when the gameInfo parameter is absent, and that case launches
          // nothing.
          final ZalritoGameInfo gameInfo = gson.fromJson(uri.getQueryParameter("gameInfo"), ZalritoGameInfo.class);
          if (gameInfo == null) {
            break;
          }
          // Flappy and smash games receive the whole URI string, while the two HTML game types get
          // a GameConfig built from the previousScore and zalritoUri parameters.
          if (ZalritoGameInfo.GameType.FLAPPYBOXXIE == gameInfo.getGameType()) {
            FlappyMainActivity.IntentBuilder.init().setUri(uri.toString().toString()).start(requestingActivity);
          } else if (ZalritoGameInfo.GameType.SMASH_BOX == gameInfo.getGameType()) {
            SmashBoxyActivity.IntentBuilder.init().setUri(uri.toString().toString()).start(requestingActivity);
          } else if (ZalritoGameInfo.GameType.BOXY_BALL == gameInfo.getGameType()) {
            final GamePreviousScore previousScore = new GamePreviousScore(new JSONObject(uri.getQueryParameter("previousScore")));
            final String zalritoUri = uri.getQueryParameter("zalritoUri");

            // The player must beat the earlier score by one, so a previous score of 12 gives a
            // target of 13.
            final int scoreToWin = previousScore.getScore() + 1;
            final User previousUser = previousScore.getUser();
            HTMLGameActivity.IntentBuilder.initLocalBoxyBall(new HTMLGameActivity.GameConfig(scoreToWin, HTMLGameActivity.GameConfig.MODE.CLAIMED, previousUser.getPhotoUrl()), 321421L)
                .zalritoUri(zalritoUri)
                .start(requestingActivity);
          } else if (ZalritoGameInfo.GameType.HTML_SCORED == gameInfo.getGameType()) {
            final GamePreviousScore previousScore = new GamePreviousScore(new JSONObject(uri.getQueryParameter("previousScore")));
            final String zalritoUri = uri.getQueryParameter("zalritoUri");
            final int scoreToWin = previousScore.getScore() + 1;
            final User previousUser = previousScore.getUser();
            // Same setup as the boxy-ball case, but colors and the end image come from gameInfo
            // and the game loads from gameInfo's URL instead of the local one.
            HTMLGameActivity.GameConfig config = new HTMLGameActivity.GameConfig(scoreToWin, HTMLGameActivity.GameConfig.MODE.CLAIMED, previousUser.getPhotoUrl())
                .color(gameInfo.getColor())
                .endColor(gameInfo.getEndColor())
                .buttonColor(gameInfo.getButtonColor())
                .endImageUrl(gameInfo.getEndImageUrl());
            HTMLGameActivity.IntentBuilder.init(gameInfo.getGameUrl(), config, 321421L)
                .zalritoUri(zalritoUri)
                .start(requestingActivity);
          }
        } catch (JSONException | JsonParseException e) {
          // JSON and Gson parse failures are only logged, so a malformed game link opens no
          // screen; an unmatched game type likewise does nothing.
          e.printStackTrace();
        }
        break;
      case GIFT_REVEAL:
        final String revealIdParam = uri.getQueryParameter("id");
        // A reveal link without an id is ignored rather than parsed.
        if (revealIdParam == null) {
          break;
        }
        final long zalritoIdReveal = Long.parseLong(revealIdParam);
        startRevealPreview(requestingActivity, zalritoIdReveal);
        break;
      default:
        break;
    }

  }

  @Override
  public boolean handlesUri(Uri uri) {
    final DeeplinkAction action = DeeplinkAction.fromUri(uri);
    return supportedActions.contains(action);
  }

  private void startImageViewer(final Activity activity, final List<ZalritoMessage> messages, final int position) {
    PhotoViewerActivity.IntentBuilder.init()
        .setMessages(messages)
        .setPosition(position)
        .start(activity);
  }


  /**
   * Opens the claim screen in preview mode at the reveal stage; the details page is suppressed
   * when the requester is already a ZalritoDetailActivity.
   */
  private void startRevealPreview(final FragmentActivity fragmentActivity, final long zalritoId) {
    boolean shouldShowDetails = true;
    if (fragmentActivity instanceof ZalritoDetailActivity) {
      shouldShowDetails = false;
    }
    ClaimActivity.IntentBuilder.init()
        .setZalritoId(zalritoId)
        .setClaimStages(ClaimActivity.CLAIM_REVEAL_STAGE)
        .previewMode()
        .setShouldShowDetails(shouldShowDetails)
        .start(fragmentActivity);
  }

  /**
   * Shares the promo's link, built from the engine's web URL, as plain text through a system
   * chooser titled with the send_to string.
   */
  public static void sharePromo(Promo promo, Context context) {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_TEXT, promo.getShareUrl(Engine.getWebUrl()));
    sendIntent.setType("text/plain");
    context.startActivity(Intent.createChooser(sendIntent, context.getResources().getText(R.string.send_to)));
  }

  @Override
  public void showSelectedImage(FragmentActivity activity, List<ZalritoMessage> items, int position, Voucher voucher) {
    // Each display item of the tapped message is checked, and every matching item triggers its own
    // launch: a zalrito image opens the reveal preview, and captions, animations and images open
    // the photo viewer at the tapped position.
    final ZalritoMessage item = items.get(position);
    for (DataDisplayItem bubbleFeedItem : item.getDisplayData()) {
      switch (bubbleFeedItem.getType()) {
        case DD_TYPE_ZALRITO_IMAGE:
          // An image on a voucher that is not yet claimed does nothing.
          if (voucher.isClaimed()) {
            startRevealPreview(activity, voucher.getId());
          }
          break;
        case DD_TYPE_IMAGE_CAPTION:
        case DD_TYPE_ANIMATION:
        case DD_TYPE_IMAGE:
          startImageViewer(activity, items, position);
          break;
        default:
          break;
      }
    }
  }
}
