/*
 * Shows a screen of four buttons, each starting one mini-game activity: tickle, unwrap, flying box
 * and smash box. Each click builds an explicit intent from this activity to the game class and
 * starts it. The launcher stays on the back stack, so leaving a game returns here.
 */
package velmevo.obbetec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.game.flyingboxy.FlappyMainActivity;
import com.zalrito.vouchrcommon.game.smashbox.SmashBoxyActivity;
import com.zalrito.vouchrcommon.game.touch_games.tickle.TickleMeGameActivity;
import com.zalrito.vouchrcommon.game.touch_games.unwrap.UnwrapMeGameActivity;

public class GameLauncherTestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. Each lookup expects its id
        // in this layout; if an id were absent, findViewById would return null and the
        // setOnClickListener call on it would throw.
        setContentView(R.layout.activity_game_launcher_test);

        // Each anonymous listener refers to GameLauncherTestActivity.this because plain this
        // inside the listener is the listener, not a Context.
        findViewById(R.id.tickleMe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(GameLauncherTestActivity.this, TickleMeGameActivity.class);
                startActivity(i);
            }
        });

        findViewById(R.id.unwrapMe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(GameLauncherTestActivity.this, UnwrapMeGameActivity.class);
                startActivity(i);
            }
        });

        findViewById(R.id.flyingboxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GameLauncherTestActivity.this, FlappyMainActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.smashbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GameLauncherTestActivity.this, SmashBoxyActivity.class);
                startActivity(intent);
            }
        });
    }
}
