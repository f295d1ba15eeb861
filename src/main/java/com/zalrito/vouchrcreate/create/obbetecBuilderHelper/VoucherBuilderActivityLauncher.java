/*
 * Starts each sub-screen of the voucher builder and routes the returned results back into the
 * builder activity. Each start method builds an Intent from the pending voucher's request URI or
 * current values and launches it with one of the REQUEST_ constants. onActivityResult switches on
 * that same code and hands the returned data to the builder's parse, set and update methods. The
 * launcher keeps only the builder reference, so it sees results only when the builder forwards
 * them to onActivityResult with the current PendingVoucher. Results are acted on only when
 * resultCode is RESULT_OK.
 */
package com.zalrito.vouchrcreate.create.obbetecBuilderHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;

import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.FSVenue;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeSearchItem;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.challenge.AddChallengeActivity;
import com.zalrito.vouchrcreate.create.EditMessageActivity;
import com.zalrito.vouchrcreate.create.ThankYouPhotoActivity;
import com.zalrito.vouchrcreate.create.TitleInputActivity;
import com.zalrito.vouchrcreate.create.VoucherBuilderActivity;
import com.zalrito.vouchrcreate.create.gifttype.GiftTypeSelectionActivity;
import com.zalrito.vouchrcreate.create.sendto.SearchFriendActivity;
import com.zalrito.vouchrcreate.create.wrapping.WrappingPaperActivity;

import java.util.List;

public class VoucherBuilderActivityLauncher {

    /**
     * These request codes share a single switch with the CameraOpsManager codes in
     * onActivityResult, so each must stay distinct; a duplicate case value would not compile.
     */
    public static final int REQUEST_SEND_TO = 6;
    public static final int REQUEST_MESSAGE = 7;
    public static final int REQUEST_TITLE = 8;
    public static final int REQUEST_SECRET_MESSAGE = 9;
    public static final int REQUEST_FB_LOGIN = 5;
    public static final int REQUEST_WRAPPER = 17;
    public static final int REQUEST_REACTION = 18;
    /**
     * Extra key under which the single selected recipient is sent to the gift type screen as a
     * JSON string.
     */
    public static final String SELECTED_FRIEND = "selectedFriend";
    public static final int REQUEST_GAME_TYPE = 19;
    public static final int LOCATION_CHANGE_REQUEST = 20;
    public static final int REQUEST_GIFT_TYPE = 21;
    private VoucherBuilderActivity _voucherBuilderActivity;

    public VoucherBuilderActivityLauncher(VoucherBuilderActivity voucherBuilderActivity) {
        this._voucherBuilderActivity = voucherBuilderActivity;
    }

    /**
     * Only the request URI is passed, and the reaction screen works from that URI. The
     * REQUEST_REACTION branch later re-reads the voucher by the same URI to pick up its changes.
     */
    public void presentReactionShotActivity(PendingVoucher _request) {
        Intent i = new Intent(_voucherBuilderActivity, ThankYouPhotoActivity.class);
        i.putExtra("ADD_REACTION_REQUEST_ID", _request.getRequestURI());
        _voucherBuilderActivity.startActivityForResult(i, REQUEST_REACTION);
    }

    /**
     * The wrapping screen also gets just the request URI, and its result carries no data that is
     * read. The REQUEST_WRAPPER branch refreshes the wrapping from the PendingVoucher instead.
     */
    public void presentWrappingActivity(PendingVoucher _request) {
        Intent i = new Intent(_voucherBuilderActivity, WrappingPaperActivity.class);
        i.putExtra("WRAPPING_VOUCHER_REQUEST_URI_KEY", _request.getRequestURI());
        _voucherBuilderActivity.startActivityForResult(i, REQUEST_WRAPPER);
    }

