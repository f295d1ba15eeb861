/*
 * Shows the end-of-game screen: a title, a score, an optional extra line, up to two buttons and a
 * background. EndGameInfo works out all of this content in its constructor from the game mode, the
 * score and the target score, and stores one action per button. setEndGameInfo copies that content
 * into the child views bound in init and wires each button to run the stored action against the
 * listener given to setListener. EndGameActionsListener is the set of callbacks the hosting screen
 * implements to play again, claim, share, set a challenge target or beg for mercy.
 */
package com.zalrito.vouchrcommon.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.game.html.HTMLGameActivity;
import com.zalrito.vouchrcommon.ui.SingleClickListener;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.Util;

import rx.functions.Action1;

public class EndGameView extends FrameLayout {

    @BindView(R.id.backgroundImageView)
    ImageView backgroundImageView;
    @BindView(R.id.titleText)
    BurbankTextView titleText;
    @BindView(R.id.scoreText)
    BurbankTextView scoreText;
    @BindView(R.id.additionalInfoTextView)
    BurbankTextView additionalInfoTextView;
    @BindView(R.id.buttonOne)
    BurbankButton buttonOne;
    @BindView(R.id.buttonTwo)
    BurbankButton buttonTwo;

    /**
     * May be null; button clicks then do nothing.
     */
    EndGameActionsListener listener;

    public EndGameView(Context context) {
        super(context);
        init();
    }

