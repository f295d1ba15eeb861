/*
 * Pages a list of game infos into a ViewPager, inflating one card layout per position and handing
 * the card inside it to ChallengeCardView. The first position uses a separate entry layout. When a
 * selected game info is supplied, it replaces the list entry with the same id, so that the card
 * shows its state. Every card receives the same ChallengeModeListener.
 */
package com.zalrito.vouchrcreate.challenge;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcreate.R;

import java.util.List;

public class ChallengeAdapter extends PagerAdapter {
  private Context context;
  private List<? extends ZalritoGameInfo> games;
  private ChallengeModeListener listener;
  /**
   * Null when the three-argument constructor is used, in which case every card shows its list
   * entry.
   */
  private ZalritoGameInfo selectedGameInfo;

  public ChallengeAdapter(Context context, List<? extends ZalritoGameInfo> gameInfoList, ChallengeModeListener listener) {
    super();
    this.context = context;
    this.games = gameInfoList;
    this.listener = listener;
  }

  public ChallengeAdapter(Context context, List<? extends ZalritoGameInfo> gameInfoList, ChallengeModeListener listener, ZalritoGameInfo selectedGameInfo) {
    super();
    this.context = context;
    this.games = gameInfoList;
    this.listener = listener;
    this.selectedGameInfo = selectedGameInfo;
  }

  @Override
  public int getCount() {
    return games.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as its key, so an identity comparison is
    // enough.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    final ZalritoGameInfo gameType = games.get(position);

    View v;
    LayoutInflater inflater = LayoutInflater.from(context);
    // Both layouts must contain a ChallengeCardView with id challengeCard, or initGameTypeView
    // fails on the cast or on the null result.
    if (position == 0) {
      v = inflater.inflate(R.layout.challenge_entry_card, container, false);
    } else {
      v = inflater.inflate(R.layout.challenge_card, container, false);
    }

    // Ids are compared by value; for example, if the selected info has id 3 and the entry at
    // position 2 also has id 3, page 2 shows the selected info instead of its list entry.
    if (selectedGameInfo != null && selectedGameInfo.getId() == gameType.getId()) {
      initGameTypeView(v, selectedGameInfo);
    } else {
      initGameTypeView(v, gameType);
    }

    container.addView(v);
    return v;
  }

  private void initGameTypeView(View v, ZalritoGameInfo gameInfo) {
    ChallengeCardView challengeCardView = (ChallengeCardView) v.findViewById(R.id.challengeCard);
    challengeCardView.setChallengeListener(listener);
    challengeCardView.setTag(gameInfo.getId());
    challengeCardView.updateGameType(gameInfo);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The object is the page view that instantiateItem added, so it is removed directly.
    container.removeView((View) object);
  }
}
