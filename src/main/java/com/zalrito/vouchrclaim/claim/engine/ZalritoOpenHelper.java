/*
 * Decides what happens when a voucher is opened: the claim flow, its details page, or a "not so
 * fast" dialog. openOrClaimZalrito checks claim rights, location lock, wrapping and the scheduled
 * date, then hands off to startClaimStageForZalrito or openZalritoDetails.
 * startClaimStageForZalrito builds the claim-stage bit mask from the voucher's state and the guest
 * token, and forces a reveal preview for anyone who cannot claim. Two openZalritoDetails overloads
 * serve the core Voucher and the activity-feed Voucher.
 */
package com.zalrito.vouchrclaim.claim.engine;

import static com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity.IntentBuilder.ZalritoDetailActivityType.ZALRITO_DETAIL_ACTIVITY_TYPE_LOCATION;
import static com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity.IntentBuilder.ZalritoDetailActivityType.ZALRITO_DETAIL_ACTIVITY_TYPE_P2P;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivityLocation;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.LocationInfo;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.util.Util;

public class ZalritoOpenHelper {

  /**
   * Lets the user open a zalrito or open the details page for that zalrito.
   * @return false if the claim date has not been reached yet and the "not so fast" dialog was shown, else true
   */
  public static boolean openOrClaimZalrito(final FragmentActivity context, final Voucher s) {
    // Stays true on every path except the one that shows the not-yet dialog.
    boolean open = true;
    final User me = Engine.userManager().getMyProfile();
    final boolean iCanClaim = s.canUserClaimVoucher(me);
    if (iCanClaim) {
      // For location-locked vouchers, a wrapped one goes straight to the claim flow and an
      // unwrapped one goes to its details.
      if (s.isLocationLocked()) {
        if (s.isWrapped()) {
          startClaimStageForZalrito(context, s);
        } else {
          openZalritoDetails(context, s, null);
        }
      } else {
        // Without a location lock the scheduled claim date decides: past it the claim flow starts,
        // before it the dialog is shown and false is returned.
        if (s.isPastScheduledClaimDate()) {
          startClaimStageForZalrito(context, s);
        } else {
          showNotJustYetDialog(context, s);
          open = false;
        }
      }
    } else if (s.isClaimed() && Engine.userManager().hasGuestToken()) {
      // A claimed voucher seen by someone holding a guest token still enters the claim flow, where
      // the claim-rights check picks between the deposit-now stage and the reveal preview.
      startClaimStageForZalrito(context, s);
    } else {
      openZalritoDetails(context, s, null);
    }

    return open;
  }

  public static void startClaimStageForZalrito(final Context context, final Voucher s) {
    // Stage selection: an unclaimed wrapped voucher gets stages one and two, or only stage one
    // when location-locked; any other voucher gets stage two, or deposit-now for a guest.
    int claimStage = ClaimActivity.CLAIM_STAGE_TWO;
    if ((!s.isClaimed() && s.isWrapped())) {
      if (!s.isLocationLocked()) {
        claimStage = ClaimActivity.CLAIM_STAGE_ONE | ClaimActivity.CLAIM_STAGE_TWO;
      } else if (s.isLocationLocked()) {
        claimStage = ClaimActivity.CLAIM_STAGE_ONE;
      }
    } else {
      if (Engine.userManager().hasGuestToken()) {
        claimStage = ClaimActivity.CLAIM_DEPOSIT_NOW_STAGE;
      }
    }
    boolean shouldShowDetails = true;
    // The details page is not shown again when the launch comes from a ZalritoDetailActivity.
    if (context instanceof ZalritoDetailActivity) {
      shouldShowDetails = false;
    }
    final ClaimActivity.IntentBuilder builder = ClaimActivity.IntentBuilder.init();
    final boolean canClaim = s.canUserClaimVoucher(Engine.userManager().getMyProfile());
    // The claim-rights check overrides the stage chosen above, so a guest who cannot claim a
    // claimed voucher gets the reveal stage in preview mode instead of deposit-now.
    if(!canClaim){
      builder.previewMode();
      claimStage = ClaimActivity.CLAIM_REVEAL_STAGE;
    }
    builder.setZalritoId(s.getId())
        .setClaimStages(claimStage)
        .setShouldShowDetails(shouldShowDetails)
        .start(context);
  }

