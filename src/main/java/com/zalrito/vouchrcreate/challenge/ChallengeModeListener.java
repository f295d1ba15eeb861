/*
 * Callback from the challenge cards: it reports whether challenge mode is on for a game and asks
 * to move past the no-game card.
 */
package com.zalrito.vouchrcreate.challenge;

import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;

public interface ChallengeModeListener {
  void challengeModeSelected(ZalritoGameInfo gameInfo, boolean enabled);

  void nextView();
}
