/*
 * A card that shows one game: its title, image, preview button and, when the game has several
 * difficulties, a spinner for choosing one. The cardType attribute picks one of two layouts, and
 * only the default layout is bound by ButterKnife. updateGameType fills the views and reports the
 * current challenge state to the listener. Choosing a spinner item updates the game's selected
 * difficulty, the button label and the listener. The first switch into challenge mode also
 * launches the preview. The listener and game info must be set before spinner or click callbacks
 * fire, because those paths dereference them without checks.
 */
package com.zalrito.vouchrcreate.challenge;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.games.Difficulty;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.ui.SingleClickListener;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

import java.util.HashMap;
import java.util.Map;

public class ChallengeCardView extends CardView {

  @BindView(R.id.challengeTitle)
  protected TextView titleTextView;
  @BindView(R.id.challengeChooseLayout)
  protected LinearLayout chooseDifficultyLayout;
  @BindView(R.id.challengeTypeImage)
  protected ImageView challengeImage;
  @BindView(R.id.challengePreviewButton)
  protected BottomBarButton previewButton;
  @BindView(R.id.challengePreviewButtonContainer)
  protected ViewGroup previewButtonContainer;
  @BindView(R.id.difficultySpinner)
  protected Spinner spinner;
  @BindView(R.id.challengeDescription)
  protected TextView challengeDescription;
  @BindDimen(R.dimen.default_margin)
  protected int defaultMargin;
  @BindDimen(R.dimen.default_half_margin)
  protected int defaultHalfMargin;
  private ChallengeModeListener challengeListener;
  private ZalritoGameInfo gameType;
  private String cardType;
  /**
   * When XML attributes are present, this default is replaced by the maxHeight attribute, or by 0
   * if the attribute is absent.
   */
  private int maxHeight = Util.dpToPixel(400);

  public ChallengeCardView(Context context) {
    super(context);
    init(null);
  }

