package com.zalrito.vouchrcommon.game.flyingboxy;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * Builds the flying boxy scene: the sky and the floor as parallax layers of the background, the
 * bird, and the score text. The bird and the score start hidden; the activity shows them once the
 * game is ready. Pipes are added later by the activity, see PipePair.
 */
public class SceneManager {

    /** background_boxy.png is 451x800 and floor_boxy.png 451x152. */
    private static final float BACKGROUND_WIDTH = 451;
    private static final float FLOOR_HEIGHT = 152;

    /**
     * The parallax value moves by the scroll speed each frame, so a factor of 1 keeps the floor in
     * step with the pipes, while the sky behind drifts at a fifth of that.
     */
    private static final float FLOOR_PARALLAX_FACTOR = 1f;
    private static final float SKY_PARALLAX_FACTOR = 0.2f;

    private static final float SCORE_Y = 60;
    private static final int SCORE_MAX_DIGITS = 10;

    private SimpleLayoutGameActivity mContext;
    private ResourceManager mResourceManager;
    private ParallaxBackground mBackground;

    Bird mBird;
    Text mScoreText;

    public SceneManager(SimpleLayoutGameActivity context, ResourceManager resourceManager, ParallaxBackground background) {
        mContext = context;
        mResourceManager = resourceManager;
        mBackground = background;
    }

    public Scene createScene() {
        Scene scene = new Scene();
        scene.setBackground(mBackground);
        scene.setBackgroundEnabled(true);

        VertexBufferObjectManager vertexBufferObjectManager = mContext.getVertexBufferObjectManager();

        // The background repeats each layer across the camera width, so one image width is enough.
        Sprite sky = new Sprite(0, 0, BACKGROUND_WIDTH, FlappyMainActivity.CAMERA_HEIGHT,
                mResourceManager.mBackgroundTextureRegion, vertexBufferObjectManager);
        mBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(SKY_PARALLAX_FACTOR, sky));
        Sprite floor = new Sprite(0, FlappyMainActivity.CAMERA_HEIGHT - FLOOR_HEIGHT, BACKGROUND_WIDTH, FLOOR_HEIGHT,
                mResourceManager.mBackgroundBottomTexture, vertexBufferObjectManager);
        mBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(FLOOR_PARALLAX_FACTOR, floor));

        // A quarter of the way across and halfway down; the bird hovers there until play starts.
        mBird = new Bird(FlappyMainActivity.CAMERA_WIDTH / 4 - Bird.BIRD_WIDTH / 2,
                FlappyMainActivity.CAMERA_HEIGHT / 2 - Bird.BIRD_HEIGHT / 2, vertexBufferObjectManager, scene);
        mBird.setVisible(false);

        // Above the bird (z 2) and the pipes (z 1).
        mScoreText = new Text(0, SCORE_Y, mResourceManager.mScoreFont, "0", SCORE_MAX_DIGITS, vertexBufferObjectManager);
        mScoreText.setZIndex(3);
        mScoreText.setVisible(false);
        scene.attachChild(mScoreText);
        scene.sortChildren();

        return scene;
    }

    /**
     * Shows the score centred across the top of the screen.
     */
    public void displayCurrentScore(int score) {
        mScoreText.setText(String.valueOf(score));
        mScoreText.setX((FlappyMainActivity.CAMERA_WIDTH - mScoreText.getWidth()) / 2);
    }
}
