package com.zalrito.vouchrcommon.game.flyingboxy;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * An upper and a lower pipe with a gap between them, entering at the right edge of the screen and
 * moved left by the activity each frame. The texture is static and shared by every pair, so
 * onCreateResources must run before the first pair is built.
 */
public class PipePair {

    /** pipe_boxy.png is 88x500. The upper pipe is the same image turned upside down. */
    public static final float PIPE_WIDTH = 88;
    public static final float PIPE_HEIGHT = 500;

    /** Height of the opening; the bird is 56 high. */
    public static final float PIPE_GAP = 200;

    /** Above the background, below the bird (z 2). */
    private static final int PIPE_Z_INDEX = 1;

    private static TextureRegion mPipeTextureRegion;

    private Scene mScene;
    private Sprite mUpperPipe;
    private Sprite mLowerPipe;
    private boolean mCleared = false;

    /**
     * @param spawnY centre of the gap. The activity spawns it between 150 and 450, so with a 200
     *               gap the opening stays between 50 and 550, clear of the floor at 648.
     */
    public PipePair(int spawnY, VertexBufferObjectManager vertexBufferObjectManager, Scene scene) {
        mScene = scene;
        float x = FlappyMainActivity.CAMERA_WIDTH;

        mUpperPipe = new Sprite(x, spawnY - PIPE_GAP / 2 - PIPE_HEIGHT, PIPE_WIDTH, PIPE_HEIGHT, mPipeTextureRegion, vertexBufferObjectManager);
        mUpperPipe.setRotation(180);
        mLowerPipe = new Sprite(x, spawnY + PIPE_GAP / 2, PIPE_WIDTH, PIPE_HEIGHT, mPipeTextureRegion, vertexBufferObjectManager);

        mUpperPipe.setZIndex(PIPE_Z_INDEX);
        mLowerPipe.setZIndex(PIPE_Z_INDEX);
        scene.attachChild(mUpperPipe);
        scene.attachChild(mLowerPipe);
        // New children go last, so sort to keep the bird and the score drawn over the pipes.
        scene.sortChildren();
    }

    public static void onCreateResources(SimpleLayoutGameActivity context) {
        // The asset base path set by ResourceManager applies: this loads game/flappyboxy/pipe_boxy.png.
        BitmapTextureAtlas pipeTextureAtlas = new BitmapTextureAtlas(context.getTextureManager(),
                (int) PIPE_WIDTH, (int) PIPE_HEIGHT, TextureOptions.BILINEAR);
        mPipeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pipeTextureAtlas, context.getAssets(), "pipe_boxy.png", 0, 0);
        pipeTextureAtlas.load();
    }

    /**
     * A pair is on screen until its right edge has passed the left edge of the screen.
     */
    public boolean isOnScreen() {
        return mUpperPipe.getX() + PIPE_WIDTH > 0;
    }

    public void move(float distance) {
        mUpperPipe.setX(mUpperPipe.getX() - distance);
        mLowerPipe.setX(mLowerPipe.getX() - distance);
    }

    public boolean collidesWith(AnimatedSprite sprite) {
        return mUpperPipe.collidesWith(sprite) || mLowerPipe.collidesWith(sprite);
    }

    /**
     * True once only: on the first call after the pair's right edge has reached x or moved left of
     * it, so each pair scores a single time. With x at 0 this is the frame the pair leaves the
     * screen, before isOnScreen turns false and the activity destroys it.
     */
    public boolean isCleared(float x) {
        if (!mCleared && mUpperPipe.getX() + PIPE_WIDTH <= x) {
            mCleared = true;
            return true;
        }
        return false;
    }

    public void destroy() {
        mScene.detachChild(mUpperPipe);
        mScene.detachChild(mLowerPipe);
    }
}