  public ChallengeCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public ChallengeCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    if (attrs != null) {
      // The TypedArray is recycled in the finally block so it is released even if a read throws.
      TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ChallengeCardView, 0, 0);
      try {
        maxHeight = a.getDimensionPixelSize(R.styleable.ChallengeCardView_maxHeight, 0);
        cardType = a.getString(R.styleable.ChallengeCardView_cardType);
      } finally {
        a.recycle();
      }
    }

    // A missing or empty cardType gives the bound standard layout. Any other value inflates the
    // first-entry layout without binding, so the bound fields stay null and such a card can only
    // take NO_GAME infos, whose branch touches none of them.
    if(TextUtils.isEmpty(cardType)) {
      inflate(getContext(), R.layout.challenge_card_view, this);
      ButterKnife.bind(this);
    }
    else {
      inflate(getContext(), R.layout.challenge_card_first_entry, this);
    }

    // Elevation of 16dp and corner radius of 8dp are converted to pixels.
    setCardElevation(Util.dpToPixel(16));
    setRadius(Util.dpToPixel(8));
  }

  @OnClick({R.id.challengePreviewButton, R.id.challengeTypeImage})
  protected void startGame() {
    Map<String, String> params = new HashMap<>();
    if (gameType != null && gameType.getGameType() != null) {
      params.put("gameName", String.valueOf(gameType.getGameType()));
      if (gameType.isChallengeModeEnabled()) {
        Engine.analyticsManager().track("Create_Challenge_set_score_clicked", params);
      } else {
        Engine.analyticsManager().track("Create_Challenge_preview_clicked", params);
      }
    }
    gameType.runPreview((Activity) getContext());
  }

  @OnItemSelected(R.id.difficultySpinner)
  protected void difficultySelected(Spinner spinner, int position) {
    // The position indexes the same difficulty list that updateGameType gave to the
    // DifficultyAdapter, so spinner positions and list indexes match.
    Difficulty difficulty = gameType.getDifficulties().get(position);

    // This is read before the selection is overwritten. When updateGameType restores an existing
    // challenge selection through setSelection, this callback sees true here, so the preview is
    // not relaunched.
    boolean previouslyChallengeSelected = false;
    if (gameType.getSelectedDifficulty() != null && gameType.getSelectedDifficulty().getName() == Difficulty.Name.CHALLENGE) {
      previouslyChallengeSelected = true;
    }
    gameType.setSelectedDifficulty(difficulty);

    if (difficulty.getName() == Difficulty.Name.CHALLENGE) {
      previewButton.setText(R.string.set_score);
      challengeListener.challengeModeSelected(gameType, true);
      // Only a change from a non-challenge difficulty to challenge starts the game.
      if (!previouslyChallengeSelected) {
        startGame();
      }
    } else {
      previewButton.setText(R.string.try_it);
      challengeListener.challengeModeSelected(gameType, false);
    }
  }

  public void setChallengeListener(ChallengeModeListener challengeListener) {
    this.challengeListener = challengeListener;
  }

  /**
   * For NO_GAME, the whole card advances the flow on click and no other views are filled.
   * Otherwise the visibility of the preview button, its label, the title, the difficulty chooser
   * or description, and the image are all set from the info.
   */
  public void updateGameType(ZalritoGameInfo zalritoGameInfo) {
    gameType = zalritoGameInfo;
    if (zalritoGameInfo.getGameType() == ZalritoGameInfo.GameType.NO_GAME) {
      setOnClickListener(new SingleClickListener() {
        @Override
        public void onSingleClick(View view) {
          challengeListener.nextView();
        }
      });
    } else {
      boolean hasPreview = zalritoGameInfo.hasPreview();

      if (hasPreview) {
        previewButtonContainer.setVisibility(View.VISIBLE);
      } else {
        previewButtonContainer.setVisibility(View.GONE);
      }

      if (zalritoGameInfo.getSelectedDifficulty() != null && zalritoGameInfo.getSelectedDifficulty().getName() == Difficulty.Name.CHALLENGE) {
        previewButton.setText(R.string.set_score);
        // The listener may not be set yet at this point, unlike in difficultySelected, so it is
        // checked here.
        if (challengeListener != null) {
          challengeListener.challengeModeSelected(gameType, true);
        }
      } else {
        previewButton.setText(R.string.try_it);
        if (challengeListener != null) {
          challengeListener.challengeModeSelected(gameType, false);
        }
      }
      titleTextView.setText(zalritoGameInfo.getTitle());

      // This branch needs a non-null selected difficulty, because the loop below calls getName on
      // it.
      if (zalritoGameInfo.getDifficulties().size() > 1) {
        chooseDifficultyLayout.setVisibility(View.VISIBLE);
        challengeDescription.setVisibility(View.GONE);
        DifficultyAdapter adapter = new DifficultyAdapter(zalritoGameInfo.getDifficulties(), zalritoGameInfo);
        spinner.setAdapter(adapter);
        // The first difficulty whose name matches the selected one wins; if none matches, the
        // spinner keeps its default position.
        for (int i = 0; i < zalritoGameInfo.getDifficulties().size(); i++) {
          Difficulty d = zalritoGameInfo.getDifficulties().get(i);
          if (d.getName() == zalritoGameInfo.getSelectedDifficulty().getName()) {
            spinner.setSelection(i);
            break;
          }
        }
      } else {
        chooseDifficultyLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(zalritoGameInfo.getDescription())) {
          challengeDescription.setText(zalritoGameInfo.getDescription());
          challengeDescription.setVisibility(VISIBLE);
        }
        else {
          challengeDescription.setVisibility(View.GONE);
        }
      }
      // Match the dropdown width to the spinner once it has been laid out
      spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // The listener removes itself first, so the width is copied only on the first layout
          // pass after each updateGameType call.
          spinner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          spinner.setDropDownWidth(spinner.getWidth());
        }
      });

      // Glide ties the load to this view, so the request follows the view's lifecycle.
      GlideApp.with(this).load(zalritoGameInfo.getImageUrl()).into(challengeImage);
    }
  }
}
