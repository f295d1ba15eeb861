/*
 * Builds and shows the dialogs and action sheets used while composing a voucher, all attached to
 * the one host activity given to the constructor. The host must be a FragmentActivity that also
 * implements DialogLaunchRequester, so each dialog can display on it and also report back to it.
 * The currency dialog sends the chosen amount to prepopulateAmount and calls showHint when
 * dismissed. The photo sheet reaches the host's CameraOpsManager. Apart from the host, the only
 * state kept is the latest cancel-confirmation dialog, which getCancelSupriiseDialog exposes.
 */
package com.zalrito.vouchrcreate.create.obbetecBuilderHelper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheet;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheetItem;
import com.zalrito.vouchrcommon.actionsheet.ZalritoPrivacySheetItem;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.util.AlertDialogBuilder;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.CurrencyDialog;
import com.zalrito.vouchrcreate.create.component.DatePickerDialog;
import com.zalrito.vouchrcreate.create.sendto.DeliveryDetailsDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The intersection bound lets one reference serve both as an Android context for building dialogs
 * and as the callback target for results, so no second listener object is needed.
 */
public class VoucherBuilderDialogLauncher<T extends FragmentActivity & VoucherBuilderDialogLauncher.DialogLaunchRequester> {

    private T voucherBuilderActivity;
    /**
     * Stays null until showTwoButtonAlertDialog runs, and each later call replaces it with a new
     * dialog.
     */
    private ZalritoDialog cancelSupriiseDialog;

    public VoucherBuilderDialogLauncher(T voucherBuilderActivity) {
        this.voucherBuilderActivity = voucherBuilderActivity;
    }

