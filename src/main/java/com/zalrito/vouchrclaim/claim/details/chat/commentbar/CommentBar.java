/*
 * Holds the actions behind a conversation's input bar: sending a typed comment, choosing a photo
 * source from an action sheet, and carrying out items picked from a more-options menu, such as
 * removing or reporting a voucher. Subclasses supply the voucher, the popup menu and the layout.
 * Callers must set a camera manager before photo items are tapped and a rename listener before the
 * rename option is chosen. Results come back through engine callbacks and appear as dialogs or
 * toasts.
 */
package com.zalrito.vouchrclaim.claim.details.chat.commentbar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrclaim.claim.details.chat.ZalritoColorListener;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheet;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheetItem;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class CommentBar extends FrameLayout implements ZalritoColorListener {

    /**
     * Set by setCameraOpsManager; each photo source in the action sheet calls it when tapped, so
     * it must be set by then.
     */
    private CameraOpsManager cameraOpsManager;
    /**
     * Used only by the rename option, and it is not checked for null there.
     */
    private RenameConversationListener renameConversationListener;

    public CommentBar(@NonNull Context context) {
        this(context, null);
    }

    public CommentBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps a menu item id to its action; an id that matches none of the four cases does nothing.
     * The zalritoId is used only for removal and reporting.
     */
    public void showMoreOptionResultDialog(int itemId, final long zalritoId) {
        switch (itemId) {
            case ZalritoDetailActivity.REMOVE_VOUCHER_REQUEST:
                deleteObbetec(zalritoId);
                break;
            case ZalritoDetailActivity.REPORT_INAPPROPRIATE_GIFT:
                reportGift(zalritoId);
                break;
            case ZalritoDetailActivity.REQUEST_HELP:
                // Help opens the activity named by the engine's help intent, started from this
                // view's context.
                Intent intent = Engine.getHelpIntent(getContext());
                getContext().startActivity(intent);
                break;
            case ZalritoDetailActivity.RENAME_CONVERSATION:
                renameConversationListener.renameConversation();
        }
    }

    public void setCameraOpsManager(CameraOpsManager cameraOpsManager) {
        this.cameraOpsManager = cameraOpsManager;
    }

    public void setRenameConversationListener(RenameConversationListener renameConversationListener) {
        this.renameConversationListener = renameConversationListener;
    }

    /**
     * Shows an informational dialog whose single OK button only dismisses it.
     */
    private void displayMoreOptionResultDialog(String title, String messageBody) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(messageBody)
                .setTitle(title)
                .setPositiveButton(getContext().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    private void reportGift(final long zalritoId) {
        // On success the user sees a dialog with the review title and body; on failure only a long
        // toast appears, with no retry.
        Engine.giftManager().reportVoucher(zalritoId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                displayMoreOptionResultDialog(getContext().getString(R.string.frag_title_for_review), getContext().getString(R.string.frag_msg_body_for_review));
            }

            @Override
            public void onError(Throwable err) {
                Toast.makeText(getContext(), R.string.error_reporting_gift_please_try_again_later, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Asks for confirmation first; only the Delete button sends the removal request, and Cancel
     * just dismisses the dialog.
     */
    private void deleteObbetec(final long zalritoId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder
                .setTitle(getContext().getString(R.string.delete))
                .setMessage(getContext().getString(R.string.remove_confirm_body))
                .setPositiveButton(getContext().getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, int i) {
                        Engine.giftManager().removeVoucher(zalritoId, new Callback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // Dismisses the dialog when the engine reports success; on failure
                                // a short toast is shown instead.
                                dialogInterface.dismiss();
                            }

                            @Override
                            public void onError(Throwable err) {
                                Toast.makeText(getContext(), R.string.remove_zalrito_gift_failed, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                })
                .setNegativeButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Ignores the color, so the bar keeps its own styling.
     */
    @Override
    public void setZalritoMainColor(@ColorRes int colorResId) {

    }

    /**
     * Returns true only when the action is Send, the text is non-empty and a voucher is set, and
     * the caller then treats the editor action as consumed; in any other case it returns false and
     * posts nothing.
     */
    public boolean sendMessage(final TextView v, int actionId) {

        HashMap<String, String> metadata = new HashMap<>();
        final String message = v.getText().toString();
        metadata.put("message", message);
        metadata.put("messageLength", String.valueOf(message.length()));

        // The tracking event fires for every editor action, before the send checks, so it also
        // records actions that post nothing; for the text "hi" the metadata holds message "hi" and
        // messageLength "2".
        Engine.analyticsManager().track("Conversation_Send_Message", metadata);

        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_SEND
                && v.getText().toString().length() > 0
                && getVoucher() != null) {
            // The voucher id comes from the subclass's getVoucher, checked non-null just above.
            Engine.zalritoConversation().postComment(getVoucher().getId(), v.getText().toString(), new Callback<ZalritoConversation>() {
                @Override
                public void onSuccess(ZalritoConversation data) {

                }

                @Override
                public void onError(Throwable err) {
                    // Restores the sent text only if the field is still empty, so anything typed
                    // since the send is not overwritten.
                    if (v.getText().length() == 0) {
                        v.setText(message);
                    }
                }
            });
            // The field is cleared as soon as the request is issued; on failure the message is
            // put back if the field is still empty.
            v.setText(null);
            handled = true;
        }
        return handled;
    }

    /**
     * Builds up to four photo sources and shows them in an action sheet; every tap delegates to
     * cameraOpsManager.
     */
    public void addPhotoToZalrito() {

        Engine.analyticsManager().track("Conversation_Add_Photo_Tapped", null);

        List<ZalritoActionSheetItem> actionSheetItems = new ArrayList<>();

        ZalritoActionSheetItem gallery = ZalritoActionSheetItem
                .builder()
                .setLeftImageId(R.drawable.choose_existing)
                .setTitle(getResources().getString(R.string.choose_existing))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object object) {
                        cameraOpsManager.launchImageGalleryActivity();
                    }
                })
                .build();

        ZalritoActionSheetItem giphy = ZalritoActionSheetItem
                .builder()
                .setLeftImageId(R.drawable.giphy)
                .setTitle(getResources().getString(R.string.giphy))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object object) {
                        cameraOpsManager.launchGiphySearch();
                    }
                })
                .build();

        ZalritoActionSheetItem camera = ZalritoActionSheetItem
                .builder()
                .setLeftImageId(R.drawable.take_photo)
                .setTitle(getResources().getString(R.string.take_photo))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object object) {
                        cameraOpsManager.launchImageCameraActivity(false);
                    }
                })
                .build();

        ZalritoActionSheetItem google = ZalritoActionSheetItem
                .builder()
                .setLeftImageId(R.drawable.google_image)
                .setTitle(getResources().getString(R.string.search_google_images))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object object) {
                        // Starts the image search with an empty query string.
                        cameraOpsManager.launchGoogleImageSearchActivity("");
                    }
                })
                .build();

        // The sheet order is image search, then Giphy when the claim config enables it, then
        // gallery and camera, giving three or four items.
        actionSheetItems.add(google);

        if(Engine.getClaimConfig().isGiphyEnabled())
            actionSheetItems.add(giphy);

        actionSheetItems.add(gallery);
        actionSheetItems.add(camera);

        ZalritoActionSheet.Builder.init()
                .setContext(getContext())
                .setActionSheetItems(actionSheetItems)
                .setTitle(getResources().getString(R.string.add_photo))
                .setActionSheetListener(new ZalritoActionSheet.ActionSheetListener() {
                    @Override
                    public void getDataForZalritoActionSheetItem(ZalritoActionSheetItem item, ZalritoActionSheet.MessageCalculatedCallback callback) {
                        // Answers the sheet's data request at once with null, so no item carries
                        // extra data.
                        callback.done(null);
                    }

                    @Override
                    public void onActionSelectedForItem(ZalritoActionSheetItem item) {

                    }

                    @Override
                    public void onActionFailedForItem(ZalritoActionSheetItem item) {

                    }

                    @Override
                    public void onActionSheetCanceled() {

                    }
                })
                .build()
                .show();
    }

    public abstract PopupMenu getPopupMenu();

    /**
     * The voucher set here is what sendMessage reads through getVoucher.
     */
    public abstract void setVoucher(Voucher voucher);

    public abstract Voucher getVoucher();
}
