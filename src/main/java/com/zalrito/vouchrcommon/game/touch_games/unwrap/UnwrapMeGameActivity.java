/*
 * Hosts the unwrap game in the same way as the tickle activity: it parses the unwrap GameData into
 * a GameSurfaceView, adds that view to the container, and finishes on a win.
 */
package com.zalrito.vouchrcommon.game.touch_games.unwrap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.game.models.GameData;
import com.zalrito.vouchrcommon.game.models.IGameClient;
import com.zalrito.vouchrcommon.game.touch_games.GameSurfaceView;

public class UnwrapMeGameActivity extends Activity implements IGameClient {

    private ViewGroup container;
    private GameSurfaceView _gameSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the tickle game's layout, which must provide the container view.
        setContentView(R.layout.tickle_me_game);

        container = (ViewGroup) findViewById(R.id.container);

        GameData gameData = GameData.parseUnwrapMeGameData(this);
        _gameSurfaceView = new GameSurfaceView((IGameClient) this);
        try {
            // When setup throws, the error is printed and the view is added anyway.
            _gameSurfaceView.GameSurfaceViewSetup(gameData);
        } catch (GameSurfaceView.GameDataNotInitialzedException e) {
            e.printStackTrace();
        }

        container.addView(_gameSurfaceView);
    }

    @Override
    public void onGameWon(int score, boolean shouldShare) {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public long getZalritoId() {
        // Returns a fixed id of 0.
        return 0;
    }
}
