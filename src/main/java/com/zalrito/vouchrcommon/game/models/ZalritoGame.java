/*
 * Game event callbacks; gameOver takes its score as a nullable Integer.
 */
package com.zalrito.vouchrcommon.game.models;

public interface ZalritoGame {

    void score();

    void scoreReached();

    void gameOver(Integer score);

    void loadComplete();

}
