package com.zalrito.vouchrcommon.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.util.List;

/**
 * ZalritoActionSheet will show a dialog from bottom of screen to user with different items in a scrollable list.
 */
public class ZalritoActionSheet extends Dialog implements ItemClickListener {

    /**
     * Listener which handles different action sheet methods when a user navigate
     */
    public interface ActionSheetListener {


        /**
         * Method is called with the item to load its data. i.e. icon url for item. Calling code can make a call and return the item
         * @param item the item to pull data for
         * @param callback the callback to respond to
         */
        void getDataForZalritoActionSheetItem(ZalritoActionSheetItem item, MessageCalculatedCallback callback);

        /**
         * Action sheet canceled callback. User decide do not perform any action.
         */
        void onActionSheetCanceled();

        /**
         * Method will be invoked when an {@link ZalritoActionSheetItem} is selected from list
         * @param item selected item
         */
        void onActionSelectedForItem(ZalritoActionSheetItem item);

        /**
         * Method will be called if loading the data for the selected item fails
         * @param item the item that failed processing
         */
        void onActionFailedForItem(ZalritoActionSheetItem item);
    }

    // Adapter to render list items
    private ActionSheetListAdapter adapter;

    // List of ZalritoActionSheetItem items which should be shown in dialog
    private List<ZalritoActionSheetItem> items;

    // Title of action sheet
    private String title;

    // Listener to detect user interaction
    private ActionSheetListener actionSheetListener;

    /**
     * Creates ActionSheet Dialog. Should not call this public constructor directly.
     *
     * @param context
     * @param title
     * @param items
     * @param actionSheetListener
     */
    public ZalritoActionSheet(final Context context, final String title, final List<ZalritoActionSheetItem> items, final ActionSheetListener actionSheetListener) {
        // Layout, width and gravity are set in onCreate; the constructor only stores its
        // arguments.
        super(context, R.style.iOSActionSheet);
        this.title = title;
        this.items = items;
        this.actionSheetListener = actionSheetListener;
    }

    /**
     * Method will be invoked when an {@link ZalritoActionSheetItem} is selected from list
     * @param item selected {@link ZalritoActionSheetItem}
     */
    @Override
    public void onItemClicked(final ZalritoActionSheetItem item) {
        // With no listener, a click does nothing: no data is loaded and the sheet stays open.
        if(actionSheetListener != null) {
            // The sheet stays open until the listener answers through done or error, which may
            // come later.
            actionSheetListener.getDataForZalritoActionSheetItem(item, new MessageCalculatedCallback() {
                @Override
                public void done(final Object data) {
                    // The item's own listener gets the loaded data, not the item's cookie, even
                    // though its parameter is named cookie.
                    if (item.getClickListener() != null) {
                        item.getClickListener().onClick(data);
                    }

                    // The listener hears of the selection before the sheet is dismissed.
                    if (actionSheetListener != null) {
                        actionSheetListener.onActionSelectedForItem(item);
                        dismiss();
                    }
                }

                @Override
                public void error(final Throwable t) {
                    // On failure the item's own click listener is never called.
                    if (actionSheetListener != null) {
                        actionSheetListener.onActionFailedForItem(item);
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zalrito_action_sheet);

        // Must follow setContentView: binding looks the views up in the window, and every bound
        // field is null until then.
        ButterKnife.bind(this);

        cancelBtn.setOnTouchListener(new SpringTouchListener());

        //
        // Setting dialog width to be equal to screen
        //
        getWindow().getAttributes().width = ViewUtil.getWindowSize(getContext()).x;

        //
        // Setting dialog gravity
        //
        getWindow().setGravity(Gravity.BOTTOM);

        //
        // Setting dialog height
        //
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Places sheetOptions one window height down, then animates it back to its layout position
        // (translationY 0) so it slides up from the bottom.
        sheetOptions.setY(ViewUtil.getWindowSize(getContext()).y);
        sheetOptions.animate().translationY(0);
        // The content frame fades in from fully transparent; it also serves as the outside area
        // whose tap cancels the sheet.
        actionSheetContentFrame.setAlpha(0);
        actionSheetContentFrame.animate().alpha(1);

        // Initializing view
        initUI();
    }

    /**
     * Should initialize all view
     */
    private void initUI() {

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sheetOptionListView.setLayoutManager(layoutManager);
        adapter = new ActionSheetListAdapter(items, this);
        sheetOptionListView.setAdapter(adapter);

        final String defaultTitle = getContext().getResources().getString(R.string.send_by);
        // Only a null title falls back to the send_by string; an empty title is shown as is.
        titleTextView.setText(title != null ? title : defaultTitle);

        adapter.notifyDataSetChanged();
    }

    @BindView(R.id.sheetOptionListView)
    protected RecyclerView sheetOptionListView; // RecyclerView object which will be holding list items.

    @BindView(R.id.sheetTitleTextView)
    protected TextView titleTextView; // TextView holding title of ActionSheet

    @BindView(R.id.sheetCancelButton)
    protected TextView cancelBtn; // Cancel button


    @BindView(R.id.actionSheetContentFrame)
    protected ViewGroup actionSheetContentFrame;

    protected
    @BindView(R.id.sheetOptions)
    ViewGroup sheetOptions;

    /**
     * Called when the user clicks on Cancel button. Informs listener and dismiss ActionSheet
     */
    @OnClick({R.id.sheetCancelButton, R.id.actionSheetContentFrame})
    protected void cancelButtonClicked() {
        if(actionSheetListener != null) {
            actionSheetListener.onActionSheetCanceled();
            dismiss();
        }
    }


    /**
     * Builder class to build ActionSheet view
     */
    public static class Builder {

        private String title;
        private List<ZalritoActionSheetItem> items;
        private Context context;
        private ActionSheetListener listener;

        /**
         * Instances come only from init().
         */
        private Builder() {}

        public static Builder init() {
            return new Builder();
        }

        public Builder setContext(final Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder setActionSheetItems(final List<ZalritoActionSheetItem> items) {
            this.items = items;
            return this;
        }

        public Builder setActionSheetListener(final ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unset fields are passed as null: a null title shows the default, and a null listener
         * leaves the sheet unable to act on a click or a cancel.
         */
        public ZalritoActionSheet build() {
            return new ZalritoActionSheet(context, title, items, listener);
        }
    }

    /**
     * Answers a getDataForZalritoActionSheetItem request; either method dismisses the sheet when
     * a listener is set.
     */
    public interface MessageCalculatedCallback {
        void done(Object data);

        void error(Throwable t);
    }
}