  private static void showNotJustYetDialog(final FragmentActivity context, final Voucher s) {
    // The message names the creator and the readable claim date; Cancel only dismisses, and the
    // primary button opens the details, opening the map only for an unclaimed, unwrapped,
    // location-locked voucher.
    final String str = context.getString(R.string.you_cant_open_your_zalrito_from_X_until_Y, s.getCreator().getShortUsername(), Util.formatDatetoReadable(s.getClaimDate()));
    final ZalritoDialog zalritoDialog = new ZalritoDialog(context, null).setTitle(context.getString(R.string.not_so_fast))
        .setDescription(str).setSecondaryButtonText(context.getString(R.string.cancel)).setPrimaryButtonText(context.getString(R.string.gift_details));
    zalritoDialog.setOnSecondaryButtonClickedListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        zalritoDialog.dismiss();
      }
    }).setOnPrimaryButtonClickedListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final boolean locationLockZalrito = s.isLocationLocked() && !s.isClaimed() && !s.isWrapped();
        ZalritoDetailActivity.IntentBuilder.init().zalritoId(s.getId()).setType(
            s.hasLocation() != LocationInfo.NO_LOCATION ? ZALRITO_DETAIL_ACTIVITY_TYPE_LOCATION : ZALRITO_DETAIL_ACTIVITY_TYPE_P2P).openMap(locationLockZalrito)
            .start(context);
      }
    });
    zalritoDialog.show();
  }


  /**
   * The first realm decides the header: in ZALRITO_MODE it shows the creator's photo and first
   * name, otherwise the first recipient's. At least one realm is required, and outside that realm
   * at least one recipient, since index 0 is read. A non-empty conversation name replaces the
   * title.
   */
  public static void openZalritoDetails(final FragmentActivity context, final com.zalrito.vouchrcommon.engine.obj.activityfeed.Voucher voucher) {
    String profileImage;
    String title;
    final String realm = voucher.getRecipients().getRealms().get(0);
    if (realm.equals(Realm.ZALRITO_MODE.getType())) {
      profileImage = voucher.getCreator().getPhotoUrl();
      title = context.getString(R.string.firstnames_zalrito, voucher.getCreator().getFirstName());
    } else {
      profileImage = voucher.getRecipients().getRecipients().get(0).getPhotoUrl();
      title = context.getString(R.string.firstnames_zalrito, voucher.getRecipients().getRecipients().get(0).getFirstName());
    }
    if (!TextUtils.isEmpty(voucher.getConversationName())) {
      title = voucher.getConversationName();
    }
    ZalritoDetailActivity.IntentBuilder.init().zalritoId(voucher.getId()).setProfileImage(profileImage).setTitle(title).setColor(voucher.getWrappingColor())
        .setWrappingPaperUrl(
        voucher.getWrappingPaperUrl()).start(context);
  }

  public static void openZalritoDetails(final FragmentActivity context, final Voucher s, final String tip) {
    final boolean guest = Engine.userManager().hasGuestToken();
    // The map opens only for a location-locked voucher that is neither claimed nor wrapped.
    final boolean openMap = s.isLocationLocked() && !s.isClaimed() && !s.isWrapped();
    // Guests in that case get the location-only details screen.
    if (guest && openMap) {
      ZalritoDetailActivityLocation.IntentBuilder.init().setZalritoId(s.getId()).start(context);
    } else {
      // Everyone else gets the general details screen, typed by whether the voucher has a
      // location, carrying the tip. It closes on open only when the voucher is removed and the
      // caller is a ClaimActivity.
      ZalritoDetailActivity.IntentBuilder.init().zalritoId(s.getId()).setType(
          s.hasLocation() != LocationInfo.NO_LOCATION ? ZALRITO_DETAIL_ACTIVITY_TYPE_LOCATION : ZALRITO_DETAIL_ACTIVITY_TYPE_P2P).showTip(tip).closeDetailsOnOpen(
          s.isRemoved() && (context instanceof ClaimActivity)).openMap(openMap).start(context);
    }

  }


}
