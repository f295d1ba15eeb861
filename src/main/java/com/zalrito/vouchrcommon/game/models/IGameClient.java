/*
 * Score callback and context a game needs from its hosting client.
 */
package com.zalrito.vouchrcommon.game.models;

import android.content.Context;

public interface IGameClient {
    public void onGameWon(int score, boolean won);
    public long getZalritoId();
    public Context getContext();
}
