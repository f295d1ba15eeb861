/*
 * Card view for one activity-feed voucher. setData stores the voucher and fills every bound view
 * from it: the wrapping-paper banner, a headline image and name, the last comment's sender, text
 * and relative date, read or unread styling, and a status banner chosen by getStatusBanner. The
 * status-banner helpers read the stored voucher field, so they work only after setData. A spring
 * touch listener shrinks the wrapping paper while the card is pressed.
 */
package velmevo.obbetec.activityfeed;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.obbetec.alpha.obbetec.R;

import com.facebook.rebound.Spring;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.Voucher;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.FontUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.string.StringFormatUtil;

import java.util.Date;

public class GiftsFeedItem extends FrameLayout {

    /**
     * These fields are filled by ButterKnife.bind in init and stay null until then, so the
     * inflated layout must contain every id below.
     */
    @BindView(R.id.wrappingPaperBanner)
    protected WebImage wrappingPaperBanner;

    @BindView(R.id.creatorImage)
    protected ProfileWebImage creatorImage;

    @BindView(R.id.zalritoName)
    protected TextView zalritoName;

    @BindView(R.id.commentProfileImage)
    protected ProfileWebImage lastCommentImage;

    @BindView(R.id.lastCommentName)
    protected TextView lastCommentName;

    @BindView(R.id.lastCommentText)
    protected TextView lastCommentText;

    @BindView(R.id.lastCommentDate)
    protected TextView lastCommentDate;

    @BindView(R.id.trophy)
    protected ImageView trophy;

    @BindView(R.id.status_banner)
    protected LinearLayout statusBanner;

    @BindView(R.id.voucherStatusBanner)
    protected TextView voucherStatusBanner;

    @BindView(R.id.iconContribute)
    protected ImageView iconContribute;

    /**
     * 2592000000 is 30 × 24 × 60 × 60 × 1000. parsePreciseDateShort compares it with the absolute
     * value from Util.dateDiffInValue to decide whether a second time unit is shown.
     */
    private static final long ONE_MONTH = 2592000000L;

    /**
     * COURSE and FINE index both the split tokens and the returned pair. DECORATE_TEXT is used
     * only as a token-count threshold.
     */
    private static final int COURSE =0;
    private static final int FINE = 1;
    private static final int DECORATE_TEXT =2;

    /**
     * Set by setData and read by getStatusBanner, unwrapDateInFuture, getUnwrapDate and
     * parsePreciseDateShort.
     */
    private Voucher voucher;

    public GiftsFeedItem(@NonNull Context context) {
        super(context);
        init();
    }

    private static float MIN_SCALE = 0.95f;

