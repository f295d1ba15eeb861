/*
 * Converts a difficulty level into the score a game type needs to win.
 */
package com.zalrito.vouchrcommon.game.models.gametype;

@Deprecated
public interface ScoreGameType {
    int getDifficultyLevelInNumber(GameType.Difficulty level);
}
