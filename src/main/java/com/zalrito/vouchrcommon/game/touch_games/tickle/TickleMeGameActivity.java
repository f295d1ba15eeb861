/*
 * Hosts the tickle game: it inflates the layout, parses the tickle GameData, builds a
 * GameSurfaceView with this activity as its client, and adds that view to the container. A win
 * closes the activity.
 */
package com.zalrito.vouchrcommon.game.touch_games.tickle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.game.models.GameData;
import com.zalrito.vouchrcommon.game.models.IGameClient;
import com.zalrito.vouchrcommon.game.touch_games.GameSurfaceView;

public class TickleMeGameActivity extends Activity implements IGameClient {

    private ViewGroup container;
    private GameSurfaceView _gameSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tickle_me_game);

        container = (ViewGroup) findViewById(R.id.container);
        GameData gameData = GameData.parseTickleMeGameData(this);

        _gameSurfaceView = new GameSurfaceView((IGameClient) this);
        try {
            // A setup failure is only printed, and the view is still added to the container.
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
