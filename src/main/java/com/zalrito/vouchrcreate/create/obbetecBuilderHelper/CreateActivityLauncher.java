/*
 * Launches the screens that build up a PendingVoucher (recorder, wrapping, gift tag, note, title,
 * gift type, GIF, video, photo) and routes their results back into that voucher. Each present
 * method stores the voucher in the shared request field, stores its own callback and starts a
 * screen with a request code. The host activity must forward its onActivityResult here, and
 * results are handled only when the code is RESULT_OK. Handlers write into request and usually
 * call the callback with null, so callers read the changes from the voucher itself. Camera,
 * gallery, GIF and search flows go through a CameraOpsManager, which reports back through the
 * CameraOpsListener methods.
 */
package com.zalrito.vouchrcreate.create.obbetecBuilderHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheet;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheetItem;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsListener;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.FSVenue;
import com.zalrito.vouchrcommon.engine.obj.MediaUpload;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.ZalritoCurrency;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.FixedProduct;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.engine.obj.zalrito.NoteDetails;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.recorder.RecorderActivity;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.challenge.AddChallengeActivity;
import com.zalrito.vouchrcreate.create.TitleInputActivity;
import com.zalrito.vouchrcreate.create.gifttag.GiftTagActivity;
import com.zalrito.vouchrcreate.create.gifttype.GiftTypeSelectionActivity;
import com.zalrito.vouchrcreate.create.wrapping.WrappingPaperActivity;
import com.zalrito.vouchrcreate.newcreate.NoteActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the host for lifecycle events, and onResume is where cameraOpsManager gets
 * created, so image, GIF and video flows need the host to have resumed at least once first.
 */
public class CreateActivityLauncher implements CameraOpsListener, LoadingBaseActivity.ActivityLifecycleListener {

    /**
     * These request codes share one switch in onActivityResult with the CameraOpsManager codes, so
     * none of them can equal a CameraOpsManager code, or the switch will not compile.
     */
    public static final int REQUEST_SEND_TO = 6;
    public static final int REQUEST_MESSAGE = 7;
    public static final int REQUEST_TITLE = 8;
    public static final int REQUEST_SECRET_MESSAGE = 9;
    public static final int REQUEST_FB_LOGIN = 5;
    public static final int REQUEST_GAME_TYPE = 19;
    public static final int REQUEST_WRAPPER = 17;
    public static final int REQUEST_NOTE = 23;
    public static final int REQUEST_REACTION = 18;
    public static final int LOCATION_CHANGE_REQUEST = 20;
    public static final int REQUEST_GIFT_TYPE = 21;
    public static final int REQUEST_RECORDER = 22;

    /**
     * Fixed by the constructor; used both as the launch context and as the receiver of results.
     */
    private LoadingBaseActivity activity;
    /**
     * Voucher from the latest present call; any later result handler mutates this one, whichever
     * screen it came from.
     */
    private PendingVoucher request;
    /**
     * Recreated on every onResume, so any crop-source state it held is lost across a resume.
     */
    private CameraOpsManager cameraOpsManager;

    private static final String TITLE = "title";
    /**
     * One callback slot per flow; a new present call of the same kind replaces the slot, and slots
     * are never cleared after use.
     */
    private Callback<PendingVoucher> bannerCallback;
    private Callback<PendingVoucher> giftTypeCallback;
    private Callback<PendingVoucher> wrappingCallback;
    private Callback<PendingVoucher> giftTagCallback;
    private Callback<NoteDetails> noteCallback;
    private Callback<Bitmap> imageCallback;
    private Callback<SimpleMedia> gifCallback;
    private Callback<Uri> videoCallback;
    private Callback<File> recordCallback;

    public CreateActivityLauncher(LoadingBaseActivity activity) {
        this.activity = activity;
        this.activity.addLifeCycleListener(this);
    }

    /**
     * Passes at most one existing recording to the recorder: the first upload of type SOUND, found
     * by the break.
     */
    public void presentRecordActivity(PendingVoucher request, Callback<File> callback) {
        this.request = request;
        this.recordCallback = callback;
        RecorderActivity.IntentBuilder builder = RecorderActivity.IntentBuilder.init();
        if (!request.getMediaUploads().isEmpty()) {
            for (MediaUpload mediaUpload : request.getMediaUploads()) {
                if (mediaUpload.getType() == Media.MediaType.SOUND) {
                    builder.addSoundFile(mediaUpload.getFile());
                    break;
                }
            }
        }
        // The chosen file comes back through onActivityResult under the extra "AudioFile" and is
        // handed to recordCallback.
        builder.startForResult(activity, REQUEST_RECORDER);
    }