    public EndGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EndGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor comes here. Binding must follow inflation because ButterKnife finds the
     * child views by ID inside the inflated layout.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_end_game_view, this);
        ButterKnife.bind(this);

        buttonOne.setOnTouchListener(new SpringTouchListener());
        buttonTwo.setOnTouchListener(new SpringTouchListener());
    }

    /**
     * Can be called again with new info. Each call replaces both click listeners, so clicks always
     * run the latest info's actions.
     */
    public void setEndGameInfo(final EndGameInfo endGameInfo) {

        titleText.setText(endGameInfo.getTitle());
        scoreText.setText(endGameInfo.getScore());

        // TextUtils.isEmpty treats null and "" alike, so any branch of EndGameInfo that never sets
        // the extra text hides this line.
        if (!TextUtils.isEmpty(endGameInfo.getAdditionalText())) {
            additionalInfoTextView.setVisibility(VISIBLE);
            additionalInfoTextView.setText(endGameInfo.getAdditionalText());
        } else {
            additionalInfoTextView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(endGameInfo.getButtonOneText())) {
            buttonOne.setText(endGameInfo.getButtonOneText());
            buttonOne.setVisibility(VISIBLE);
        } else {
            buttonOne.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(endGameInfo.getButtonTwoText())) {
            buttonTwo.setText(endGameInfo.getButtonTwoText());
            buttonTwo.setVisibility(VISIBLE);
        } else {
            buttonTwo.setVisibility(GONE);
        }

        // A URL or URI string takes precedence and is loaded into the image; a Drawable is set as
        // the view background. If neither is given, whatever the view showed before stays.
        if (endGameInfo.getBackground() != null) {
            GlideApp.with(getContext()).load(endGameInfo.getBackground()).into(backgroundImageView);
        } else if (endGameInfo.getBackgroundDrawable() != null){
            backgroundImageView.setBackground(endGameInfo.getBackgroundDrawable());
        }

        // Both buttons take the same play color, whether or not they are visible.
        ImageUtils.changeBackgroundColor(buttonOne, endGameInfo.getPlayColor());
        buttonOne.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener is read at click time, so one set after setEndGameInfo is still
                // used.
                if (listener != null) {
                    endGameInfo.buttonOneClicked(listener);
                }
            }
        });

        ImageUtils.changeBackgroundColor(buttonTwo, endGameInfo.getPlayColor());
        buttonTwo.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    endGameInfo.buttonTwoClicked(listener);
                }
            }
        });
    }

    /**
     * Holds what the end screen shows and what each button does, all decided once when the object
     * is constructed.
     */
    public static class EndGameInfo {

        @Nullable
        private Drawable backgroundDrawable;
        @Nullable
        private String background;
        @ColorInt
        private int playColor;
        private String title;
        private String score;
        private String additionalText;
        private boolean shouldShowBeg;
        private String buttonOneText;
        private String buttonTwoText;
        private Action1<EndGameActionsListener> buttonOneAction;
        private Action1<EndGameActionsListener> buttonTwoAction;


        public EndGameInfo(@DrawableRes int background, @ColorInt int buttonColor, int score, int scoreToWin,
                           HTMLGameActivity.GameConfig.MODE mode, boolean showBeg, Context context) {
            // The resource ID is turned into a URI string so Glide can load it like a remote
            // image. If that lookup throws, the background stays null and no image is loaded.
            String backgroundString = null;
            try {
                backgroundString = Util.getUriToResource(context, background).toString();
            } catch (Exception e) {}

            setup(backgroundString, buttonColor, score, scoreToWin, mode, showBeg, context);
        }

        public EndGameInfo(String background, @ColorInt int buttonColor, int score, int scoreToWin,
                           HTMLGameActivity.GameConfig.MODE mode, boolean showBeg, Context context) {
            setup(background, buttonColor, score, scoreToWin, mode, showBeg, context);
        }

        /**
         * Passes no string background, so setEndGameInfo falls through to this Drawable.
         */
        public EndGameInfo(Drawable background, int buttonColor, int score, int scoreToWin, HTMLGameActivity.GameConfig.MODE mode, boolean showBeg, Context context) {
            setup(null, buttonColor, score, scoreToWin, mode, showBeg, context);

            backgroundDrawable = background;
        }

        private void setup(String background, @ColorInt int playColor, final int score, int scoreToWin, HTMLGameActivity.GameConfig.MODE mode, boolean showBeg, Context context) {
            // The score is hidden only when there is no target and the mode is not CHALLENGE. For
            // example, scoreToWin 0 in CLAIM mode shows an empty score, while CHALLENGE always
            // shows the number.
            boolean isScorlessGame = scoreToWin == 0 && mode != HTMLGameActivity.GameConfig.MODE.CHALLENGE;
            this.background = background;
            this.playColor = playColor;
            this.score = isScorlessGame ? "" : String.valueOf(score);
            // The beg button needs both the caller's request and the engine's claim config to
            // allow it.
            this.shouldShowBeg = showBeg && Engine.getClaimConfig().getHasBegForMercy();
            switch (mode) {
                case CHALLENGE:
                    // A challenge win needs a positive score as well as reaching the target. For
                    // example, score 0 with target 0 falls to game over with the "more than zero"
                    // message.
                    if (score > 0 && score >= scoreToWin) {
                        // You won (your score)
                        // (Use this score) (Play Again)
                        title = context.getString(R.string.your_score);
                        buttonOneText = context.getString(R.string.use_this_score);
                        buttonOneAction = new Action1<EndGameActionsListener>() {
                            @Override
                            public void call(EndGameActionsListener endGameActionsListener) {
                                // The next target is one above this score: a score of 12 sets 13.
                                endGameActionsListener.setScoreToWin(score + 1);
                            }
                        };
                        buttonTwoText = context.getString(R.string.play_again);
                        buttonTwoAction = new Action1<EndGameActionsListener>() {
                            @Override
                            public void call(EndGameActionsListener endGameActionsListener) {
                                endGameActionsListener.playAgain();
                            }
                        };
                    } else {
                        // Game Over
                        // You must score more than zero (or To win scoreToWin)
                        // (Try Again)
                        title = context.getString(R.string.game_over);
                        // For example, score 5 with target 10 shows the "to win 10" text, while
                        // score 0 shows the "must score more than zero" text.
                        additionalText = score > 0
                                ? context.getString(R.string.to_win_score, scoreToWin)
                                : context.getString(R.string.you_must_score_more_than_zero);
                        buttonOneText = context.getString(R.string.try_again);
                        buttonOneAction = new Action1<EndGameActionsListener>() {
                            @Override
                            public void call(EndGameActionsListener endGameActionsListener) {
                                endGameActionsListener.playAgain();
                            }
                        };
                    }
                    break;
                case CLAIM:
                    // Reaching the target exactly counts as a win; with target 0, any score wins.
                    if (score >= scoreToWin) {
                        // You Won
                        // (Claim Your Zalrito)
                        title = context.getString(R.string.you_won);
                        buttonOneText = context.getString(R.string.claim_your_zalrito);
                        buttonOneAction = new Action1<EndGameActionsListener>() {
                            @Override
                            public void call(EndGameActionsListener endGameActionsListener) {
                                endGameActionsListener.won(score);
                            }
                        };
                    } else {
                        // When begging is off, button two gets no text and so stays hidden.
                        showLoose(scoreToWin, shouldShowBeg, context);
                    }
                    break;
                case CLAIMED:
                    if (score >= scoreToWin) {
                        // New Highscore!
                        // (Share this score) (Play Again)
                        title = context.getString(R.string.new_highscore);
                        buttonOneText = context.getString(R.string.share_this_score);
                        buttonOneAction = new Action1<EndGameActionsListener>() {
                            @Override
                            public void call(EndGameActionsListener endGameActionsListener) {
                                endGameActionsListener.shareScore(score);
                            }
                        };
                        buttonTwoText = context.getString(R.string.play_again);
                        buttonTwoAction = new Action1<EndGameActionsListener>() {
                            @Override
                            public void call(EndGameActionsListener endGameActionsListener) {
                                endGameActionsListener.playAgain();
                            }
                        };
                    } else {
                        showLoose(scoreToWin, shouldShowBeg, context);
                    }
                    break;
            }
        }

        /**
         * Sets the shared losing screen for CLAIM and CLAIMED modes: "try again" always, and a
         * second "beg for mercy" button only when showBeg is true.
         */
        private void showLoose(int scoreToWin, boolean showBeg, Context context) {
            // Game Over
            // To win scoreToWin
            // (Try Again)
            // (Beg For Mercy)
            title = context.getString(R.string.game_over);
            additionalText = context.getString(R.string.to_win_score, scoreToWin);
            buttonOneText = context.getString(R.string.try_again);
            buttonOneAction = new Action1<EndGameActionsListener>() {
                @Override
                public void call(EndGameActionsListener endGameActionsListener) {
                    endGameActionsListener.playAgain();
                }
            };
            // Without this branch, buttonTwoText and buttonTwoAction stay null.
            if (showBeg) {
                buttonTwoText = context.getString(R.string.to_hard_beg_for_mercy);
                buttonTwoAction = new Action1<EndGameActionsListener>() {
                    @Override
                    public void call(EndGameActionsListener endGameActionsListener) {
                        endGameActionsListener.begForMercy();
                    }
                };
            }
        }

        @Nullable
        public String getBackground() {
            return background;
        }

        @Nullable
        public Drawable getBackgroundDrawable() {
            return backgroundDrawable;
        }

        int getPlayColor() {
            return playColor;
        }

        String getTitle() {
            return title;
        }

        String getScore() {
            return score;
        }

        String getAdditionalText() {
            return additionalText;
        }

        String getButtonOneText() {
            return buttonOneText;
        }

        String getButtonTwoText() {
            return buttonTwoText;
        }

        /**
         * Every mode branch sets buttonOneAction, so this is safe whenever button one is shown.
         */
        void buttonOneClicked(EndGameActionsListener listener) {
            buttonOneAction.call(listener);
        }

        /**
         * Button two is shown only when its text is set, and every branch that sets the text also
         * sets this action.
         */
        void buttonTwoClicked(EndGameActionsListener listener) {
            buttonTwoAction.call(listener);
        }
    }

    public void setListener(EndGameActionsListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the host implements; each is invoked only through a button action chosen in
     * EndGameInfo.
     */
    public interface EndGameActionsListener {
        void playAgain();

        /**
         * Receives the winning challenge score plus one.
         */
        void setScoreToWin(int score);

        void shareScore(int score);

        void won(int score);

        void begForMercy();
    }

}
