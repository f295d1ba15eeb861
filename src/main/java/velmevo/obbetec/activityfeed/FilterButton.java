/*
 * Provides the header control of the activity feed. It inflates its layout, binds its child views,
 * and shows the current filter label along with a normal, empty or error layout. Tapping the
 * filter button or "try again" opens a four-option dialog. Picking an option updates the filter
 * type and label, shows a spinner and asks the ClickListener to reload. The last state passed to
 * giftFeedState sets isError, which decides which spinner appears on the next pick.
 */
package velmevo.obbetec.activityfeed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.obbetec.alpha.obbetec.R;

public class FilterButton extends FrameLayout {

    @BindView(R.id.activityFilter)
    protected LinearLayout activityFilter;
    @BindView(R.id.btnFilter)
    protected LinearLayout btnFilter;
    @BindView(R.id.btnFilterText)
    protected TextView btnFilterText;
    @BindView(R.id.progressBarFilter)
    protected ProgressBar progressBar;

    //supporting null feeds view
    @BindView(R.id.buttonLayout)
    protected LinearLayout normalState;
    @BindView(R.id.errorState)
    protected LinearLayout errorState;
    @BindView(R.id.activityFeedErrorMessage)
    protected TextView errorMessage;
    @BindView(R.id.emptyGiftFeed)
    protected TextView emptyGiftFeed;
    @BindView(R.id.loadingSpinnerRetryGiftRetrieval)
    protected ProgressBar loadingSpinnerRetryGiftRetrieval;

    /**
     * Set to true by the ERROR and EMPTY states and to false by NORMAL. When true, the next filter
     * pick shows loadingSpinnerRetryGiftRetrieval instead of progressBar.
     */
    private boolean isError = false;
    /**
     * Stays ALL until the user picks an option in the dialog.
     */
    private Type filter = Type.ALL;

    private ClickListener clickListener;

    /**
     * The listener must not be null, because every dialog selection calls it without a check.
     */
    public FilterButton(Context context, ClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        init();
    }

    public void init() {
        // Binding has to follow inflation, because the bound ids are looked up among the children
        // just inflated.
        inflate(getContext(), R.layout.btn_filter_activity_feed, this);
        ButterKnife.bind(this);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public ProgressBar getLoadingSpinnerRetryGiftRetrieval() {
        return loadingSpinnerRetryGiftRetrieval;
    }

    public Type getFilterType() {
        return filter;
    }

    protected String getText() {
        return btnFilterText.getText().toString();
    }

    protected void setText(String text) {
        btnFilterText.setText(text);
    }

    /**
     * If the label equals the gift_cards string, the label is inserted into the formatted message;
     * any other label gets the generic "unable to grab your feed" message.
     */
    private void setErrorMessage(CharSequence text) {
        if (text.equals(getContext().getString(R.string.gift_cards)))
            errorMessage.setText(getContext().getString(R.string.sorry_we_were_unable_to_retrieve_your_x_please_try_again, text));
        else
            errorMessage.setText(R.string.sorry_we_were_unable_to_grab_your_feed_please_try_again);
    }

    /**
     * NORMAL takes the default branch. ERROR hides the normal and empty views, while EMPTY keeps
     * the normal row visible above the empty-feed text.
     */
    public void giftFeedState(FeedState feedState) {
        switch (feedState){
            case ERROR:
                errorState.setVisibility(VISIBLE);
                normalState.setVisibility(GONE);
                emptyGiftFeed.setVisibility(GONE);
                isError = true;
                // The error text is chosen from the current filter label.
                setErrorMessage(btnFilterText.getText());
                break;
            case EMPTY:
                emptyGiftFeed.setVisibility(VISIBLE);
                normalState.setVisibility(VISIBLE);
                errorState.setVisibility(GONE);
                // EMPTY also counts as an error here, so a retry after an empty result uses the
                // retry spinner.
                isError = true;
                // The gift-cards filter gets the gift-card empty text; every other filter gets the
                // "sent" empty text.
                if (btnFilterText.getText().equals(getContext().getString(R.string.gift_cards)))
                    emptyGiftFeed.setText(getContext().getString(R.string.when_you_receive_a_gift_card));
                else
                    emptyGiftFeed.setText(getContext().getString(R.string.when_youve_sent_a_zalrito));
                break;
            default:
                normalState.setVisibility(VISIBLE);
                emptyGiftFeed.setVisibility(GONE);
                errorState.setVisibility(GONE);
                isError = false;
                break;
        }
    }

    @OnClick({R.id.btnTryAgain, R.id.btnFilter})
    public void btnClick() {
        // The array order fixes the dialog index: 0 All, 1 Sent, 2 Received, 3 Gift cards. Index 0
        // reaches the default branch and yields ALL.
        final CharSequence[] options = { getContext().getString(R.string.all), getContext().getString(R.string.sent),
                getContext().getString(R.string.received), getContext().getString(R.string.gift_cards) };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                String text;
                switch (item) {
                    case 1:
                        filter = Type.SENT;
                        text = getContext().getString(R.string.sent);
                        break;
                    case 2:
                        filter = Type.RECEIVED;
                        text = getContext().getString(R.string.received);
                        break;
                    case 3:
                        filter = Type.GIFT_CARDS;
                        text = getContext().getString(R.string.gift_cards);
                        break;
                    default:
                        filter = Type.ALL;
                        text = getContext().getString(R.string.all);
                        break;
                }
                setText(text);
                if(isError)
                    loadingSpinnerRetryGiftRetrieval.setVisibility(VISIBLE);
                else
                    progressBar.setVisibility(VISIBLE);
                // filter is assigned before this call, so getFilterType() returns the new choice
                // inside filterActivities.
                clickListener.filterActivities(progressBar);
            }
        });
        builder.show();
    }

    /**
     * Receives the reload request after each dialog selection.
     */
    public interface ClickListener {
        void filterActivities(ProgressBar progressBar);
    }

    public enum Type {SENT, RECEIVED, GIFT_CARDS, ALL}

    public enum FeedState{ NORMAL, EMPTY, ERROR};
}