    public void presentWrappingActivity(PendingVoucher request, Callback callback) {
        this.request = request;
        this.wrappingCallback = callback;
        Intent intent = new Intent(activity, WrappingPaperActivity.class);
        // Only the request URI is sent, so the wrapping screen works from its own copy of the
        // voucher, and the result handler just signals success with null.
        intent.putExtra("WRAPPING_VOUCHER_REQUEST_URI_KEY", request.getRequestURI());
        activity.startActivityForResult(intent, REQUEST_WRAPPER);
    }

    public void presentGiftTagActivity(PendingVoucher request, Callback callback) {
        this.request = request;
        this.giftTagCallback = callback;
        // A null claim date is sent as 0; onSendToResult treats a returned 0 as "no date", so the
        // existing date is left as it was.
        long dateClaimable = 0;
        if (request.getDateClaimable() != null)
            dateClaimable = request.getDateClaimable();


        // Rebuilding the realm with Realm.get from its type gives the tag screen a realm built
        // from the type rather than the voucher's own object.
        GiftTagActivity.IntentBuilder.init()
                .setRealm(Realm.get(request.getRealm().getType()))
                .addContacts(request.getContactsWhoCanClaim())
                .addViewers(request.getViewers())
                .setOpenDateTime(dateClaimable)
                .startForResult(activity, REQUEST_SEND_TO);
    }

    public void presentNoteActivity(PendingVoucher request, Callback<NoteDetails> callback) {
        this.request = request;
        this.noteCallback = callback;
        // Only the first NOTE media is used to fill the editor; if there is none, the editor opens
        // with no preset color, text or font.
        Media note = null;
        for (Media media : request.getMedia()) {
            if (media.getMediaType() == Media.MediaType.NOTE) {
                note = media;
                break;
            }
        }
        NoteActivity.IntentBuilder intentBuilder =  NoteActivity.IntentBuilder.init();
        if (note != null) {
            intentBuilder.setColor(note.getNote().getColor())
                    .setText(note.getNote().getText())
                    .setFont(note.getNote().getFont());
        }
        intentBuilder.startForResult(activity, REQUEST_NOTE);
    }

    public void presentBannerScreen(PendingVoucher request, Callback callback) {
        this.request = request;
        this.bannerCallback = callback;
        Intent intent = new Intent(activity, TitleInputActivity.class);

        // The title screen returns its edit under the extra "title", read in onTitleResult.
        intent.putExtra("GIFT_TITLE", request.getTitle());

        activity.startActivityForResult(intent, REQUEST_TITLE);
    }

    public void presentGiftTypeSelectionActivity(PendingVoucher request, Callback callback) {
        this.request = request;
        this.giftTypeCallback = callback;

        Intent intent = new Intent(activity, GiftTypeSelectionActivity.class);
        // A recipient is passed only when exactly one contact can claim; the helper returns null
        // for zero or several, so no extra is added then.
        if (getSelectedRecipientInJsonString(request) != null) {
            intent.putExtra("selectedFriend", getSelectedRecipientInJsonString(request));
        }

        // An earlier choice is passed back with its currency and amount so the screen can reopen
        // on it; this needs getCurrency to be non-null whenever an item is set. String.valueOf
        // turns an amount of 25 into "25.0".
        if (request.getSelectedItem() != null) {
            intent.putExtra("GIFT_TYPE_ITEM_KEY", request.getSelectedItem());
            intent.putExtra("CURRENCY_KEY", request.getCurrency().getType());
            intent.putExtra("GIFT_TYPE_CONFIRM_AMOUNT_KEY", String.valueOf(request.getAmount()));
        }

        activity.startActivityForResult(intent, REQUEST_GIFT_TYPE);
    }

    public void presentGifActivity(PendingVoucher request, Callback<SimpleMedia> callback) {
        this.request = request;

        this.gifCallback = callback;
        // The GIF comes back through cameraOpsManager and reaches gifCallback in onGifReceived.
        this.cameraOpsManager.launchGiphySearch();
    }


    public void presentVideoActivity(PendingVoucher request, Callback<Uri> callback) {
        this.request = request;

        this.videoCallback = callback;
        // The REQUEST_VIDEO_CAMERA result skips cameraOpsManager and hands the intent's data URI
        // straight to videoCallback.
        this.cameraOpsManager.launchVideoCameraActivity();
    }

