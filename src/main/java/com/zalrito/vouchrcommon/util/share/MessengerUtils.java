/*
 * Builds localized share text for voucher invites, voucher reminders and plain app invites, and
 * packs it into ShareActionData, email Intents or Facebook Messenger parameter maps. The
 * voucher-based builders read strings from Engine.getAppContext() and pick wording in three tiers:
 * zalrito mode first, then a PayPal merchant, then the gift-card text for everything else. Several
 * builders reuse one another, so the email reminder body and the Messenger reminder data come from
 * the same message methods. The two action-sheet factories wire these builders to the option the
 * user picks: the reminder sheet first fetches a deep link asynchronously, while the invite sheet
 * builds its data at once.
 */
package com.zalrito.vouchrcommon.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheet;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheetItem;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.FacebookManager;
import com.zalrito.vouchrcommon.engine.FacebookManager.FB_MESSENGER_DATA;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfoDest;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessengerUtils {

    /**
     * Returns the invite text for a voucher with the deep link embedded. A recipient first name is
     * looked up only when the voucher has exactly one receiver with a known profile. In every
     * other case toProfileFirstName stays null and is passed to the format as is.
     */
    public static String inviteMessageWithInviteUrl(Voucher voucher, String deepLinkUrl) {
        User toProfile = null;
        String toProfileFirstName = null;
        List<Long> receivers = voucher.getToField().getTo();
        // A null receiver list or a list with zero, two or more entries skips the profile lookup,
        // so group vouchers never get a personal greeting.
        boolean singleReceiver = (null != receivers && receivers.size() == 1);

        if (singleReceiver) {
            toProfile = Engine.userManager().getProfile(receivers.get(0));
        }

        if (null != toProfile) {
            toProfileFirstName = toProfile.getFirstName();
        }

        Resources res = Engine.getAppContext().getResources();
        String message;
        if (voucher.isZalritoMode()) {
            // In zalrito mode the voucher must carry payment info with a destination, and INCOMM
            // vouchers a merchant.
            PaymentInfoDest requestPaymentInfo = voucher.getPaymentInfo().getPaymentDestInfo();
            String giftMsg;
            // Chooses the gift wording from the destination type. INCOMM inserts the merchant name
            // into the gift-card string, and any type not listed falls back to the generic gift
            // string.
            switch (requestPaymentInfo.getType()) {
                case PAYPAL:
                    giftMsg = res.getString(R.string.paypal_money_transfer2);
                    break;
                case INCOMM:
                    giftMsg = res.getString(R.string.x_gift_card, voucher.getMerchant().getName());
                    break;
                case VANILLA_VISA:
                    giftMsg = res.getString(R.string.vanilla_visa);
                    break;
                default:
                    giftMsg = res.getString(R.string.gift);
                    break;
            }
            // Format arguments go in this order: the gift wording, the deep link, then the
            // creator's first name. The resource string's placeholders must match that order.
            message = res.getString(R.string.i_started_a_race_the_first_person_to_cliam_my_zalrito_wins_a, giftMsg,
                    deepLinkUrl, voucher.getCreator().getFirstName());
        } else if (voucher.getPaymentMerchantInfo() != null &&
                voucher.getPaymentMerchantInfo().getType().equals(PaymentMerchantInfo.Type.PAYPAL)) {
            // Used only when merchant info is present and its type is PAYPAL. A null merchant info
            // falls through to the gift-card branch below rather than failing.
            message =
                    res.getString(R.string.hey_X_i_sent_you_a_paypal_money_transfer, toProfileFirstName) + "\n\n" +
                            res.getString(R.string.use_this_link_to_open_your_zalrito, deepLinkUrl);
        } else {
            // Greeting and link are two resource strings joined by a blank line. The greeting
            // takes the recipient first name, which may be null as described above.
            message =
                    res.getString(R.string.hey_X_i_sent_you_a_gift_card, toProfileFirstName) + "\n\n" +
                            res.getString(R.string.use_this_link_to_open_your_zalrito, deepLinkUrl);
        }

        return message;
    }

    /**
     * Reminder data holds only a message and a link. Title, subject and email addresses stay null.
     */
    public static com.zalrito.vouchrcommon.util.share.ShareActionData reminderShareActionDataWithInviteUrl(Voucher voucher, String deepLinkUrl) {
        return ShareActionData.builder()
                .setMessage(reminderMessageWithInviteUrl(voucher, deepLinkUrl))
                .setLink(deepLinkUrl).build();
    }

    public static String reminderMessageWithInviteUrl(Voucher voucher, String deepLinkUrl) {
        List<Long> receivers = voucher.getToField().getTo();
        boolean singleReceiver = (null != receivers && receivers.size() == 1);

        if (singleReceiver) {
            Engine.userManager().getProfile(receivers.get(0));
        }

        Resources res = Engine.getAppContext().getResources();
        String message;
        // Follows the same three-way choice as inviteMessageWithInviteUrl but uses no recipient
        // name. Every branch ends with the same download line, which carries the deep link.
        if (voucher.isZalritoMode()) {
            message =
                    res.getString(R.string.its_a_race_only_the_first_person_to_claim_my_zalrito_will_win) + "\n\n" +
                            res.getString(R.string.get_the_free_zalrito_app_to_open_your_gift, deepLinkUrl);
        } else if (voucher.getPaymentMerchantInfo() != null
                && voucher.getPaymentMerchantInfo().getType().equals(PaymentMerchantInfo.Type.PAYPAL)) {
            message =
                    res.getString(R.string.dont_forget_i_sent_you_a_paypal_money_transfer_to_buy_something_cool) + "\n\n" +
                            res.getString(R.string.get_the_free_zalrito_app_to_open_your_gift, deepLinkUrl);
        } else {
            message =
                    res.getString(R.string.dont_forget_i_sent_you_a_gift_card_to_buy_something_cool) + "\n\n" +
                            res.getString(R.string.get_the_free_zalrito_app_to_open_your_gift, deepLinkUrl);
        }

        return message;
    }

    public static String inviteMessage(Resources resources) {
        return resources.getString(R.string.invite_sms_string);
    }

    /**
     * ACTION_SENDTO with a mailto URI and an empty address lets the user's mail app handle the
     * intent. The invite body is HTML, so Html.fromHtml turns it into styled text before it is put
     * in EXTRA_TEXT.
     */
    public static Intent createInviteEmailIntent(Resources resources) {
        ShareActionData shareActionData = createInviteShareActionData(resources);

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.fromParts("mailto", "", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, shareActionData.getSubject());
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareActionData.getMessage()));

        return intent;
    }

    public static ShareActionData createInviteShareActionData(Resources resources) {
        String inviteMessage = resources.getString(R.string.invite_email_string);

        String subject = resources.getString(R.string.invite_email_subject);

        return ShareActionData.builder()
                .setMessage(inviteMessage)
                .setSubject(subject)
                .build();
    }

    /**
     * Sends as text/html through ACTION_SEND. EXTRA_EMAIL is set only when the address list is
     * non-null, and the subject and body are passed through even when they are null.
     */
    public static Intent createEmailIntent(Context context, ShareActionData shareActionData) {
        final String body = shareActionData.getMessage();
        final String subject = shareActionData.getSubject();
        final List<String> emailAddresses = shareActionData.getRecieverEmailAddresses();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        if (emailAddresses != null)
            intent.putExtra(Intent.EXTRA_EMAIL, emailAddresses.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));

        return intent;
    }


    /**
     * The subject is the reminder string, but the body comes from inviteMessageWithInviteUrl, so
     * it uses the invite wording with the recipient's name. Recipient addresses are collected from
     * the receivers' profiles.
     */
    public static com.zalrito.vouchrcommon.util.share.ShareActionData createReminderEmailShareActionData(Voucher voucher, String deepLinkUrl, Resources resources) {
        String reminderMessage = resources.getString(R.string.dont_forget_I_used_zalrito_to_send_you_a_gift);

        String body = MessengerUtils.inviteMessageWithInviteUrl(voucher, deepLinkUrl);

        ArrayList<String> emailArrayList = new ArrayList<String>();
        // A null receiver list is swapped for an empty one in the loop below. The result is then
        // an empty address list rather than null, so createEmailIntent still sets EXTRA_EMAIL.
        List<Long> reveivers = voucher.getToField().getTo();
        // One address per receiver id with a found profile, in receiver order; duplicates are kept.
        for (Long id : reveivers != null ? reveivers : new ArrayList<Long>()) {
            User user = Engine.userManager().getProfile(id);
            if (user != null)
                emailArrayList.add(user.getEmail());
        }

        return ShareActionData.builder()
                .setSubject(reminderMessage)
                .setMessage(body)
                .setLink(deepLinkUrl)
                .setRecieverEmailAddresses(emailArrayList).build();
    }

    /**
     * The title is the fixed app name and the caption comes from the app context. The message is
     * the voucher invite text, and the deep link is passed both inside that text and as its own
     * entry.
     */
    public static HashMap<FacebookManager.FB_MESSENGER_DATA, String> inviteFBMessenger(Voucher voucher, String deepLinkUrl) {
        String textBody = inviteMessageWithInviteUrl(voucher, deepLinkUrl);

        HashMap<FacebookManager.FB_MESSENGER_DATA, String> paramMap = new HashMap<>();
        paramMap.put(FB_MESSENGER_DATA.TITLE, "Zalrito");
        paramMap.put(FB_MESSENGER_DATA.CAPTION, Engine.getAppContext().getString(R.string.for_ios_and_android));
        paramMap.put(FB_MESSENGER_DATA.MESSAGE, textBody);
        paramMap.put(FB_MESSENGER_DATA.DEEP_LINK, deepLinkUrl);


        return paramMap;
    }


    /**
     * Copies fields from inviteFBMessengerShareActionData into map keys. The subject field holds
     * the caption, so it goes under CAPTION.
     */
    public static HashMap<FacebookManager.FB_MESSENGER_DATA, String> inviteFBMessenger(Resources resources) {
        ShareActionData shareActionData = inviteFBMessengerShareActionData(resources);

        HashMap<FacebookManager.FB_MESSENGER_DATA, String> paramMap = new HashMap<>();
        paramMap.put(FB_MESSENGER_DATA.TITLE, shareActionData.getTitle());
        paramMap.put(FB_MESSENGER_DATA.CAPTION, shareActionData.getSubject());
        paramMap.put(FB_MESSENGER_DATA.MESSAGE, shareActionData.getMessage());
        paramMap.put(FB_MESSENGER_DATA.DEEP_LINK, shareActionData.getLink());

        return paramMap;
    }

    /**
     * The link is the generic download deep link resource, not a voucher link. The caption is read
     * from the app context, while the title is fixed and the body and link come from the passed
     * resources.
     */
    public static com.zalrito.vouchrcommon.util.share.ShareActionData inviteFBMessengerShareActionData(Resources resources) {
        String title = "Zalrito";
        String caption = Engine.getAppContext().getString(R.string.for_ios_and_android);
        String textBody = resources.getString(R.string.invite_sms_string);
        String deepLinkUrl = resources.getString(R.string.download_deeplink);

        return ShareActionData.builder()
                .setTitle(title)
                .setSubject(caption)
                .setMessage(textBody)
                .setLink(deepLinkUrl).build();
    }


    /**
     * Mirrors the voucher invite map above, but the message is the reminder text without a
     * recipient name.
     */
    public static HashMap<FacebookManager.FB_MESSENGER_DATA, String> reminderFBMessenger(Voucher voucher, String deepLinkUrl) {
        String textBody = reminderMessageWithInviteUrl(voucher, deepLinkUrl);

        HashMap<FacebookManager.FB_MESSENGER_DATA, String> paramMap = new HashMap<>();
        paramMap.put(FB_MESSENGER_DATA.TITLE, "Zalrito");
        paramMap.put(FB_MESSENGER_DATA.CAPTION, Engine.getAppContext().getString(R.string.for_ios_and_android));
        paramMap.put(FB_MESSENGER_DATA.MESSAGE, textBody);
        paramMap.put(FB_MESSENGER_DATA.DEEP_LINK, deepLinkUrl);


        return paramMap;
    }

    /**
     * Builds the Messenger map, then copies it back into ShareActionData with CAPTION as the
     * subject. The result matches what reminderFBMessenger would send.
     */
    public static ShareActionData reminderShareActionDataFBMessenger(Voucher voucher, String deepLinkUrl) {
        HashMap<FacebookManager.FB_MESSENGER_DATA, String> paramMap = reminderFBMessenger(voucher, deepLinkUrl);

        return ShareActionData.builder()
                .setTitle(paramMap.get(FB_MESSENGER_DATA.TITLE))
                .setSubject(paramMap.get(FB_MESSENGER_DATA.CAPTION))
                .setMessage(paramMap.get(FB_MESSENGER_DATA.MESSAGE))
                .setLink(paramMap.get(FB_MESSENGER_DATA.DEEP_LINK)).build();
    }

    public static ZalritoActionSheet createReminderShareActionSheetForZalrito(final Voucher voucher, final Activity activity) {
        // The builder gets the activity directly; the later async callback reads resources from
        // the app context, as the activity may have finished by then.
        final WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        // The activity parameter still holds a strong reference here, so get() returns that same
        // activity to the builder.
        ZalritoActionSheet actionSheet = new ZalritoShareActionSheetBuilder(weakActivity.get())
                .setDelegate(new ZalritoActionSheet.ActionSheetListener() {
                    // Selection, failure and cancel events are ignored. All work for an option
                    // happens in getDataForZalritoActionSheetItem.
                    @Override
                    public void onActionSelectedForItem(ZalritoActionSheetItem item) {

                    }

                    @Override
                    public void onActionFailedForItem(ZalritoActionSheetItem item) {

                    }

                    @Override
                    public void getDataForZalritoActionSheetItem(final ZalritoActionSheetItem item, final ZalritoActionSheet.MessageCalculatedCallback callback) {

                        try {
                            // The link is generated asynchronously, and the result reaches the
                            // sheet later through callback.done or callback.error. The surrounding
                            // catch covers only exceptions thrown while starting the request.
                            Engine.gift().generateGiftInviteBranchURL(voucher.getId(), new Callback<String>() {
                                @Override
                                public void onSuccess(String deepLinkUrl) {

                                    ShareActionData data;

                                    // The item cookie must be a ShareOptions value. Email gets the
                                    // reminder subject, invite body and recipient addresses.
                                    // Messenger gets title, caption, message and link. Any other
                                    // option gets the reminder message with its link.
                                    switch ((ZalritoShareActionSheetBuilder.ShareOptions) item.getCookie()) {
                                        case SHARE_OPTION_EMAIL:
                                            data = createReminderEmailShareActionData(voucher, deepLinkUrl, Engine.getAppContext().getResources());
                                            break;
                                        case SHARE_OPTION_FB_MESSENGER:
                                            data = reminderShareActionDataFBMessenger(voucher, deepLinkUrl);
                                            break;
                                        default:
                                            data = reminderShareActionDataWithInviteUrl(voucher, deepLinkUrl);
                                    }
                                    if (data == null)
                                        throw new NullPointerException("ShareActionData data is null!");

                                    callback.done(data);
                                }
                                @Override
                                public void onError(Throwable err) {
                                    callback.error(err);
                                }
                            });
                        } catch (Exception e) {
                            callback.error(e);
                        }
                    }

                    @Override
                    public void onActionSheetCanceled() {

                    }
                }).build();

        return actionSheet;
    }

    /**
     * Unlike the reminder sheet, no link is fetched: data is built at selection time from the
     * activity's resources. If the activity has been collected by then, get() returns null, and
     * the resulting exception is reported through callback.error.
     */
    public static ZalritoActionSheet createInviteShareActionSheet(final Activity activity) {
        final WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        ZalritoActionSheet actionSheet = new ZalritoShareActionSheetBuilder(weakActivity.get())
                .setDelegate(new ZalritoActionSheet.ActionSheetListener() {
                    @Override
                    public void onActionSelectedForItem(ZalritoActionSheetItem item) {

                    }

                    @Override
                    public void onActionFailedForItem(ZalritoActionSheetItem item) {

                    }

                    @Override
                    public void getDataForZalritoActionSheetItem(ZalritoActionSheetItem item, ZalritoActionSheet.MessageCalculatedCallback callback) {
                        ShareActionData data;

                        try {
                            switch ((ZalritoShareActionSheetBuilder.ShareOptions) item.getCookie()) {
                                case SHARE_OPTION_EMAIL:
                                    data = createInviteShareActionData(weakActivity.get().getResources());
                                    break;
                                case SHARE_OPTION_FB_MESSENGER:
                                    data = inviteFBMessengerShareActionData(weakActivity.get().getResources());
                                    break;
                                default:
                                    // Options other than email and Messenger get only the SMS
                                    // invite text, with no subject, title or link.
                                    data = ShareActionData.builder()
                                            .setMessage(inviteMessage(weakActivity.get().getResources()))
                                            .build();
                            }

                            if (data == null)
                                throw new NullPointerException("ShareActionData data is null!");

                            callback.done(data);

                        } catch (Exception e) {
                            // Any exception here, including a cookie that is not a ShareOptions,
                            // goes to the sheet as an error instead of propagating.
                            callback.error(e);
                        }
                    }

                    @Override
                    public void onActionSheetCanceled() {

                    }
                }).build();

        return actionSheet;
    }





}
