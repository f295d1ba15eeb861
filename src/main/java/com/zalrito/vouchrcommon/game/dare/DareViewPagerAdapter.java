/*
 * Pages a dare game's turns in a ViewPager, one page per GameTurn. A trailing start page is added
 * when the viewer is the voucher's recipient, has no pending turn, and no turn is accepted.
 * instantiateItem inflates either the start layout or the turn layout and binds it through
 * StartViewHolder or TurnViewHolder. Both holders forward button presses to the Listener given to
 * setListener. addTurn appends to the list and notifies the pager, so the page count and
 * start-page decision are recomputed.
 */
package com.zalrito.vouchrcommon.game.dare;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.game.models.GameTurn;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;

import java.util.ArrayList;
import java.util.List;

public class DareViewPagerAdapter extends PagerAdapter {

    /**
     * The constructor replaces this with the caller's list itself, so addTurn also appends to the
     * list the caller passed in.
     */
    private List<GameTurn> turns = new ArrayList<>();
    public interface Listener {
        void openPressed();
        void onLaterPressed();
        void onLetsGoPressed();
    }
    /**
     * Both holders call this without a null check, so it must be set before any button can be
     * pressed.
     */
    private Listener listener;
    public void setListener(Listener listener) {
        this.listener = listener;
    }
    private Voucher voucher;

    public DareViewPagerAdapter(Voucher voucher, List<GameTurn> turns) {
        this.voucher = voucher;
        this.turns = turns;
    }

    public void addTurn(GameTurn turn) {
        turns.add(turn);
        notifyDataSetChanged();
    }

    /**
     * Example: with turns [REJECTED by another user, REJECTED by me] on a voucher to me, this
     * returns true. Adding a PENDING turn of mine makes it false, and so does an ACCEPTED turn by
     * anyone.
     */
    private boolean shouldShowAttemptDareCell() {
        boolean hasPendingTurnFromViewer = false;
        boolean hasAccepetedTurn = false;
        // Only the voucher's recipient is offered the dare; for anyone else the start page never
        // appears.
        boolean viewerShouldTryDare = voucher.isVoucherToUser(Engine.userManager().getMyProfile());
        for (GameTurn turn: turns) {
            if (turn.getTurnState() == GameTurn.TurnState.ACCEPTED) {
                hasAccepetedTurn = true;
            }
            if (turn.getTurnState() == GameTurn.TurnState.PENDING && turn.getUserId() == Engine.userManager().getMyUserId()) {
                hasPendingTurnFromViewer = true;
            }
        }
        return !hasPendingTurnFromViewer && !hasAccepetedTurn && viewerShouldTryDare;
    }

