/*
 * Turns a promo code into a gift for the current user and shows the resulting dialogs over a
 * LoadingBaseActivity. promoProcess shows a loading overlay and validates the code. For an active
 * promo it turns the promo's locations into venues, then by promo type creates the gift at once,
 * asks first in a dialog, or launches the promo's deep link; any other status gets an error dialog
 * picked from the promo's error text or status. createGiftWithPromo sends the create request and
 * hands the new voucher to showZalritoAddedDialog, which is static so the activity can also call
 * it for a gift fetched by id. The last validated promo and the sponsored dialog are kept in
 * fields so onActivityResult can finish a location pick with them.
 */
package velmevo.obbetec.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.ActivityLifecycleCallback;
import com.zalrito.vouchrcommon.engine.obj.FSLocation;
import com.zalrito.vouchrcommon.engine.obj.FSVenue;
import com.zalrito.vouchrcommon.engine.obj.LocationInfo;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoProcessor {
    /**
     * Request code that onActivityResult handles; the host activity has to forward its results for
     * this path to run.
     */
    private static final int REQUEST_LOCATION = 1;

    /**
     * The sponsored-promo dialog, stored so the create action and a location result can dismiss
     * it; it is set only on the sponsored path.
     */
    private ZalritoDialog zalritoDialog;
    private LoadingBaseActivity activity;
    /**
     * Last promo returned by validation, whatever its status; onActivityResult creates the gift
     * for this promo.
     */
    private Promo zalritoPromo;

    public PromoProcessor(LoadingBaseActivity activity) {
        this.activity = activity;
    }

    public void promoProcess(String promoCode) {
        // The overlay is shown before the request, and both callbacks below dismiss it first
        // thing.
        activity.showLoadingActivityOnTop();
        Engine.giftManager().validatePromoWithCode(promoCode, new ActivityLifecycleCallback<Promo>(activity) {
            @Override
            public void onSuccessInLifecycle(final Promo promo) {
                activity.dismissLoadingActivityOnTop();
                // Stored before the status check so that a later location result can use it.
                zalritoPromo = promo;
                if (Promo.PromoStatus.STATUS_ACTIVE == promo.getStatus()) {
                    List<V3Location> locations = promo.getLocations();
                    ArrayList<FSVenue> venues = new ArrayList<>();

                    // Each V3Location becomes an FSVenue holding the venue name, the external
                    // network id and an FSLocation with address, city, country, and lat and lon
                    // turned into strings by String.valueOf; the other constructor slots are null.
                    for (V3Location location : locations) {
                        FSVenue fsVenue = new FSVenue();
                        fsVenue.setName(location.getVenue());
                        fsVenue.setSourceId(location.getVenueExternalNetworkId());
                        FSLocation fsLocation = new FSLocation(location.getAddress(), null, String.valueOf(location.getLat()), String.valueOf(location.getLon()), null, location.getCity(), null, location.getCountry(), null, null);
                        fsVenue.setLocation(fsLocation);
                        venues.add(fsVenue);
                    }

                    // Only the first venue is used. With no locations the venue is null and the
                    // gift is created with no claimable venue.
                    final FSVenue promoVenue = venues.isEmpty() ? null : venues.get(0);

                    // Shared by two paths: offer promos call it directly with a null view, and
                    // sponsored promos attach it to the dialog's primary button. It creates the
                    // gift, tracks the promo code under "promoId", then dismisses the stored
                    // dialog.
                    final View.OnClickListener createGiftWithPromoAction = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            createGiftWithPromo(promo, promoVenue);
                            HashMap<String, String> params = new HashMap<>();
                            params.put("promoId", promo.getCode());
                            Engine.analyticsManager().track("ActivityFeed_Promo_PromoAdded", params);
                            if (null != zalritoDialog) {
                                zalritoDialog.dismiss();
                            }
                        }
                    };

                    // Promo types with no case here show nothing further once the overlay is
                    // dismissed.
                    switch (promo.getPromoType()) {
                        case PROMO_TYPE_OFFER:
                            // Offer promos skip the confirmation dialog, so the gift is created
                            // right away.
                            createGiftWithPromoAction.onClick(null);
                            break;
                        case PROMO_TYPE_SPONSORED:
                            zalritoDialog = new ZalritoDialog(activity);
                            zalritoDialog
                                    .setupPromo(promo)
                                    .setOnPrimaryButtonClickedListener(createGiftWithPromoAction)
                                    .show();
                            break;
                        case REWARD:
                            // Reward promos open the promo's URI through the deep link manager; no
                            // gift is created here.
                            Engine.deepLinkManager().launchUri(Uri.parse(promo.getUri()), activity);
                            break;
                    }
                } else {
                    // Any status other than active goes to the error dialog.
                    showPromoError(promo);
                }
            }

            @Override
            public void onErrorInLifecycle(Throwable err) {
                activity.dismissLoadingActivityOnTop();
                // Only the engine's Error type gets a dialog; any other throwable ends with the
                // overlay dismissed and nothing shown.
                if (err instanceof com.zalrito.vouchrcommon.engine.obj.error.Error) {
                    showError(((com.zalrito.vouchrcommon.engine.obj.error.Error) err));
                }
            }
        });
    }

    private void showError(com.zalrito.vouchrcommon.engine.obj.error.Error err) {
        new ZalritoDialog(activity).showError(err).show();
    }

    /**
     * Only REQUEST_LOCATION with RESULT_OK is handled. The picked venue arrives as JSON text under
     * "jsonData" in the "data" bundle and is parsed into an FSVenue, and the gift is created for
     * the promo kept from the last validation. A JSON parse failure is only printed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                if (resultCode == Activity.RESULT_OK){
                    // The sponsored dialog is closed before the gift is created, because the user
                    // has already answered it by picking a location.
                    if (null != zalritoDialog) {
                        zalritoDialog.dismiss();
                    }
                    try {
                        Bundle dataBundle = data.getExtras().getBundle("data");
                        JSONObject json = new JSONObject(dataBundle != null ? dataBundle.getString("jsonData") : null);
                        FSVenue venue = new FSVenue(json);
                        createGiftWithPromo(zalritoPromo,venue);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * The title and message are picked in order. A null status gives the generic warning.
     * Otherwise a server title and detail are used when both are non-empty. Otherwise the status
     * picks preset strings. Example: STATUS_EXPIRED with an empty error title shows
     * you_just_missed_it and promo_all_claimed.
     */
    private void showPromoError(Promo promo) {
        String userErrorMsgTitle = null, userErrorMsg = null;
        if (null == promo.getStatus()) {
            userErrorMsgTitle = Engine.getAppContext().getString(R.string.warning);
            userErrorMsg = Engine.getAppContext().getString(R.string.unknown_error_has_ocurred);
        } else if (!TextUtils.isEmpty(promo.getErrorDetail()) && !TextUtils.isEmpty(promo.getErrorTitle())) {
            userErrorMsg = promo.getErrorDetail();
            userErrorMsgTitle = promo.getErrorTitle();
        } else {
            // STATUS_ACTIVE has no case because promoProcess never sends active promos here; a
            // status missing from this switch leaves both texts null.
            switch (promo.getStatus()) {
                case STATUS_CLAIMED:
                    userErrorMsgTitle = Engine.getAppContext().getString(R.string.limit_1_per_customer);
                    userErrorMsg = Engine.getAppContext().getString(R.string.you_already_received_a_gift_with_this_promo);
                break;
                case STATUS_CANCELLED:
                // Cancelled, exhausted and expired fall through to the same text.
                case STATUS_EXHAUSTED:
                case STATUS_EXPIRED:
                    userErrorMsgTitle = Engine.getAppContext().getString(R.string.you_just_missed_it);
                    userErrorMsg = Engine.getAppContext().getString(R.string.promo_all_claimed);
                break;
                case STATUS_UNSTARTED:
                    userErrorMsgTitle = Engine.getAppContext().getString(R.string.opening_soon);
                    userErrorMsg = Engine.getAppContext().getString(R.string.this_gift_promo_has_not_started);
                break;
                case STATUS_UPGRADE_REQUIRED:
                    userErrorMsgTitle = Engine.getAppContext().getString(R.string.update_zalrito);
                    userErrorMsg = Engine.getAppContext().getString(R.string.you_need_to_update_to_the_latest_version);
                break;
                case STATUS_UNKNOWN:
                    userErrorMsgTitle = Engine.getAppContext().getString(R.string.warning);
                    userErrorMsg = Engine.getAppContext().getString(R.string.unknown_error_has_ocurred);
                break;
            }
        }

        // The single got_it button only dismisses the dialog; it leads nowhere else.
        final ZalritoDialog dialog = new ZalritoDialog(activity);
        dialog.setTitle(userErrorMsgTitle)
                .setDescription(userErrorMsg)
                .setSingleButton()
                .setPrimaryButtonText(Engine.getAppContext().getString(R.string.got_it))
                .setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void createGiftWithPromo(Promo promo, FSVenue venue) {
        // Builds a pending request from the promo, adds the venue as claimable only when one is
        // given, then runs the create call by the request's URI with its own loading overlay.
        PendingVoucher request = Engine.giftManager().createZalritoRequest(promo);
        if (null != venue) {
            request.addClaimableVenue(venue);
        }
        activity.showLoadingActivityOnTop();
        Engine.giftManager().executeZalritoCreateRequest(request.getRequestURI(), new ActivityLifecycleCallback<Voucher>(activity) {
            @Override
            public void onSuccessInLifecycle(Voucher voucher) {
                activity.dismissLoadingActivityOnTop();
                // The new voucher goes to the shared added-gift dialog, the same one the activity
                // shows for a gift fetched by id.
                showZalritoAddedDialog(activity,voucher);
            }

            @Override
            public void onErrorInLifecycle(Throwable err) {
                activity.dismissLoadingActivityOnTop();
                if (err instanceof com.zalrito.vouchrcommon.engine.obj.error.Error) {
                    showError(((com.zalrito.vouchrcommon.engine.obj.error.Error) err));
                }
            }
        });
    }

    /**
     * Static so ProfileActivity can show it for a gift fetched by id. The dialog depends on
     * whether the voucher is missing, whether the viewer created it, whether it is in zalrito
     * mode, and whether its claim date has passed.
     */
    public static void showZalritoAddedDialog(final Activity activity, final Voucher voucher) {
        String body;
        // The title starts as zalrito_added, and branches below replace it where needed. Each
        // branch assigns body, which is set as the description at the end.
        final ZalritoDialog zalritoDialog = new ZalritoDialog(activity,null).setTitle(activity.getString(R.string.zalrito_added));
        // With no voucher only an acknowledgement button is shown and nothing is opened.
        if (null == voucher) {
            body = activity.getString(R.string.please_contact_the_zalrito_sender);
            zalritoDialog.setTitle(activity.getString(R.string.we_cant_find_your_gift))
                    .setSingleButton()
                    .setPrimaryButtonText(activity.getString(R.string.got_it));

        } else if (voucher.isPastScheduledClaimDate()) {
            // The creator check runs before the race check, so a creator never gets the race or
            // open buttons, even for their own race gift.
            if (voucher.isCreator(Engine.userManager().getMyProfile())) {
                body = activity.getString(R.string.this_is_a_gift_you_sent_to_a_friend);
                zalritoDialog.setTitle(activity.getString(R.string.cant_claim_your_own_gift))
                        .setSingleButton()
                        .setPrimaryButtonText(activity.getString(R.string.got_it));
            } else if (voucher.isZalritoMode()) {
                body = activity.getString(R.string.i_sent_a_zalrito_to_you_and_a_few_friends_only_one_of_you_will_win_so_dont_wait);
                // For a race gift whose claim date has passed, the single button goes straight to
                // the claim flow.
                zalritoDialog.setSingleButton()
                        .setProfileImage(voucher.getCreator().getPhotoUrl())
                        .setTitle(activity.getString(R.string.its_a_race))
                        .setPrimaryButtonText(activity.getString(R.string.lets_go))
                        .setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startClaimStageForZalrito(activity, voucher);
                                zalritoDialog.dismiss();
                            }
                        });
            } else {
                body = activity.getString(R.string.all_done_a_zalrito_has_been_added_to_your_profile);
                // A plain gift whose claim date has passed gets a vertical layout with one open
                // button that also starts the claim flow.
                zalritoDialog.setVerticalButtonLayout()
                        .setPrimaryButtonText(activity.getString(R.string.open_your_zalrito))
                        .setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startClaimStageForZalrito(activity, voucher);
                                zalritoDialog.dismiss();
                            }
                        });
            }
        } else {
            if (voucher.isZalritoMode()) {
                // For a race that has not started, the two parts returned by Util.formatFutureDate
                // fill the two placeholders of race_begins_x_at_y on the button.
                final Date date = voucher.getClaimDate();
                final Pair<String, String> monthTime = Util.formatFutureDate(date);
                body = activity.getString(R.string.x_started_a_race_only_the_first_person, voucher.getCreator().getFirstName());
                zalritoDialog.setSingleButton()
                        .setProfileImage(voucher.getCreator().getPhotoUrl())
                        .setTitle(activity.getString(R.string.its_a_race))
                        .setPrimaryButtonText(activity.getString(R.string.race_begins_x_at_y, monthTime.first, monthTime.second))
                        .setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Before the claim date the button opens the detail screen rather
                                // than the claim flow. The type is location when hasLocation is
                                // anything but NO_LOCATION and P2P otherwise, and the map opens
                                // only for a location-locked gift not yet claimed.
                                ZalritoDetailActivity.IntentBuilder.init().zalritoId(voucher.getId())
                                        .setContext(null)
                                        .setType((voucher.hasLocation() != LocationInfo.NO_LOCATION) ?
                                                ZalritoDetailActivity.IntentBuilder.ZalritoDetailActivityType.ZALRITO_DETAIL_ACTIVITY_TYPE_LOCATION : ZalritoDetailActivity.IntentBuilder.ZalritoDetailActivityType.ZALRITO_DETAIL_ACTIVITY_TYPE_P2P)
                                        .openMap(voucher.isLocationLocked() && !voucher.isClaimed())
                                        .start(activity);
                                zalritoDialog.dismiss();
                            }
                        });
            } else {
                // The body is the added message, a space, then a line naming the creator and the
                // formatted claim date. Cancel only dismisses; the primary button opens the same
                // detail screen as the race case.
                final String greenText = activity.getString(R.string.you_cant_open_your_zalrito_until,
                        voucher.getCreator().getFirstName(), Util.formatDate(voucher.getClaimDate(), activity));
                body = activity.getString(R.string.all_done_a_zalrito_has_been_added_to_your_profile) +
                        " " + greenText;
                zalritoDialog.setSecondaryButtonText(activity.getString(R.string.cancel))
                        .setPrimaryButtonText(activity.getString(R.string.gift_details))
                        .setOnSecondaryButtonClickedListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                zalritoDialog.dismiss();
                            }
                        })
                        .setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ZalritoDetailActivity.IntentBuilder.init().zalritoId(voucher.getId())
                                        .setContext(null)
                                        .setType((voucher.hasLocation() != LocationInfo.NO_LOCATION) ?
                                                ZalritoDetailActivity.IntentBuilder.ZalritoDetailActivityType.ZALRITO_DETAIL_ACTIVITY_TYPE_LOCATION : ZalritoDetailActivity.IntentBuilder.ZalritoDetailActivityType.ZALRITO_DETAIL_ACTIVITY_TYPE_P2P)
                                        .openMap(voucher.isLocationLocked() && !voucher.isClaimed())
                                        .start(activity);
                                zalritoDialog.dismiss();
                            }
                        });
            }
        }

        // Every branch above assigns body, so the description is always set before the dialog
        // shows.
        zalritoDialog
                .setDescription(body);
        zalritoDialog.show();
    }

    /**
     * Claim stages are bit flags, with stage two alone as the default. An unclaimed, wrapped gift
     * that is not location-locked gets stage one OR stage two; a locked one gets stage one only.
     * Claimed or unwrapped gifts keep stage two. The claim screen is started for a result, with
     * the detail activity's finish code as the request code.
     */
    private static void startClaimStageForZalrito(Activity activity, Voucher voucher) {
        int claimStage = ClaimActivity.CLAIM_STAGE_TWO;
        // an unclaimed, still wrapped gift starts at a stage that depends on its location lock
        if (!voucher.isClaimed() && voucher.isWrapped()) {
            if (!voucher.isLocationLocked()) {
                claimStage = ClaimActivity.CLAIM_STAGE_ONE | ClaimActivity.CLAIM_STAGE_TWO;
            } else if (voucher.isLocationLocked()) {
                claimStage = ClaimActivity.CLAIM_STAGE_ONE;
            }
        }
        ClaimActivity.IntentBuilder.init()
                .setZalritoId(voucher.getId())
                .setClaimStages(claimStage)
                .startForResult(activity, ZalritoDetailActivity.CLAIM_ACTIVITY_FINISH_RESULT_CODE);
    }
}