    /**
     * Binding must follow inflation so that the ids exist in this view.
     */
    public void init() {

        inflate(getContext(), R.layout.layout_activity_feed_cards, this);
        ButterKnife.bind(this);

        setOnTouchListener(new SpringTouchListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float val = (float) spring.getCurrentValue();
                // Maps the spring value to a scale linearly. A value of 0 gives 1.0, 1 gives
                // MIN_SCALE 0.95, and 0.5 gives 1 − 0.05 × 0.5 = 0.975. Only the banner scales,
                // not the whole card.
                float scale = 1f - (1f - MIN_SCALE) * val;

                wrappingPaperBanner.setScaleX(scale);
                wrappingPaperBanner.setScaleY(scale);
            }
        });
    }


    /**
     * Requires a non-null last comment with a sender, and a non-null creator in zalrito mode. A
     * non-empty conversation name wins over the default name built from the shown person's first
     * name.
     */
    public void setData(Voucher voucher) {

        this.voucher = voucher;
        String wrappingPaperUrl = voucher.getWrappingPaperUrl();

        if (TextUtils.isEmpty(wrappingPaperUrl)) {
            wrappingPaperUrl = "https://assets.example/wrappingPapers/defaults/wrapping_21.png";
        }
        String creatorImageUrl;
        String initials = "";
        String defaultName;
        // Zalrito mode shows the creator with a trophy. Otherwise the first recipient is shown,
        // so the recipient list must not be empty.
        if (voucher.isZalritoMode()) {
            trophy.setVisibility(View.VISIBLE);
            creatorImageUrl = voucher.getCreator().getPhotoUrl();
            if (!TextUtils.isEmpty(voucher.getCreator().getInitials())) {
                initials = voucher.getCreator().getInitials();
            }
            defaultName = getContext().getString(R.string.firstnames_race, voucher.getCreator().getFirstName());
        } else {
            trophy.setVisibility(View.GONE);
            creatorImageUrl = voucher.getRecipients().getRecipients().get(0).getPhotoUrl();
            if (!TextUtils.isEmpty(voucher.getRecipients().getRecipients().get(0).getInitials())) {
                initials = voucher.getRecipients().getRecipients().get(0).getInitials();
            }
            defaultName = getContext().getString(R.string.firstnames_zalrito, voucher.getRecipients().getRecipients().get(0)
                    .getFirstName());
        }

        String lastCommentImageUrl = voucher.getLastComment().getSender().getPhotoUrl();
        String commentName = voucher.getLastComment().getSender().getFullName();

        String commentText = voucher.getLastComment().getText();

        if(TextUtils.isEmpty(voucher.getConversationName())){
            zalritoName.setText(defaultName);
        }else{
            zalritoName.setText(voucher.getConversationName());
        }

        lastCommentDate.setText(Util.dateDiffShort(new Date(voucher.getLastComment().getDate())));
        lastCommentName.setText(commentName);

        lastCommentText.setText(commentText);

        // Only one of the two styling methods runs per call. Each sets the same five attributes,
        // so the card never keeps styling left from an earlier state.
        if(voucher.getLastComment().getRead()) {
            setReadState();
        } else {
            setUnreadState();
        }
        getStatusBanner();
        // Without a photo URL the sender's initials are shown instead. The creator image falls
        // back the same way, with the zalrito_turqoise color behind white initials.
        if (TextUtils.isEmpty(lastCommentImageUrl)) {
            lastCommentImage.setInitials(voucher.getLastComment().getSender().getInitials());
        }else {
            lastCommentImage.setUrl(lastCommentImageUrl);
        }
        if (TextUtils.isEmpty(creatorImageUrl)) {
            creatorImage.setInitials(initials, ContextCompat.getColor(getContext(), R.color.zalrito_turqoise), Color
                    .WHITE);
        } else {
            creatorImage.setUrl(creatorImageUrl);
        }
        wrappingPaperBanner.setUrl(wrappingPaperUrl);
    }

    /**
     * Picks the banner by priority. A pending game shows review text to anyone, worded for the
     * creator or for others. A rejected game shows the retry text only when canClaim is true.
     * Otherwise canClaim shows either a countdown or the unwrap prompt, and anything else hides
     * the banner. canClaim means the viewer is not the creator and the gift is still WRAPPED.
     * Example: a creator viewing a wrapped gift with no game info gets a hidden banner.
     */
    private void getStatusBanner() {
        boolean isCreator;
        boolean canClaim;
        long userId = Engine.userManager().getMyUserId();

        if (userId == voucher.getCreator().getId()) {
            isCreator =  true;
        } else {
            isCreator = false;
        }

        if (userId != voucher.getCreator().getId() && voucher.getGiftState() == Voucher.GiftState.WRAPPED) {
            canClaim =  true;
        } else {
            canClaim =  false;
        }

        if (voucher.getGameInfo() != null && voucher.getGameInfo().getGameState() == ZalritoGameInfo.GameState.PENDING) {
            statusBanner.setVisibility(VISIBLE);
            iconContribute.setVisibility(VISIBLE);
            GlideApp.with(getContext()).load(R.drawable.icon_dareattempt).into(iconContribute);

            if (isCreator) {
                voucherStatusBanner.setText(StringFormatUtil.setColorOfSecondLine(getContext().getString(R.string
                        .dare_attempted_review_now), Color.GRAY));
            } else {
                voucherStatusBanner.setText(StringFormatUtil.setColorOfSecondLine(getContext().getString(R.string
                        .waiting_on_review), Color.GRAY));
            }
        } else if (voucher.getGameInfo() != null && voucher.getGameInfo().getGameState() == ZalritoGameInfo.GameState.REJECTED && canClaim) {
            statusBanner.setVisibility(VISIBLE);
            iconContribute.setVisibility(VISIBLE);
            voucherStatusBanner.setText(StringFormatUtil.setColorOfSecondLine(getContext().getString(R.string
                    .dare_rejected_try_again), Color.GRAY));


            GlideApp.with(getContext()).load(R.drawable.icon_darerejected).into(iconContribute);
        } else if (canClaim) {
            if (unwrapDateInFuture()) {

                Spannable unwrapString = getUnwrapDate();
                statusBanner.setVisibility(VISIBLE);
                voucherStatusBanner.setText(unwrapString);
                iconContribute.setVisibility(VISIBLE);

                GlideApp.with(getContext()).load(R.drawable.icon_stopwatch).into(iconContribute);
            } else {
                statusBanner.setVisibility(VISIBLE);
                voucherStatusBanner.setText(getContext().getString(R.string.unwrap_it));
                iconContribute.setVisibility(VISIBLE);

                GlideApp.with(getContext()).load(R.drawable.icon_party_poper).into(iconContribute);
            }
        } else {
            // Only the container is hidden; iconContribute keeps whatever visibility and image it
            // last had.
            statusBanner.setVisibility(GONE);
        }
    }

    /**
     * True only when a claim date exists and Util.dateDiffInValue for it is zero or below.
     * getUnwrapDate relies on this null check before it reads the date.
     */
    private boolean unwrapDateInFuture(){
        return voucher.getDateClaimable()!=null && Util.dateDiffInValue(new Date(voucher.getDateClaimable())) <=0;
    }

    private Spannable getUnwrapDate(){

        String[] unwrapStrings = parsePreciseDateShort(Util.getPreciseDateShort(new Date(voucher.getDateClaimable())));

        Spannable statusBannerText = StringFormatUtil.setColorOfSecondLine(getContext().getString(R.string.unwrap_in_x, unwrapStrings[COURSE],
                unwrapStrings[FINE]), Color.GRAY);

        return statusBannerText;
    }

    /**
     * Splits the date text on whitespace. With more than two tokens, the first token becomes the
     * coarse unit. With more than three tokens and an absolute difference under ONE_MONTH, the
     * second token becomes the fine unit; otherwise the slots stay empty. Example: four tokens T0
     * T1 T2 T3 within range give {T0, T1}, three give {T0, ""}, and two give {"", ""}.
     */
    private String[] parsePreciseDateShort(String preciseDateClaimable) {
        String courseTimeUnitUnwrapDate = "";
        String fineTimeUnitUnwrapDate = "";

        String[] dateUnitsWithDecorateText = preciseDateClaimable.split("\\s+");
        long unwrapDate = Util.dateDiffInValue(new Date(voucher.getDateClaimable()));

        if (dateUnitsWithDecorateText.length > DECORATE_TEXT){
            courseTimeUnitUnwrapDate = dateUnitsWithDecorateText[COURSE];

            if (dateUnitsWithDecorateText.length > DECORATE_TEXT+1 && Math.abs(unwrapDate) < ONE_MONTH) {
                fineTimeUnitUnwrapDate =  dateUnitsWithDecorateText[FINE];
            }
        }

        String[] parsedUnwrapDate = {courseTimeUnitUnwrapDate, fineTimeUnitUnwrapDate};

        return parsedUnwrapDate;
    }

    /**
     * Read styling uses medium weight with a gray name and date.
     */
    public void setReadState() {
        lastCommentName.setTextColor(Color.GRAY);
        lastCommentName.setTypeface(FontUtil.getAvenirMedium());
        lastCommentDate.setTypeface(FontUtil.getAvenirMedium());
        lastCommentDate.setTextColor(Color.GRAY);
        lastCommentText.setTypeface(FontUtil.getAvenirMedium());
    }

    /**
     * Unread styling uses black weight with a black name and a light-blue date.
     */
    protected void setUnreadState() {
        lastCommentName.setTypeface(FontUtil.getAvenirBlack());
        lastCommentName.setTextColor(Color.BLACK);
        lastCommentDate.setTypeface(FontUtil.getAvenirBlack());
        lastCommentText.setTypeface(FontUtil.getAvenirBlack());
        lastCommentDate.setTextColor(ContextCompat.getColor(getContext(), R.color.zalrito_lightBlue));
    }
}