    /**
     * The picker's lower bound is the moment it opens, so only the current date onward can be
     * chosen; the given date is only preselected.
     */
    public void showDatePicker(Date selectedDate) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(voucherBuilderActivity, false);
        datePickerDialog.setSelectedDate(selectedDate);
        datePickerDialog.setMinDate(Calendar.getInstance().getTime());
        datePickerDialog.show();
    }

    /**
     * The click listener is empty, so pressing the button runs no code here beyond what
     * AlertDialogBuilder itself sets up for the error.
     */
    public void showErrorAlertDialog(com.zalrito.vouchrcommon.engine.obj.error.Error error) {
        AlertDialogBuilder.build(error, voucherBuilderActivity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * All three arguments are string resource ids rather than text. The single neutral button only
     * cancels the dialog, and the host activity stays open.
     */
    public void showAlertDialog(int titleString, int msgString, int btnString) {
        AlertDialog alert = new AlertDialog.Builder(voucherBuilderActivity)
                .setTitle(titleString)
                .setMessage(msgString)
                .setNeutralButton(btnString, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).create();
        alert.show();
    }

    /**
     * Returns null if the cancel confirmation has never been shown.
     */
    public ZalritoDialog getCancelSupriiseDialog() {
        return cancelSupriiseDialog;
    }

    /**
     * Asks whether to abandon the voucher. The primary button, labelled cancel, closes the dialog,
     * finishes the host and stops the timed analytics event "Create_Timer". The secondary,
     * don't-cancel button gets only its text here.
     */
    public void showTwoButtonAlertDialog() {
        Resources resources = voucherBuilderActivity.getResources();
        String title = resources.getString(R.string.cancelQuestion);
        String message = resources.getString(R.string.your_zalrito_will_not_be_saved);
        String stringCancel = resources.getString(R.string.cancel);
        String stringDontCancel = resources.getString(R.string.dont_cancel);
        cancelSupriiseDialog = new ZalritoDialog(voucherBuilderActivity, null)
                .setTitle(title)
                .setDescription(message)
                .setPrimaryButtonText(stringCancel)
                .setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the activity finishes so its window is
                        // not left attached to a closing activity.
                        cancelSupriiseDialog.dismiss();
                        voucherBuilderActivity.finish();
                        Engine.analyticsManager().stopTimedEvent("Create_Timer", null);
                    }
                });
        cancelSupriiseDialog.setSecondaryButtonText(stringDontCancel);
        cancelSupriiseDialog.show();
    }

    /**
     * Precondition: selectedItem is non-null and its payment merchant info list has at least one
     * entry, or get(0) throws. Only that first entry is used. The dialog is returned unshown, so
     * the caller decides when to show it.
     */
    public CurrencyDialog initCurrencyDialog(String currency, String amount, Merchant selectedItem) {
        CurrencyDialog currencyDialog = new CurrencyDialog(voucherBuilderActivity,
                selectedItem.getPaymentMerchantInfoList().get(0),
                amount,
                currency);
        // Runs on every dismissal, whether or not Done was pressed, so the host's hint comes back
        // each time.
        currencyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((DialogLaunchRequester) voucherBuilderActivity).showHint();
            }
        });
        // The false flag marks the amount as user-entered rather than set by the server, unlike
        // promo prefills, which pass true.
        currencyDialog.setOnDoneButtonClickListener(new CurrencyDialog.OnDoneButtonClickListener() {
            @Override
            public void onClick(String amount, String currency) {
                ((DialogLaunchRequester) voucherBuilderActivity).prepopulateAmount(amount, currency, false);
            }
        });
        return currencyDialog;
    }

    /**
     * The edited contact is saved through the contact manager before the callback receives it. The
     * callback fires only when Done is pressed, and onError is never called from here.
     */
    public void showDeliveryDetailDialog(Contact contact, final Callback<Contact> callback) {
        DeliveryDetailsDialog deliveryDetailsDialog = new DeliveryDetailsDialog(voucherBuilderActivity, contact);
        deliveryDetailsDialog.setDoneBtnListener(new DeliveryDetailsDialog.DoneBtnListener() {
            @Override
            public void onButtonClicked(Contact contact) {
                Engine.contactManager().updateContact(contact);
                callback.onSuccess(contact);
            }
        });
        deliveryDetailsDialog.show();
    }

    /**
     * The sheet lists three sources in order: gallery, camera, and image search. Each one forwards
     * straight to the host's CameraOpsManager.
     */
    public void showPhotoFromGalleryDialog() {
        List<ZalritoActionSheetItem> listAddPhoto = new ArrayList<>();

        ZalritoActionSheetItem fromGalleryActionItem = ZalritoActionSheetItem
                .builder()
                .setTitle(voucherBuilderActivity.getString(R.string.choose_existing))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object data) {
                        ((DialogLaunchRequester) voucherBuilderActivity).getCameraOps().launchImageGalleryActivity();
                    }
                })
                .build();

        ZalritoActionSheetItem fromCameraActionItem = ZalritoActionSheetItem
                .builder()
                .setTitle(voucherBuilderActivity.getString(R.string.take_photo))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object data) {
                        ((DialogLaunchRequester) voucherBuilderActivity).getCameraOps().launchImageCameraActivity(true);
                    }
                })
                .build();

        ZalritoActionSheetItem fromGoogleImagesItem = ZalritoActionSheetItem
                .builder()
                .setTitle(voucherBuilderActivity.getString(R.string.search_google_images))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object data) {
                        ((DialogLaunchRequester) voucherBuilderActivity).getCameraOps()
                                .launchGoogleImageSearchActivity(((DialogLaunchRequester) voucherBuilderActivity).getTitleText());
                    }
                })
                .build();

        listAddPhoto.add(fromGalleryActionItem);
        listAddPhoto.add(fromCameraActionItem);
        listAddPhoto.add(fromGoogleImagesItem);

        ZalritoActionSheet.Builder.init()
                .setContext(voucherBuilderActivity)
                .setActionSheetItems(listAddPhoto)
                .setTitle(voucherBuilderActivity.getString(R.string.add_photo))
                .setActionSheetListener(new ZalritoActionSheet.ActionSheetListener() {
                    @Override
                    public void getDataForZalritoActionSheetItem(ZalritoActionSheetItem item, ZalritoActionSheet.MessageCalculatedCallback callback) {
                        // Every item gets null data at once, since none of the actions needs data
                        // computed up front.
                        callback.done(null);
                    }

                    // Selection, failure and cancel need no handling, because each item's own
                    // click listener does the work.
                    @Override
                    public void onActionSelectedForItem(ZalritoActionSheetItem item) {

                    }

                    @Override
                    public void onActionFailedForItem(ZalritoActionSheetItem item) {

                    }

                    @Override
                    public void onActionSheetCanceled() {

                    }
                }).build().show();

    }

    /**
     * The callbacks the host must provide. The launcher calls prepopulateAmount, showHint,
     * getCameraOps and getTitleText, and never calls setPrivacyOption.
     */
    public interface DialogLaunchRequester {
        void prepopulateAmount(String amount, String currency, boolean isSetByServer);

        void showHint();

        void setPrivacyOption(ZalritoPrivacySheetItem item);

        CameraOpsManager getCameraOps();

        String getTitleText();
    }

}