    public void startGiftTypeSelectionActivity(PendingVoucher _request) {
        Intent i = new Intent(_voucherBuilderActivity, GiftTypeSelectionActivity.class);
        if (this._voucherBuilderActivity.getGiftTypeSearchItem() != null) {
            i.putExtra("SEARCH_ITEM", this._voucherBuilderActivity.getGiftTypeSearchItem());
        }
        // The recipient JSON is built twice here, once for the null test and once for the extra.
        // It is non-null only when exactly one contact can claim the voucher.
        if(this.getSelectedRecipientInJsonString(_request) != null) {
            i.putExtra(SELECTED_FRIEND, this.getSelectedRecipientInJsonString(_request));
        }
        // Currency and amount are sent only with an already selected item, so getCurrency() must
        // be non-null whenever getSelectedItem() is. The amount is sent as its String.valueOf
        // text.
        if (_request.getSelectedItem() != null) {
            i.putExtra("GIFT_TYPE_ITEM_KEY", _request.getSelectedItem());
            i.putExtra("CURRENCY_KEY",_request.getCurrency().getType());
            i.putExtra("GIFT_TYPE_CONFIRM_AMOUNT_KEY",String.valueOf(_request.getAmount()));
        }
        this._voucherBuilderActivity.startActivityForResult(i, REQUEST_GIFT_TYPE);
    }

    /**
     * Returns null unless exactly one contact can claim. For example, zero or two contacts give
     * null, so no SELECTED_FRIEND extra is added. The contact list itself is expected to be
     * non-null.
     */
    private String getSelectedRecipientInJsonString(PendingVoucher _request){
        String selectedFriendStr = null;
        List<Contact> selectedContacts = _request.getContactsWhoCanClaim();
        if(selectedContacts.size() == 1){
            selectedFriendStr = selectedContacts.get(0).toJSON().toString();
        }
        return selectedFriendStr;
    }

    /**
     * Reuses EditMessageActivity with secret-message texts and a FOOTER. The distinct
     * REQUEST_SECRET_MESSAGE code is what makes onActivityResult call parseSecretMessage rather
     * than parseMessage.
     */
    public void startAddSecretMessageActivity(String secret_message) {
        Intent i = new Intent(_voucherBuilderActivity, EditMessageActivity.class);
        Bundle b = new Bundle();
        b.putString("TITLE", Engine.getAppContext().getString(R.string.secret_message));
        b.putString("HINT", Engine.getAppContext().getString(R.string.add_a_secret_message));
        b.putString("FOOTER", Engine.getAppContext().getString(R.string.create_secret_msg_comment));
        b.putString("MESSAGE", secret_message);
        i.putExtras(b);
        this._voucherBuilderActivity.startActivityForResult(i, REQUEST_SECRET_MESSAGE);
    }

    public void startAddTitleActivity(String title) {
        Intent i = new Intent(_voucherBuilderActivity, TitleInputActivity.class);

        i.putExtra("GIFT_TITLE", title);
        this._voucherBuilderActivity.startActivityForResult(i, REQUEST_TITLE);
    }

    /**
     * The realm is resolved again through Realm.get by its type, and the current claimants are
     * passed in so the search screen opens with them. The result comes back under REQUEST_SEND_TO
     * and goes to parseContacts.
     */
    public void startSearchFriendActivity(PendingVoucher _request) {
        SearchFriendActivity.IntentBuilder.init()
                .setRealm(Realm.get(_request.getRealm().getType()))
                .addContacts(_request.getContactsWhoCanClaim())
                .startForResult(_voucherBuilderActivity, REQUEST_SEND_TO);
    }

    public void startObbetecHelpActivity() {
        _voucherBuilderActivity.startActivity(Engine.getHelpIntent(_voucherBuilderActivity));
    }

    /**
     * The current showLogin flag is read and passed to onLogout before being cleared, so swapping
     * these two calls would always pass false.
     */
    public void startLoginActivity() {
        Engine.getLogoutActionHandler().onLogout(_voucherBuilderActivity, Engine.getLogoutActionHandler().showLogin());
        Engine.getLogoutActionHandler().setShowLogin(false);
    }

