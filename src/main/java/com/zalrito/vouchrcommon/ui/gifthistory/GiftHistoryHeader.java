/*
 * Profile header view showing a user's avatar and cover photo, a credit line for the signed-in
 * user, and two tab buttons for received and created gifts. Every constructor runs init, so the
 * views are inflated and bound before any setter is used. setProfile passes its user to setUser
 * and rewrites both tab labels with counts. A tab click goes through onTabClick, which logs an
 * analytics event, then setSelectedTab, which recolours the buttons and notifies the listener.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.PaymentSource;
import com.zalrito.vouchrcommon.engine.obj.Profile;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.ui.gifthistory.GiftHistoryFragment.ProfileTab;
import com.zalrito.vouchrcommon.util.Util;

import java.text.NumberFormat;

public class GiftHistoryHeader extends FrameLayout implements ProfileHeader {
    @BindColor(R.color.zalrito_turqoise)
    protected int tabSelectedColor;
    @BindColor(R.color.black)
    protected int tabUnselectedColor;
    @BindView(R.id.btnRecieved)
    protected Button receivedTabButton;
    @BindView(R.id.btnCreated)
    protected Button createdTabButton;
    @BindView(R.id.creditView) protected TextView creditView;
    @BindView(R.id.profileAvatar) protected ProfileWebImage profileImageView;
    @BindView(R.id.tabButtons) protected View tabButtonView;
    @BindView(R.id.coverPhotoImage) protected WebImage headerImageView;

    /**
     * Must be set before any tab is selected, since setSelectedTab calls it with no check.
     */
    private TabClickListener tabClickListner;
    private ProfileTab selectedTab;

    @Override
    public void setOnTabClickedListener(TabClickListener tabClickListener) {
        this.tabClickListner = tabClickListener;
    }

    public GiftHistoryHeader(Context context) {
        super(context);
        init();
    }

    public GiftHistoryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftHistoryHeader(Context context, AttributeSet attrs,
                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before binding, because the bound views exist only once the layout
        // has been attached as children of this view.
        inflate(getContext(), R.layout.profile_header, this);
        ButterKnife.bind(this);
        creditView.setTypeface(Util.getDefaultFontMedium());

        profileImageView.setBorderStyle(ProfileWebImage.BorderStyle.WhiteBorderThick);
        creditView.setVisibility(GONE);
    }

    /**
     * Fills the string resource with the count, then enlarges by 1.25x and bolds the text before
     * the first newline. For example, a format with a line break after %s, filled with "12", gives
     * a countLineSize of 2, so only "12" is styled. The resource needs a newline: without one,
     * indexOf returns -1 and setSpan rejects the negative end.
     */
    private void changeTabText(Button button, int stringResID, String countString) {
        String buttonText = String.format(getContext().getString(stringResID), countString);

        int countLineSize = buttonText.indexOf('\n');

        SpannableString spanString = new SpannableString(buttonText);
        spanString.setSpan(new RelativeSizeSpan(1.25f), 0, countLineSize, 0);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, countLineSize, 0);

        button.setLineSpacing(1.0f, 1.15f);
        button.setText(spanString);
        button.setTypeface(Util.getDefaultFont());
    }

    /**
     * Only RECEIVED and CREATED change colours; any other value, null included, is still stored
     * and passed to the listener. A direct call selects a tab without logging analytics.
     */
    public void setSelectedTab(ProfileTab profileTab) {
        if (profileTab == ProfileTab.RECEIVED) {
            receivedTabButton.setTextColor(tabSelectedColor);
            createdTabButton.setTextColor(tabUnselectedColor);
        }
        else if (profileTab == ProfileTab.CREATED) {
            createdTabButton.setTextColor(tabSelectedColor);
            receivedTabButton.setTextColor(tabUnselectedColor);
        }

        this.selectedTab = profileTab;
        this.tabClickListner.onTabClicked(profileTab);
    }

    @OnClick(R.id.btnRecieved)
    protected void receivedTabClicked() {
        onTabClick(ProfileTab.RECEIVED);
    }

    @OnClick(R.id.btnCreated)
    protected void createdTabClicked() {
        onTabClick(ProfileTab.CREATED);
    }

    /**
     * CREATED is tracked as the sent event, matching the profile_sent label on that button; every
     * other value is tracked as received.
     */
    public void onTabClick(ProfileTab profileTab) {
        if (profileTab == ProfileTab.CREATED) {
            Engine.analyticsManager().track("Profile_sent_clicked", null);
        }
        else {
            Engine.analyticsManager().track("Profile_received_clicked", null);
        }

        setSelectedTab(profileTab);
    }

    @Override
    public void setUser(User user) {
        // A null user changes nothing, so the previous avatar, cover and credit state stay in
        // place.
        if (user != null) {
            profileImageView.setUser(user);
            headerImageView.setUrl(user.getCoverPhoto(), R.drawable.wrapper07);

            boolean isSelf = Engine.userManager().isSelf(user);
            // For any other user the credit view is not touched; it starts GONE from init.
            if (isSelf) {
                // is self

                // credits
                PaymentSource creditSource = user.getSource("credit");
                if (creditSource != null) {
                    double awarded = creditSource.getAwarded();
                    double balance = creditSource.getBalance();
                    String currency = creditSource.getCurrency();

                    // Visibility depends on credit ever awarded, not on the balance. A user who
                    // was awarded credit and has spent it all still sees a zero balance.
                    if (awarded > 0) {
                        creditView.setVisibility(VISIBLE);

                        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance();

                        // The full balance is formatted, so a balance of 12.75
                        // shows as "$12.75" in a US locale.
                        String formattedAmount = currencyFormatter.format(balance);

                        String creditText = Engine.settingsManager().stringResourceForKey(getContext(), "profile_credit_format");
                        // The currency symbol in the formatted amount comes from the device locale
                        // through getCurrencyInstance. The source's currency value is passed
                        // separately as the second format argument.
                        creditText = String.format(creditText, formattedAmount, currency);
                        creditView.setText(creditText);
                    }
                    else {
                        creditView.setVisibility(GONE);
                    }
                }
                else {
                    creditView.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void setProfile(Profile profile) {
        // Without a profile, both tabs show a dash and the user section is left as it was.
        String receivedCount = "-";
        String createdCount = "-";

        if (profile != null) {
            setUser(profile.getUser());
            receivedCount = String.valueOf(profile.getGiftsReceivedCount());
            createdCount = String.valueOf(profile.getGiftsCreatedCount());
        }

        changeTabText(receivedTabButton, R.string.profile_received, receivedCount);
        changeTabText(createdTabButton, R.string.profile_sent, createdCount);
    }
}
