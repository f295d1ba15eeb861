/*
 * Moves a player sprite with simple per-frame vertical physics and tilts it to match. Each `move`
 * call applies the current speed, clamps the y position, then adds gravity to an acceleration that
 * itself keeps growing. `flap` sends the sprite upward and resets that acceleration, and `hover`
 * bobs the sprite on a sine wave around its start height. The texture region and jump sound are
 * static and shared, so `onCreateResources` must run before any constructor or `flap` call.
 */
package com.zalrito.vouchrcommon.game.flyingboxy;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;

public class Bird {

    /**
     * Upper limit on downward speed, applied in move after acceleration is added.
     */
    protected static final float MAX_DROP_SPEED = 10;
    protected static final float GRAVITY = .04f;
    protected static final float FLAP_POWER = 6f;
    protected static final float BIRD_FLAP_ANGLE_POWER = 15f;
    protected static final float FLAP_ANGLE_DRAG = 4f;
    protected static final float BIRD_MAX_FLAP_ANGLE = -20;
    protected static final float BIRD_MAX_DROP_ANGLE = 90;
    public static final float BIRD_WIDTH = 71;
    public static final float BIRD_HEIGHT = 56;
    public static final float BITMAP_HEIGHT = 40;
    public static final float BITMAP_WIDTH = 156;
    protected float mVerticalSpeed;
    protected float mAcceleration = GRAVITY;

    /**
     * Rotation in degrees passed to setRotation; move keeps it between -20 and 90.
     */
    protected float mCurrentBirdAngle = BIRD_MAX_FLAP_ANGLE;

    /**
     * Hover phase in radians, advanced by hover and wrapped back to 0 after 2π.
     */
    private float mHoverStep = 0;
    private static float WRAPAROUND_POINT = (float) (Math.PI * 2);

    private static BuildableBitmapTextureAtlas mBirdBitmapTextureAtlas;
    private static TiledTextureRegion mBirdTextureRegion;
    private static Sound mJumpSound;
    private float mBirdXOffset;
    private float mBirdYOffset;
    private AnimatedSprite mSprite;

    public Bird(float birdXOffset, float birdYOffset, VertexBufferObjectManager vertexBufferObjectManager, Scene scene) {
        mBirdXOffset = birdXOffset;
        mBirdYOffset = birdYOffset;
        // Relies on the static mBirdTextureRegion already being created by onCreateResources.
        mSprite = new AnimatedSprite(mBirdXOffset, mBirdYOffset, BIRD_WIDTH, BIRD_HEIGHT, mBirdTextureRegion, vertexBufferObjectManager);
        mSprite.animate(100);
        mSprite.setZIndex(2);
        scene.attachChild(mSprite);
    }

    public static void onCreateResources(SimpleLayoutGameActivity context) {
        mBirdBitmapTextureAtlas = new BuildableBitmapTextureAtlas(context.getTextureManager(),
                (int) BITMAP_WIDTH, (int) BITMAP_HEIGHT, TextureOptions.NEAREST);
        // Cuts the asset into 3 columns by 1 row, giving the three animation frames cycled by
        // animate(100).
        mBirdTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBirdBitmapTextureAtlas, context, "boxymap.png", 3, 1);


        try {
            // Zero padding and spacing; the atlas must be built before it can be loaded.
            mBirdBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
            mBirdBitmapTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        try {
            mJumpSound = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "acting_1v5_jump_1.m4a");
        } catch (IOException e) {
            Debug.e(e);
        }


    }

    public void setVisible(Boolean visible) {
        mSprite.setVisible(visible);
    }

    /**
     * Resets position, rotation and animation only; mVerticalSpeed, mAcceleration and mHoverStep
     * keep their current values.
     */
    public void restart() {
        mSprite.animate(100);
        mSprite.setY((mBirdYOffset));
        mSprite.setX(mBirdXOffset);
        mCurrentBirdAngle = 0;
        mSprite.setRotation(mCurrentBirdAngle);
    }

    /**
     * Sets the new Y position of the bird
     *
     * @return newY - the new Y position of the bird
     */
    public float move() {
        // Uses the speed left by the previous call, so position moves before this frame's physics
        // update.
        float newY = mSprite.getY() + mVerticalSpeed;
        newY = Math.max(newY, 0);
        // Keeps y within 0 to 601.
        newY = Math.min(newY, 600 + 1);
        mSprite.setY(newY);
        // Gravity raises the acceleration, not the speed directly, so speed changes faster each
        // frame. After a flap (speed -6, acceleration 0), the first call leaves acceleration 0.04
        // and speed -5.96, and the second leaves 0.08 and -5.88.
        mAcceleration += GRAVITY;
        mVerticalSpeed += mAcceleration;
        mVerticalSpeed = Math.min(mVerticalSpeed, MAX_DROP_SPEED);

        //rotates the bird upward quickly while rising, then gradually down towards the falling angle
        if (mVerticalSpeed <= FLAP_POWER) {
            mCurrentBirdAngle -= BIRD_FLAP_ANGLE_POWER;
        } else {
            mCurrentBirdAngle += FLAP_ANGLE_DRAG;
        }
        mCurrentBirdAngle = Math.max(mCurrentBirdAngle, BIRD_MAX_FLAP_ANGLE);
        mCurrentBirdAngle = Math.min(mCurrentBirdAngle, BIRD_MAX_DROP_ANGLE);
        mSprite.setRotation(mCurrentBirdAngle);

        return newY;
    }


    public void flap() {
        // Zeroing acceleration makes gravity rebuild from nothing after each flap.
        mVerticalSpeed = -FLAP_POWER;
        mAcceleration = 0;
        // Requires onCreateResources to have loaded the sound.
        mJumpSound.play();

    }

    public void hover() {

        // At 0.13 radians per call, a full cycle takes about 48 calls.
        mHoverStep += .13f;
        if (mHoverStep > WRAPAROUND_POINT) {
            mHoverStep = 0;
        }
        // Keeps y within 7 pixels above or below the start offset.
        float newY = mBirdYOffset + (float) (7.0 * Math.sin(mHoverStep));
        mSprite.setY(newY);
    }

    public AnimatedSprite getSprite() {
        return mSprite;
    }
}