    /**
     * Launched with startActivity rather than for a result, so no result from this screen reaches
     * onActivityResult.
     */
    public void startConfirmActivity(PendingVoucher _request) {
        Intent confirmIntent = new Intent(_voucherBuilderActivity, AddChallengeActivity.class);
        confirmIntent.putExtra("ZalritoCreateRequest.requestURI", _request.getRequestURI());

        ActivityOptionsCompat options = null;
        // Scene transitions and getTransitionName exist only from Lollipop, so older devices keep
        // options null. On newer ones the builder layout must contain wrapping_paper_view, which
        // is used as the shared element.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final View wrappingView = _voucherBuilderActivity.findViewById(R.id.wrapping_paper_view);
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(_voucherBuilderActivity, wrappingView, wrappingView.getTransitionName());
        }
        // options is null below Lollipop, and the screen is then started without an animation
        // bundle.
        if (options!=null){
            _voucherBuilderActivity.startActivity(confirmIntent, options.toBundle());
        }
        else{
            _voucherBuilderActivity.startActivity(confirmIntent);
        }
    }

    /**
     * Same editor as the secret message but with personal-message texts and no footer; its result
     * is routed by REQUEST_MESSAGE to parseMessage.
     */
    public void startMessageActivity(String message) {
        Intent i = new Intent(_voucherBuilderActivity, EditMessageActivity.class);
        Bundle b = new Bundle();
        b.putString("TITLE", Engine.getAppContext().getString(R.string.personal_message));
        b.putString("HINT", Engine.getAppContext().getString(R.string.add_a_personal_message));
        b.putString("MESSAGE", message);
        i.putExtras(b);
        this._voucherBuilderActivity.startActivityForResult(i, REQUEST_MESSAGE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, PendingVoucher _request){
        CameraOpsManager cameraOps = this._voucherBuilderActivity.getCameraOps();
        // Cancelled or failed results fall through without any effect, for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // image picking and cropping results are passed on to the camera helper
                case CameraOpsManager.REQUEST_IMAGE_GALLERY:
                    cameraOps.notifyOnActivityResult(requestCode, resultCode, data);
                    break;
                case CameraOpsManager.REQUEST_IMAGE_SEARCH:
                    this._voucherBuilderActivity.getCameraOps().notifyOnActivityResult(requestCode, resultCode, data);
                    break;
                // A camera capture also marks the photo button as checked, which the gallery and
                // search branches don't do.
                case CameraOpsManager.REQUEST_IMAGE_CAMERA:
                    cameraOps.notifyOnActivityResult(requestCode, resultCode, data);
                    this._voucherBuilderActivity.getPhotoImageViewBtn().showCheckedIcon();
                    break;
                case CameraOpsManager.REQUEST_ZALRITO_CAMERA:
                    this._voucherBuilderActivity.getCameraOps().notifyOnActivityResult(requestCode, resultCode, data);
                    break;
                case REQUEST_TITLE:
                    this._voucherBuilderActivity.parseTitle(data);
                    break;

                case REQUEST_SECRET_MESSAGE:
                    this._voucherBuilderActivity.parseSecretMessage(data);
                    break;
                case REQUEST_SEND_TO:
                    this._voucherBuilderActivity.parseContacts(data);
                    break;
                case REQUEST_MESSAGE:
                    this._voucherBuilderActivity.parseMessage(data);
                    break;
                // After a successful login the create action is retried with a null view argument.
                case REQUEST_FB_LOGIN:
                    this._voucherBuilderActivity.onCreateButtonClicked(null);
                    break;
                // The crop result goes to the camera helper first; the photo button is then marked
                // checked.
                case CameraOpsManager.REQUEST_CROP:
                    this._voucherBuilderActivity.getCameraOps().notifyOnActivityResult(requestCode, resultCode, data);
                    _voucherBuilderActivity.redirectBackToCroppeParentActivityIfCancelled(resultCode);
                    _voucherBuilderActivity.getPhotoImageViewBtn().showCheckedIcon();
                    break;
                case REQUEST_WRAPPER:
                    this._voucherBuilderActivity.updateWrapping(_request);
                    break;
                case REQUEST_REACTION:
                    // data is read without a null check here. When the change flag is absent or
                    // false, nothing on the builder changes.
                    boolean reactionSuccess = data.getBooleanExtra("ADD_REACTION_CHANGE_FLAG", false);
                    if (reactionSuccess) {
                        String requestURI = _request.getRequestURI();
                        // The voucher is fetched again from the gift manager by URI, so edits the
                        // reaction screen stored there are seen.
                        PendingVoucher request = Engine.giftManager().getZalritoCreateRequest(requestURI);
                        String reaction = request.getClaimSuggestion();

                        // A reaction counts as set only when it is non-empty and differs from the
                        // default to_redeem_your_zalrito text. Both branches store the message;
                        // only the checked icon differs.
                        if (!TextUtils.isEmpty(reaction) && !reaction.equals(this._voucherBuilderActivity.getString(R.string.to_redeem_your_zalrito))) {
                            this._voucherBuilderActivity.getReactionImageViewBtn().showCheckedIcon();
                            this._voucherBuilderActivity.setReactionShotMessage(reaction);
                        }
                        else {
                            this._voucherBuilderActivity.getReactionImageViewBtn().hideCheckedIcon();
                            this._voucherBuilderActivity.setReactionShotMessage(reaction);
                        }
                    }
                    break;
                case REQUEST_GIFT_TYPE:
                    // Item and search item are stored first, so the code below reads the selection
                    // through the builder. That selection may be one made earlier if this result
                    // carries no item.
                    Bundle extras = data.getExtras();
                    if (extras != null && extras.containsKey("GIFT_TYPE_CONFIRM_ITEM_KEY")){
                        this._voucherBuilderActivity.setSelectedItem( (Merchant) extras.getSerializable("GIFT_TYPE_CONFIRM_ITEM_KEY"));
                    }
                    if (extras != null && extras.containsKey("SEARCH_ITEM")){
                        GiftTypeSearchItem giftTypeSearchItem = (GiftTypeSearchItem) extras.getParcelable("SEARCH_ITEM");
                        this._voucherBuilderActivity.setGiftTypeSearchItem(giftTypeSearchItem);
                    }
                    Merchant selected = this._voucherBuilderActivity.getSelectedItem();
                    if (selected != null) {
                        // If the first payment info is VANILLA_VISA, its photo is shown instead of
                        // the merchant's. An empty payment list falls back to the merchant photo.
                        if (selected.getPaymentMerchantInfoList().size() > 0 && selected.getPaymentMerchantInfoList().get(0).getType().equals(PaymentMerchantInfo.Type.VANILLA_VISA)) {
                            this._voucherBuilderActivity.getGiftTypeImageViewBtn().setImageUrl(selected.getPaymentMerchantInfoList().get(0).getPhotoUrl());
                        } else
                            this._voucherBuilderActivity.getGiftTypeImageViewBtn().setImageUrl(selected.getPhotoUrl());
                        this._voucherBuilderActivity.getGiftTypeImageViewBtn().showCheckedIcon();

                        FSVenue venue = new FSVenue(selected);
                        // The returned currency is applied to the builder and the merchant before
                        // prepopulateVenue, so the venue is filled with the new currency.
                        if (extras != null && extras.containsKey("SELECTED_CURRENCY")){
                            String currency = extras.getString("SELECTED_CURRENCY");
                            this._voucherBuilderActivity.setCurrency(currency);
                            selected.setCurrency(currency);
                            venue.setCurrency(currency);
                        }
                        this._voucherBuilderActivity.prepopulateVenue(selected,false);
                    }

                    // This runs whenever extras exist, even without a selected item. Absent keys
                    // make getString return null, which is passed on unchanged.
                    if (extras != null) {
                        String displayedValue = extras.getString("GIFT_TYPE_CONFIRM_AMOUNT_KEY");
                        String currency = extras.getString("SELECTED_CURRENCY");
                        this._voucherBuilderActivity.setCurrency(currency);
                        this._voucherBuilderActivity.prepopulateAmount(displayedValue, currency, false);
                    }
                    // The next button is re-evaluated only after all of the above updates have
                    // been applied.
                    this._voucherBuilderActivity.enableNextBtn(_voucherBuilderActivity.checkData());
                    break;
                default:
                    break;
            }
        }
    }
}
