/*
 * Builds error alert dialogs. One overload returns an unbuilt generic builder the caller can still
 * change, one gives fixed purchase-failure text, and one picks text from an Error object. In all
 * three the neutral button first forwards the click to the caller's listener and then cancels the
 * dialog.
 */
package com.zalrito.vouchrcommon.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.payment.PaymentError;

/**
 * Create common dialog box for different scenarios
 */
public class AlertDialogBuilder {

    /**
     * Returns the Builder rather than a created dialog, so callers can add buttons or change text
     * before calling create().
     */
    public static AlertDialog.Builder build(Context context, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(R.string.uh_oh_something_went_wrong)
                .setNeutralButton(R.string.got_it, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                      // The caller's listener runs before cancel(), so it still sees the dialog
                      // open. It gets the same dialog and button id Android passed in.
                      onClickListener.onClick(dialog,id);
                      dialog.cancel();
                    }
                });
        return builder;

    }

    /**
     * Builds the dialog shown when a purchase can't be completed
     */
    public static AlertDialog build(PaymentError paymentError, Context context, DialogInterface.OnClickListener onClickListener) {
        // The PaymentError argument is not read. The title and message are always the fixed
        // purchase-failure strings, with a "done" button.
        final String userErrorMsgTitle;
        userErrorMsgTitle = context.getString(R.string.cant_complete_your_purchase);
        final String userErrorMsg = context.getString(R.string.to_resolve_issue_please_contact_email);
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(userErrorMsgTitle)
                .setMessage(userErrorMsg)
                .setNeutralButton(R.string.done, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onClickListener.onClick(dialog,id);
                        dialog.cancel();
                    }
                });
        dialog = builder.create();
        return dialog;
    }

    /**
     * Based on the nature of the error, popup different alert dialog box
     */
    public static AlertDialog build(com.zalrito.vouchrcommon.engine.obj.error.Error error, Context context, DialogInterface.OnClickListener onClickListener){
        final String userErrorMsgTitle;
        final String userErrorMsg;
        // Defaults to "got it". Only code 9100 below replaces it.
        String buttonText = context.getString(R.string.got_it);

        // Server-supplied text is used only when both the title and the detail are non-empty. If
        // either is missing, both come from the code table. For example, a title with an empty
        // detail and code 7002 shows the "opening soon" strings, not the server title.
        if(TextUtils.isEmpty(error.getDisplayDetail()) || TextUtils.isEmpty(error.getDisplayTitle())){
            switch(error.getCode()){
                case 3004:
                    userErrorMsgTitle = context.getString(R.string.update_supriise);
                    userErrorMsg = context.getString(R.string.you_need_to_update_the_latest_version);
                    break;
                case 1009:
                    userErrorMsgTitle = context.getString(R.string.send_yourself_error_title);
                    userErrorMsg = context.getString(R.string.you_can_send_free_gift);
                    break;
                case 9100:
                    userErrorMsgTitle = context.getString(R.string.cant_complete_your_purchase);
                    userErrorMsg = context.getString(R.string.to_resolve_issue_please_contact_email);
                    // 9100 gives the same title, message and "done" button as the purchase-failure
                    // overload above.
                    buttonText = context.getString(R.string.done);
                    break;
                case 7000:
                    userErrorMsgTitle = context.getString(R.string.limit_1_per_customer);
                    userErrorMsg = context.getString(R.string.you_already_a_free_gift_with_this_promo);
                    break;
                // 7001 and 7003 fall through to share the "promo expired" text.
                case 7001:
                case 7003:
                    userErrorMsgTitle = context.getString(R.string.promo_expired);
                    userErrorMsg = context.getString(R.string.sorry_all_the_gifts_in_this_promo_have_been_claimed);
                    break;
                case 7002:
                    userErrorMsgTitle = context.getString(R.string.opening_soon);
                    userErrorMsg = context.getString(R.string.this_gift_promo_has_not_started);
                    break;
                default:
                    userErrorMsgTitle = context.getString(R.string.error);
                    // Unknown codes get a generic title and use the error's own message, falling
                    // back to the generic "something went wrong" text when that message is empty.
                    userErrorMsg = TextUtils.isEmpty(error.getMessage()) ? context.getString(R.string.uh_oh_something_went_wrong) : error.getMessage();
                    break;
            }
        }else{
            userErrorMsg = error.getDisplayDetail();
            userErrorMsgTitle = error.getDisplayTitle();
        }

        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(userErrorMsgTitle)
                .setMessage(userErrorMsg)
                .setNeutralButton(buttonText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onClickListener.onClick(dialog,id);
                        dialog.cancel();
                    }
                });
        dialog = builder.create();
        return dialog;
    }

}
