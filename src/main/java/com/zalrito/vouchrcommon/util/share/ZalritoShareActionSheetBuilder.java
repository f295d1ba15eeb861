/*
 * Builds a ZalritoActionSheet of share targets for an activity by wrapping
 * ZalritoActionSheet.Builder. The caller sets a listener and a list of ShareOptions, then calls
 * build, which falls back to five default options when none were set, turns each option into an
 * item and hands the items to the inner builder. Messenger, WhatsApp and Kik items appear only
 * when the matching Engine manager reports that app installed. Each item's click handler reads a
 * ShareActionData and starts the matching share path through the activity, which is held weakly
 * and may be gone by click time.
 */
package com.zalrito.vouchrcommon.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheet;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheetItem;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.string.StringFormatUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZalritoShareActionSheetBuilder {


    /**
     * ENUM that holds all the possible options to share
     */
    public enum ShareOptions {
        /**
         * The declaration order here does not set the sheet order; items follow the order of the
         * options list given to build.
         */
        SHARE_OPTION_SMS,
        SHARE_OPTION_EMAIL,
        SHARE_OPTION_FB_MESSENGER,
        SHARE_OPTION_WHATSAPP,
        SHARE_OPTION_KIK
    }

    /* members */
    private List<ShareOptions> _shareOptions = new ArrayList<>();
    /**
     * Held weakly so the sheet's click handlers do not keep the activity alive; every handler
     * checks get() for null and does nothing once the activity has been collected.
     */
    private WeakReference<Activity> _activity;
    private ZalritoActionSheet.Builder _innerBuilder; // the inner Builder we use for the ActionSheet

    /**
     * The inner builder gets the activity as its context at once, while the caller still holds it
     * strongly.
     */
    public ZalritoShareActionSheetBuilder(Activity activity) {

        // set the activity weak ref
        _activity = new WeakReference<>(activity);

        // setup the inner builder
        _innerBuilder = ZalritoActionSheet.Builder.init()
                .setContext(_activity.get());
    }

    /**
     * Passes the listener straight to the inner builder; it can be called before or after
     * setShareOptions, since nothing is built until build.
     */
    public ZalritoShareActionSheetBuilder setDelegate(ZalritoActionSheet.ActionSheetListener delegate) {

        // set the delegate on the inner class
        _innerBuilder.setActionSheetListener(delegate);

        // return the builder
        return this;
    }

    /**
     * Helper function that returns the default share options;
     *
     * @return The default list of ShareOptions: SMS, Email, Facebook Messenger, WhatsApp and Kik.
     */
    private List<ShareOptions> defaultShareOptions() {
        // A new mutable list on each call; its order is the item order of a default sheet.
        return new ArrayList<>(Arrays.asList(
                ShareOptions.SHARE_OPTION_SMS,
                ShareOptions.SHARE_OPTION_EMAIL,
                ShareOptions.SHARE_OPTION_FB_MESSENGER,
                ShareOptions.SHARE_OPTION_WHATSAPP,
                ShareOptions.SHARE_OPTION_KIK
        ));

    }

    /**
     * Walks the list in order and emits one item for each entry that passes its check, so repeated
     * entries give repeated items and the result may be empty. Each case also requires the option
     * to be in _shareOptions; build passes _shareOptions itself, so that test holds for every
     * entry reached.
     */
    private List<ZalritoActionSheetItem> convertShareOptionsToActionSheetItems(List<ShareOptions> shareOptions) {

        // create a list of ZalritoActionSheetItems
        List<ZalritoActionSheetItem> actionSheetItems = new ArrayList<>();

        // iterate through all the share options
        for (ShareOptions shareOption : shareOptions) {

            switch (shareOption) {

                case SHARE_OPTION_SMS:
                    // SMS and email are not probed and are added whenever they are requested; for
                    // example, options [SMS, KIK] with Kik not installed give a one-item sheet
                    // holding only SMS.
                    final boolean isSMSInstalled = true; // assume sms is available
                    if (isSMSInstalled && _shareOptions.contains(ShareOptions.SHARE_OPTION_SMS))
                        actionSheetItems.add(smsActionSheetItem());
                    break;
                case SHARE_OPTION_EMAIL:
                    final boolean isEmailInstalled = true; // assume email is installed
                    if (isEmailInstalled && _shareOptions.contains(ShareOptions.SHARE_OPTION_EMAIL))
                        actionSheetItems.add(emailActionSheetItem());
                    break;
                case SHARE_OPTION_FB_MESSENGER:
                    // Install checks run once, when the sheet is built, not when an item is
                    // clicked.
                    final boolean isFBMessengerInstalled = Engine.facebookManager()
                            .isMessengerAppInstalled();
                    if (isFBMessengerInstalled && _shareOptions.contains(ShareOptions.SHARE_OPTION_FB_MESSENGER))
                        actionSheetItems.add(fbMessengerActionSheetItem());
                    break;
                case SHARE_OPTION_WHATSAPP:
                    final boolean isWhatsAppInstalled = Engine.whatsAppManager()
                            .isWhatsAppInstalled();
                    if (isWhatsAppInstalled && _shareOptions.contains(ShareOptions.SHARE_OPTION_WHATSAPP))
                        actionSheetItems.add(whatsAppActionSheetItem());
                    break;
                case SHARE_OPTION_KIK:
                    final boolean isKikInstalled = Engine.kikManager().isKikInstalled();
                    if (isKikInstalled && _shareOptions.contains(ShareOptions.SHARE_OPTION_KIK))
                        actionSheetItems.add(kikActionSheetItem());
                    break;
            }

        }

        // return the action sheet items
        return actionSheetItems;
    }

    /* action sheet item helper method */

    private ZalritoActionSheetItem emailActionSheetItem() {

        // generate the email string
        final String emailStr = StringFormatUtil.capitalizeFirstLetter(Engine.getAppContext().getString(R.string.email));

        // build the email action sheet item
        return ZalritoActionSheetItem.builder()
                .setTitle(emailStr)
                .setLeftImageId(R.drawable.icon_emailinvite)
                .setCookie(ShareOptions.SHARE_OPTION_EMAIL)
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    // The click data is cast to ShareActionData, so whatever calls onClick must
                    // pass that type or a ClassCastException is thrown; the same holds for every
                    // handler below.
                    @Override
                    public void onClick(Object data) {

                        // get the ShareActionData
                        final ShareActionData shareActionData = (ShareActionData) data;

                        // generate the intent
                        if (_activity.get() != null) {

                            // create the email intent
                            final Intent intent = MessengerUtils.createEmailIntent((Context) _activity.get(), shareActionData);

                            // start the activity with the chooser
                            String sendEmailStr = Engine.getAppContext().getString(R.string.send_email);
                            // Shows a system chooser, titled with the send_email string, instead
                            // of starting a single mail app directly.
                            _activity.get().startActivity(Intent.createChooser(intent, sendEmailStr));
                        }
                    }
                })
                .build();

    }

    private ZalritoActionSheetItem fbMessengerActionSheetItem() {

        // generate the fbmessenger string
        String str = Engine.getAppContext().getString(R.string.facebook_messenger);

        // build the fb messenger action sheet item
        return ZalritoActionSheetItem.builder()
                .setTitle(str)
                .setLeftImageId(R.drawable.icon_facebookinvitee)
                .setCookie(ShareOptions.SHARE_OPTION_FB_MESSENGER)
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object data) {

                        // get the ShareActionData
                        final ShareActionData shareActionData = (ShareActionData) data;

                        // send the fb messenger message
                        if (_activity.get() != null) {
                            // Messenger gets the link, title, subject and message as separate
                            // arguments, while SMS, WhatsApp and Kik send only getMessage().
                            Engine.facebookManager().sendFBMessengerMessage(
                                    _activity.get(),
                                    shareActionData.getLink(),
                                    shareActionData.getTitle(),
                                    shareActionData.getSubject(),
                                    shareActionData.getMessage()
                            );
                        }
                    }
                })
                .build();

    }

    private ZalritoActionSheetItem smsActionSheetItem() {

        // build the sms action sheet item
        return ZalritoActionSheetItem.builder()
                .setTitle(Engine.getAppContext().getString(R.string.sms))
                .setLeftImageId(R.drawable.icon_smsinvite)
                .setCookie(ShareOptions.SHARE_OPTION_SMS)
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object data) {

                        // get the ShareActionData
                        final ShareActionData shareActionData = (ShareActionData) data;

                        // launch the SMS
                        if (_activity.get() != null) {
                            // Only the message text goes into the text message; the link, title
                            // and subject in the share data are not used here.
                            Util.startTextMessage(_activity.get(), shareActionData.getMessage());
                        }
                    }
                })
                .build();

    }

    private ZalritoActionSheetItem whatsAppActionSheetItem() {

        // generate the whatsapp string
        String str = Engine.getAppContext().getString(R.string.whats_app);

        // build the whatsapp action sheet item
        return ZalritoActionSheetItem.builder()
                .setTitle(str)
                .setLeftImageId(R.drawable.icon_whatsapp)
                .setCookie(ShareOptions.SHARE_OPTION_WHATSAPP)
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object data) {

                        // get the ShareActionData
                        final ShareActionData shareActionData = (ShareActionData) data;

                        // send the whatsapp message
                        if (_activity.get() != null) {
                            // Only the message text is handed to the WhatsApp manager.
                            Engine.whatsAppManager().startWhatsApp(_activity.get(),
                                    shareActionData.getMessage());
                        }
                    }
                })
                .build();

    }

    /**
     * The title is the literal "Kik", not a string resource, so unlike the other items it reads
     * the same in every locale.
     */
    private ZalritoActionSheetItem kikActionSheetItem() {

        // build the kik action sheet item
        return ZalritoActionSheetItem.builder()
                .setTitle("Kik")
                .setLeftImageId(R.drawable.icon_kik)
                .setCookie(ShareOptions.SHARE_OPTION_KIK)
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object data) {

                        // get the ShareActionData
                        final ShareActionData shareActionData = (ShareActionData) data;

                        // send the kik message
                        if (_activity.get() != null) {
                            Engine.kikManager().startKiK(_activity.get(), shareActionData.getMessage());
                        }
                    }
                })
                .build();

    }

    /* setters */

    public ZalritoShareActionSheetBuilder setShareOptions(List<ShareOptions> shareOptions) {

        // Appends instead of replacing, so repeated calls accumulate options and repeated entries
        // produce repeated items; a null list makes ArrayList.addAll throw NullPointerException.
        _shareOptions.addAll(shareOptions);
        // build falls back to the defaults only while the list is still empty, so passing an empty
        // list here has the same effect as never calling this. The defaults are added to the list
        // itself, so a later build on the same instance reuses them.
        return this;
    }

    /* build method */

    public ZalritoActionSheet build() {

        // if there are no ShareOptions use the defaultShareOptions
        if (_shareOptions.size() == 0)
            _shareOptions.addAll(defaultShareOptions());

        // inner builder setActionSheetItems
        return _innerBuilder.setActionSheetItems(convertShareOptionsToActionSheetItems(_shareOptions)).build();
    }
}