    public void presentPhotoOptions(PendingVoucher request, Callback<Bitmap> callback) {
        this.request = request;

        this.imageCallback = callback;
        List<ZalritoActionSheetItem> actionItems = new ArrayList<>();
        // Three picker sources, each started through cameraOpsManager; the picked image goes to
        // editImage via onImageReceived, and imageCallback gets a bitmap only in onBitmapReceived.
        ZalritoActionSheetItem imgFromGallery = ZalritoActionSheetItem.builder()
                .setLeftImageId(R.drawable.choose_existing)
                .setTitle(activity.getResources().getString(R.string.choose_existing))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object object) {
                        cameraOpsManager.launchImageGalleryActivity();
                    }
                })
                .build();

        ZalritoActionSheetItem takePhoto = ZalritoActionSheetItem.builder()
                .setLeftImageId(R.drawable.take_photo)
                .setTitle(activity.getResources().getString(R.string.take_photo))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object object) {
                        cameraOpsManager.launchImageCameraActivity(false);
                    }
                })
                .build();

        ZalritoActionSheetItem gSearchImage = ZalritoActionSheetItem.builder()
                .setLeftImageId(R.drawable.google_image)
                .setTitle(activity.getResources().getString(R.string.search_google_images))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object object) {
                        // Opens the image search with an empty query, while the crop-cancel
                        // relaunch below searches with the voucher title.
                        cameraOpsManager.launchGoogleImageSearchActivity("");
                    }
                })
                .build();

        // The order added here is the order shown: image search, gallery, then camera.
        actionItems.add(gSearchImage);
        actionItems.add(imgFromGallery);
        actionItems.add(takePhoto);

        ZalritoActionSheet.Builder.init()
                .setContext(activity)
                .setActionSheetItems(actionItems)
                .setTitle(activity.getString(R.string.add_photo))
                .setActionSheetListener(new ZalritoActionSheet.ActionSheetListener() {
                    @Override
                    public void getDataForZalritoActionSheetItem(ZalritoActionSheetItem zalritoActionSheetItem, ZalritoActionSheet.MessageCalculatedCallback messageCalculatedCallback) {
                        // Replying done(null) at once lets each item show with no extra message.
                        messageCalculatedCallback.done(null);
                    }

                    @Override
                    public void onActionSelectedForItem(ZalritoActionSheetItem zalritoActionSheetItem) {

                    }

                    @Override
                    public void onActionSheetCanceled() {

                    }

                    @Override
                    public void onActionFailedForItem(ZalritoActionSheetItem zalritoActionSheetItem) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Opens the challenge screen without storing a callback, so nothing in onActivityResult
     * handles its result.
     */
    public void startConfirmActivity(PendingVoucher request) {
        Intent intent = new Intent(activity, AddChallengeActivity.class);
        intent.putExtra("ZalritoCreateRequest.requestURI", request.getRequestURI());
        ActivityOptionsCompat options = null;
        // The shared-element transition needs API 21, and on those versions the host layout must
        // contain wrappingPaperView, whose transition name pairs it with the next screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.findViewById(R.id.wrappingPaperView);
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, decor, decor.getTransitionName());
        }
        if (options != null) {
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Any result code other than RESULT_OK is ignored, so a cancelled screen never calls its
     * callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // These codes are defined here but no present method uses them; their results are
                // swallowed.
                case REQUEST_MESSAGE:
                case REQUEST_FB_LOGIN:
                case REQUEST_SECRET_MESSAGE:
                    break;
                case REQUEST_TITLE: {
                    onTitleResult(data);
                }
                break;
                case REQUEST_NOTE:
                    onNoteResult(data);
                    break;
                case REQUEST_SEND_TO:
                    onSendToResult(data);
                    break;
                case REQUEST_WRAPPER:
                    if (wrappingCallback != null)
                        wrappingCallback.onSuccess(null);
                    break;
                // Picker, edit, search, crop and camera results are handed back to
                // cameraOpsManager, which replies through the listener methods below.
                case CameraOpsManager.REQUEST_IMAGE_GALLERY:
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                    break;
                case CameraOpsManager.REQUEST_IMAGE_CAMERA:
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                    break;
                case CameraOpsManager.REQUEST_GIPHY:
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                    break;
                case CameraOpsManager.REQUEST_EDIT:
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                    break;
                case CameraOpsManager.REQUEST_IMAGE_SEARCH:
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                    break;
                case CameraOpsManager.REQUEST_CROP:
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                    // Called only inside the RESULT_OK branch, so here it always takes the OK path
                    // and resets activityUsedForCropper.
                    redirectBackToCroppedParentActivityIfCancelled(resultCode);
                    break;
                case CameraOpsManager.REQUEST_ZALRITO_CAMERA:
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                    break;
                case REQUEST_GIFT_TYPE:
                    onGiftTypeResult(data);
                    break;
                case CameraOpsManager.REQUEST_VIDEO_CAMERA:
                    videoCallback.onSuccess(data.getData());
                    break;
                case REQUEST_RECORDER:
                    // The recorder returns the file as a Serializable under "AudioFile";
                    // recordCallback is called only if a recording flow set it.
                    File file = (File) data.getExtras().getSerializable("AudioFile");
                    if (recordCallback != null) {
                        recordCallback.onSuccess(file);
                    }
                    break;
            }
        }
    }

    /**
     * Writes the chosen merchant, currency and amount into request, then signals giftTypeCallback
     * with null; without either field set, the result is dropped.
     */
    private void onGiftTypeResult(Intent data) {
        if(request == null || giftTypeCallback == null) {
            return;
        }

        Merchant selectedItem = null;
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // The merchant is replaced only when the key is present, so a result without it keeps
            // the earlier choice on the voucher.
            if (bundle.containsKey("GIFT_TYPE_CONFIRM_ITEM_KEY")) {
                selectedItem = (Merchant)bundle.getSerializable("GIFT_TYPE_CONFIRM_ITEM_KEY");
                request.setSelectedItem(selectedItem);
            }
        }

        if (selectedItem != null) {
            FSVenue venue = new FSVenue(selectedItem);
            if (bundle != null && bundle.containsKey("SELECTED_CURRENCY")) {
                String currency = bundle.getString("SELECTED_CURRENCY");
                selectedItem.setCurrency(currency);
                venue.setCurrency(currency);
            }
        }

        String displayedValue = bundle.getString("GIFT_TYPE_CONFIRM_AMOUNT_KEY");
        //here set the amount!!!
        String currencySelected = bundle.getString("SELECTED_CURRENCY");
        request.setCurrency(ZalritoCurrency.get(currencySelected));

        // A numeric string sets the amount directly, for example "25" gives 25.0.
        if (Util.isNumeric(displayedValue)) {
            request.setAmount(Double.valueOf(displayedValue));
        } else {
            // A non-numeric value is a label from the first payment info's fixed list. If the list
            // is ["$10", "$25"] and "$25" returns, the index is 1, and the amount is the value of
            // fixed product 1, so the two lists must share the same order.
            if (selectedItem != null) {
                PaymentMerchantInfo paymentInfo = selectedItem.getPaymentMerchantInfoList().get(0);
                int index = paymentInfo.getFixedList().indexOf(displayedValue);
                Double dollarValue = paymentInfo.getFixedProducts().get(index).getValue();
                request.setAmount(dollarValue);
            }
        }

        giftTypeCallback.onSuccess(null);
    }

    private void onTitleResult(Intent data) {
        if(request == null || bannerCallback == null) {
            return;
        }
        // An absent extra passes null to addTitle.
        String title = data.getStringExtra(TITLE);
        request.addTitle(title);
        bannerCallback.onSuccess(null);
    }

    @Override
    public void onImageReceived(Uri uri) {
        cameraOpsManager.editImage(uri);
    }

    @Override
    public void onBitmapReceived(Bitmap bitmap) {
        if(imageCallback != null) {
            imageCallback.onSuccess(bitmap);
        }
    }

    @Override
    public void onGifReceived(SimpleMedia simpleMedia) {
        if(gifCallback != null) {
            gifCallback.onSuccess(simpleMedia);
        }
    }

    @Override
    public void onResume(LoadingBaseActivity activity) {
        cameraOpsManager = new CameraOpsManager(activity);
        cameraOpsManager.setCameraOpsListener(this);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Needs a voucher and some extras; each of text, font and color may be null on its own and is
     * passed to NoteDetails as it came.
     */
    private void onNoteResult(Intent data) {
        if (request != null) {
            if (data.getExtras() != null) {
                String text = data.getStringExtra(NoteActivity.NOTE_TEXT);
                String font = data.getStringExtra(NoteActivity.NOTE_FONT);
                String color = data.getStringExtra(NoteActivity.NOTE_COLOR);
                NoteDetails note = new NoteDetails(text, color, font);
                if (noteCallback != null) {
                    noteCallback.onSuccess(note);
                }
            }
        }
    }

    /**
     * In ZALRITO_MODE the claimants are read from PREPOPULATE_VIEWERS instead of the contact id
     * list, and viewers are left unchanged.
     */
    private void onSendToResult(Intent data) {
        // A result that arrives when no voucher was stored is ignored, callback included.
        if (request != null) {
            ArrayList<String> contactIds = data.getStringArrayListExtra("SearchFriendActivity.CONTACT_ID_LIST");
            Realm realm = Realm.get(data.getExtras().getString("SearchFriendActivity.REALM"));
            if (realm.equals(Realm.ZALRITO_MODE)) {
                contactIds = data.getStringArrayListExtra("PREPOPULATE_VIEWERS");
            }
            List<Contact> contacts = new ArrayList<>();
            // Each id is looked up as a contact first, then as a user profile through a numeric
            // id; an id that matches neither is dropped without error.
            for (String id : contactIds) {
                Contact c = Engine.contactManager().getContactById(id);
                if (c != null) {
                    contacts.add(c);
                } else if (Engine.userManager().getProfile(Long.valueOf(id)) != null) {
                    User user = Engine.userManager().getProfile(Long.valueOf(id));
                    contacts.add(new Contact(user));
                }
            }

            // Claimants are set and the voucher saved before viewers and date change, so those two
            // later edits are not part of this save.
            request.addClaimabilty(contacts, Realm.get(realm.getType())).save();

            // Outside ZALRITO_MODE the viewer ids become user profiles; unlike claimants, no null
            // check is made, so a missing profile is added as null.
            if (!realm.equals(Realm.ZALRITO_MODE)) {
                ArrayList<User> viewers = new ArrayList<>();
                ArrayList<String> viewerIds = data.getStringArrayListExtra("PREPOPULATE_VIEWERS");
                for (String id : viewerIds) {
                    viewers.add(Engine.userManager().getProfile(Long.valueOf(id)));
                }
                request.setViewers(viewers);
            }

            // A 0 date, which is also the default when the extra is missing, keeps the current
            // claim date.
            long dateTouse = data.getLongExtra("VoucherBuilderActivity.PREPOPULATE_DATE", 0);
            if (dateTouse != 0) {
                request.setDateClaimable(dateTouse);
            }
            if (giftTagCallback != null)
                giftTagCallback.onSuccess(null);
        }
    }


    /**
     * On OK it clears the crop source marker with -1; on cancel it reopens whichever source fed
     * the cropper so the user can pick again.
     */
    public void redirectBackToCroppedParentActivityIfCancelled(int finishedActivityResultCode) {
        if (finishedActivityResultCode == Activity.RESULT_OK) {
            cameraOpsManager.activityUsedForCropper = -1;
        } else if (finishedActivityResultCode == Activity.RESULT_CANCELED) {
            // relaunch the source that fed the cropper: 2 gallery, 3 camera, 4 image search
            switch (cameraOpsManager.activityUsedForCropper) {
                case CameraOpsManager.REQUEST_IMAGE_GALLERY:
                    cameraOpsManager.launchImageGalleryActivity();
                    break;
                case CameraOpsManager.REQUEST_IMAGE_CAMERA:
                    // Unlike the first launch from the photo sheet, the relaunch passes true.
                    cameraOpsManager.launchImageCameraActivity(true);
                    break;
                case CameraOpsManager.REQUEST_IMAGE_SEARCH:
                    if (cameraOpsManager.activityUsedForCropper == CameraOpsManager.REQUEST_IMAGE_SEARCH) {
                        // The relaunched search is seeded with the voucher title rather than the
                        // empty query used the first time.
                        cameraOpsManager.launchGoogleImageSearchActivity(request.getTitle());
                    }
                    break;

            }
        }
    }

    /**
     * Builds the recipient JSON only when exactly one contact can claim; for zero or several
     * contacts it returns null.
     */
    private String getSelectedRecipientInJsonString(PendingVoucher _request) {
        String selectedFriendStr = null;
        List<Contact> selectedContacts = _request.getContactsWhoCanClaim();
        if (selectedContacts.size() == 1) {
            selectedFriendStr = selectedContacts.get(0).toJSON().toString();
        }
        return selectedFriendStr;
    }
}