    /**
     * Any earlier turn by the viewer counts, whatever its state; StartViewHolder uses this to pick
     * the retry wording.
     */
    private boolean viewerHasPreviousAttempt() {
        for (GameTurn turn: turns) {
            if (turn.getUserId() == Engine.userManager().getMyUserId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        // Example: three turns plus the start page gives a count of four.
        int result = turns.size();

        if (shouldShowAttemptDareCell()) {
            result += 1;
        }
        return result;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    // Forces every page to be recreated whenever the data set changes.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Returns the index of the turn with that id, or 0 when none matches. Since 0 is also the
     * first turn's index, callers cannot tell a miss from a hit on the first page.
     */
    public int getItemPositionForId(long turnId) {
        for (int i=0; i < turns.size(); i++) {
            if (turns.get(i).getId().equals(turnId)) {
                return i;
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Example: with three turns and the start page, the count is four, so position 3 gets the
        // start layout and positions 0 to 2 map directly to turns.get(position). Without the start
        // page, the last position is an ordinary turn.
        boolean isLastItem = (position == this.getCount()-1);
        // The start cell, when shown, is always the last page.
        if (shouldShowAttemptDareCell() && isLastItem) {
            v = inflater.inflate(R.layout.dare_start_view,container, false);
            StartViewHolder startViewHolder = new StartViewHolder(v);
            startViewHolder.bind(voucher);
            // The holder is kept on the view as its tag, and destroyItem clears it when the page
            // goes.
            v.setTag(startViewHolder);
        } else {
            v = inflater.inflate(R.layout.dare_turn_view,container, false);
            TurnViewHolder turnViewHolder = new TurnViewHolder(v);
            turnViewHolder.bind(turns.get(position));
            v.setTag(turnViewHolder);
        }

        container.addView(v);
        // The page view itself is the key object the pager hands back, matched by identity in
        // isViewFromObject.
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View v = (View)object;
        v.setTag(null);
        container.removeView(v);
    }

    public class StartViewHolder {
        @BindView(R.id.readyContainer) protected ViewGroup readyContainer;
        @BindView(R.id.readyTextView) protected TextView readyTextView;
        @BindView(R.id.laterButton) protected TextView laterButton;
        @BindView(R.id.letsGoButton) protected TextView letsGoButton;

        View view;
        public StartViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
            laterButton.setOnTouchListener(new SpringTouchListener());
            letsGoButton.setOnTouchListener(new SpringTouchListener());
        }
        /**
         * Shows the retry wording if the viewer has any earlier turn, otherwise the plain ready
         * text.
         */
        public void bind(Voucher voucher) {

            if (viewerHasPreviousAttempt()) {
                readyTextView.setText(R.string.ready_to_try_again);
            } else {
                readyTextView.setText(R.string.ready);
            }
        }

        @OnClick(R.id.laterButton) protected void laterButton() {
            listener.onLaterPressed();
        }
        @OnClick(R.id.letsGoButton) protected void letsGoButton() {
            listener.onLetsGoPressed();
        }
    }

    public class TurnViewHolder {
        @BindView(R.id.dareImage) ImageView dareImage;
        @BindView(R.id.dareOverlay) ImageView dareOverlay;

        @BindView(R.id.commentLayout) ViewGroup commentLayout;
        @BindView(R.id.commentProfilePhoto) ProfileWebImage commentWebImage;
        @BindView(R.id.commentTextView) TextView commentTextView;

        @BindView(R.id.contributeLayout) ViewGroup contributeLayout;
        @BindView(R.id.contributeProfilePhoto) ProfileWebImage contributeWebImage;
        @BindView(R.id.contributeTextView) TextView contributeTextView;

        @BindView(R.id.openButton) TextView openButton;

        View view;
        public TurnViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
            commentWebImage.setBorderStyle(ProfileWebImage.BorderStyle.WhiteBorderThin);
            contributeWebImage.setBorderStyle(ProfileWebImage.BorderStyle.WhiteBorderThin);
            openButton.setOnTouchListener(new SpringTouchListener());
            openButton.setBackgroundTintList(ColorStateList.valueOf(view.getContext().getResources().getColor(R.color.zalrito_lightTurqoise)));
        }

        public void bind(GameTurn turn) {
            // Hidden first, because only an accepted turn by the viewer reveals it below.
            openButton.setVisibility(View.GONE);

            // The dare photo comes from the turn map's imgUrl entry.
            GlideApp.with(view.getContext())
                    .load(turn.getTurnMap().get("imgUrl"))
                    .centerCrop()
                    .into(dareImage);
            // Only accepted and rejected turns get a stamp overlay; pending turns leave the
            // overlay unset.
            if (turn.getTurnState() == GameTurn.TurnState.ACCEPTED) {
                GlideApp.with(view.getContext())
                        .load(R.drawable.accepted_stamp)
                        .centerInside()
                        .into(dareOverlay);
            } else if (turn.getTurnState() == GameTurn.TurnState.REJECTED) {
                GlideApp.with(view.getContext())
                        .load(R.drawable.rejected_stamp)
                        .centerInside()
                        .into(dareOverlay);
            }

            // The contributor shown is the turn's author, looked up by user id.
            contributeWebImage.setUser(Engine.userManager().getProfile(turn.getUserId()));
            contributeTextView.setText(Engine.userManager().getProfile(turn.getUserId()).getFullName());

            // A rejected turn shows the voucher creator's reject message in a red-tinted bubble.
            // If the message is empty or missing, the bubble is hidden.
            if (turn.getTurnState() == GameTurn.TurnState.REJECTED) {
                String rejectMessage = turn.getTurnMap().get("rejectMessage");
                if (!TextUtils.isEmpty(rejectMessage)) {
                    commentLayout.setVisibility(View.VISIBLE);
                    commentWebImage.setUser(voucher.getCreator());
                    commentWebImage.setVisibility(View.VISIBLE);

                    commentLayout.setBackgroundTintList(ColorStateList.valueOf(view.getContext().getResources().getColor(R.color.zalrito_red)));
                    commentTextView.setText(rejectMessage);
                } else {
                    commentLayout.setVisibility(View.GONE);
                }
            } else if (turn.getTurnState() == GameTurn.TurnState.ACCEPTED) {
                commentLayout.setVisibility(View.GONE);

                // Only the viewer's own accepted turn gets the open button. Its label depends on
                // whether the voucher is still wrapped.
                if (turn.getUserId() == Engine.userManager().getMyUserId()) {
                    openButton.setVisibility(View.VISIBLE);
                    if (voucher.isWrapped()) {
                        openButton.setText(R.string.open_your_zalrito);
                    } else {
                        openButton.setText(R.string.see_the_zalrito);
                    }
                }
            } else {
                // Any state other than rejected or accepted is shown as pending, in a black bubble
                // without a profile photo.
                commentLayout.setVisibility(View.VISIBLE);
                commentWebImage.setVisibility(View.GONE);
                commentLayout.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
                commentTextView.setText(R.string.pending);
                // The explanatory line goes below the pending label.
                commentTextView.append("\n");

                if (turn.getUserId() == Engine.userManager().getMyUserId()) {
                    // On the viewer's own pending turn, the wait message names the voucher
                    // creator; on anyone else's, it names the turn's author.
                    commentTextView.append(commentTextView.getContext().getResources().getString(R.string.dare_waiting_info, voucher.getCreator().getFirstName()));
                } else {
                    commentTextView.append(commentTextView.getContext().getResources().getString(R.string.dare_firstname_completed_the_dare, Engine.userManager().getProfile(turn.getUserId()).getFirstName()));
                }
            }
        }

        @OnClick(R.id.openButton) public void openButton() {
            listener.openPressed();
        }
    }
}
