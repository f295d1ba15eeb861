/*
 * Drives one pop-up target on an AndEngine scene. popup raises its animated sprite and plays idle
 * frames, and a touch during them counts; then it lowers the sprite. A touch in that window calls
 * hit, which plays a sound and hit frames and lowers the sprite too. A hit, or a good target that
 * escapes, sends a marker sprite flying to the score or lives position, and only when that flight
 * ends is the score or lives count changed. Texture regions are static and shared, so
 * onCreateResources must run before any instance is built.
 */
package com.zalrito.vouchrcommon.game.smashbox;

import com.zalrito.vouchrcommon.game.models.ZalritoGame;

import java.util.Arrays;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.modifier.IModifier;

public class SmashBoxy {

    /**
     * Size of the atlas for the tiled sheet; BOXY_WIDTH and BOXY_HEIGHT match one cell of a 5-by-2
     * split of it, as 1187 / 5 ≈ 237 and 451 / 2 ≈ 225.
     */
    private static final float BITMAP_WIDTH = 1187;
    private static final float BITMAP_HEIGHT = 451;

    public static final float BOXY_WIDTH = 237;
    public static final float BOXY_HEIGHT = 225;



    /**
     * Static, so every instance draws from the same textures; all stay null until
     * onCreateResources has run.
     */
    private static BuildableBitmapTextureAtlas mBoxyBitmapTextureAtlas;
    private static TiledTextureRegion mBoxyTextureRegion;
    private static TextureRegion mPlusOneTextureRegion;
    private static TextureRegion mMinusOneTextureRegion;

    /**
     * mIsAnimating is set from popup's start until a lowering move ends and blocks a new popup;
     * mIsHittable is set only while a touch may count; mIsHit tells popup's idle-end callback that
     * hit has taken over the lowering.
     */
    private boolean mIsAnimating = false;
    private boolean mIsHittable = false;
    private boolean mIsHit = false;

    /**
     * Tile indexes into the 10-cell sheet (5 columns by 2 rows, so 0 to 9): first the two
     * six-frame idle sequences, then the two-frame hit sequences.
     */
    private static int[] mEvilIndexes = {7, 6, 7, 6, 7, 6};
    private static int[] mBoxyIndexes = {1, 2, 3, 2, 3, 1};
    private static int[] mEvilIndexesHit = {8, 9};
    private static int[] mBoxyIndexesHit = {4, 5};

    /**
     * Seconds for each rise and fall move.
     */
    private float mPopTime = .2f;

    private boolean mIsEvil = false;

    private AnimatedSprite mSprite;
    private Sprite mPlusOne, mNegativeOne;

    /**
     * Milliseconds per idle frame; six frames give a touch window of about 6 × 166 = 996 ms.
     */
    private int mAnimFrame = 166;

    /**
     * mOriginalX/Y is the lowered resting position; the other pairs are where the +1 and -1
     * markers fly to.
     */
    private float mOriginalX, mOriginalY;
    private float mPositionOfScoreX, mPositionOfScoreY;
    private float mPositionOfLivesLeftX, mPositionOfLivesLeftY;

    private ZalritoGame zalritoGame;

    private SmashResourceManager mResourceManager;

    /**
     * Reads the static regions, so onCreateResources must have run first. The sprite and both
     * markers are attached to scene and the sprite is registered as a touch area; nothing in this
     * class removes them.
     */
    public SmashBoxy(float pX, float pY, int zIndex, float scale, VertexBufferObjectManager vertexBufferObjectManager, Scene scene, SmashResourceManager resourceManager, float positionOfScoreX, float positionOfScoreY, float positionOfLivesLeftX, float positionOfLivesLeftY, ZalritoGame zalritoGame) {
        mOriginalX = pX;
        mOriginalY = pY;

        mPositionOfScoreX = positionOfScoreX;
        mPositionOfScoreY = positionOfScoreY;

        mPositionOfLivesLeftX = positionOfLivesLeftX;
        mPositionOfLivesLeftY = positionOfLivesLeftY;

        this.zalritoGame = zalritoGame;

        mResourceManager = resourceManager;

        // Returning true consumes every touch on the sprite, even when mIsHittable is false and
        // nothing happens.
        mSprite = new AnimatedSprite(mOriginalX, mOriginalY, mBoxyTextureRegion, vertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (mIsHittable) {
                    hit();
                }
                return true;
            }
        };

        // Markers start invisible; the animate methods make them visible and move them from the
        // sprite's top-centre.
        mPlusOne = new Sprite(mOriginalX, mOriginalY, mPlusOneTextureRegion, vertexBufferObjectManager);
        mNegativeOne = new Sprite(mOriginalX, mOriginalY, mMinusOneTextureRegion, vertexBufferObjectManager);

        mPlusOne.setZIndex(15);
        mNegativeOne.setZIndex(15);

        mPlusOne.setAlpha(0);
        mNegativeOne.setAlpha(0);

        // Only the horizontal scale changes; height stays one tile high.
        mSprite.setScaleX(scale);
        mSprite.setZIndex(zIndex);
        scene.registerTouchArea(mSprite);
        // Scene-wide: later move and up events go to the area that got the down event. Each
        // instance sets it again with the same result.
        scene.setTouchAreaBindingOnActionDownEnabled(true);
        scene.attachChild(mSprite);
        scene.attachChild(mPlusOne);
        scene.attachChild(mNegativeOne);
    }

    /**
     * Builds the 5-by-2 tiled sheet in a buildable atlas with no padding or spacing, then loads
     * each marker into an atlas sized to it at 0,0. Asset names resolve against the factory's base
     * path at call time. A failed build is only printed, and the markers still load.
     */
    public static void onCreateResources(SimpleLayoutGameActivity activity) {
        mBoxyBitmapTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), (int) BITMAP_WIDTH, (int) BITMAP_HEIGHT, TextureOptions.NEAREST);
        mBoxyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBoxyBitmapTextureAtlas, activity, "smashboxymap.png", 5, 2);
        try {
            mBoxyBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            mBoxyBitmapTextureAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }


        BitmapTextureAtlas plusOneBitmapTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 52, 44, TextureOptions.BILINEAR);
        mPlusOneTextureRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(plusOneBitmapTextureAtlas, activity.getAssets(), "img_score_plus1.png", 0, 0);
        plusOneBitmapTextureAtlas.load();

        BitmapTextureAtlas minusOneBitmapTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 44, 44, TextureOptions.BILINEAR);
        mMinusOneTextureRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(minusOneBitmapTextureAtlas, activity.getAssets(), "img_score_minus1.png", 0, 0);
        minusOneBitmapTextureAtlas.load();

    }

    /**
     * Flies the +1 marker at a fixed speed; the score is counted and the marker hidden only when
     * the flight ends.
     */
    private void animatePlusOne() {
        mPlusOne.setAlpha(1f);

        // Distance from the start point (mOriginalX + width/2, mOriginalY - height/2) to the score
        // position. Example: rest at (100, 400), sprite 237 by 225, gives start (218.5, 287.5); a
        // score at (518.5, 687.5) is 300 and 400 away, so 500.
        double lineOfScore = Math.sqrt(Math.pow((mPositionOfScoreX - mOriginalX - ( mSprite.getWidth() / 2)), 2) +
                Math.pow((mPositionOfScoreY - mOriginalY + ( mSprite.getHeight() / 2)), 2) );

        // Duration is distance / 1000 seconds, 1000 units per second: the 500 above takes 0.5 s.
        MoveModifier movePlusOne = new MoveModifier((float)(lineOfScore/1000), mOriginalX + (mSprite.getWidth() / 2), mPositionOfScoreX, mOriginalY - ( mSprite.getHeight() / 2), mPositionOfScoreY,
                new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                    }
                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        mPlusOne.setAlpha(0);
                        zalritoGame.score();
                    }
                });
        mPlusOne.registerEntityModifier(movePlusOne);
    }

    /**
     * Same flight aimed at the lives position, with decrementLives run at its end; reached from a
     * hit on an evil target and from a good target lowering unhit.
     */
    private void animateNegativeOne() {
        mNegativeOne.setAlpha(1f);

        double lineOfScore = Math.sqrt(Math.pow((mPositionOfLivesLeftX - mOriginalX - ( mSprite.getWidth() / 2)), 2) +
                Math.pow((mPositionOfLivesLeftY - mOriginalY + ( mSprite.getHeight() / 2)), 2) );

        MoveModifier moveNegativeOne = new MoveModifier((float)(lineOfScore/1000), mOriginalX + (mSprite.getWidth() / 2), mPositionOfLivesLeftX, mOriginalY - ( mSprite.getHeight() / 2), mPositionOfLivesLeftY,
                new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                    }
                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        mNegativeOne.setAlpha(0);
                        SmashBoxyActivity.decrementLives();
                    }
                });
        mNegativeOne.registerEntityModifier(moveNegativeOne);
    }




    /*
        GETTERS AND SETTERS
     */

    public boolean isAnimating() {
        return mIsAnimating;
    }


    /*
        CHARACTER SPECIFIC MOVES
     */
    public void hit() {
        // Cleared first so more touches during the hit frames do nothing; mIsHit keeps popup's
        // idle-end callback from lowering the sprite or costing a life.
        mIsHittable = false;
        mIsHit = true;

        if (mIsEvil) {
            mResourceManager.mExplosionSound.play();
            animateNegativeOne();

        } else {
            mResourceManager.mOwSound.play();
            animatePlusOne();
        }

        mSprite.stopAnimation();

        // Two frames of 400 ms each, played once.
        long[] millis = {400, 400};
        int[] indexes;

        if (mIsEvil) {
            indexes = mEvilIndexesHit;
        } else {
            indexes = mBoxyIndexesHit;
        }

        mSprite.animate(millis, indexes, false, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

            }
            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

            }
            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                // An evil target is hidden before its fall; a good one stays visible as it drops.
                if (mIsEvil) {
                    mSprite.setAlpha(0);
                }

                // Starts at mOriginalY - height, 15 units above the raised position popup uses,
                // and ends at rest.
                MoveYModifier modDown = new MoveYModifier(mPopTime, mOriginalY - (mSprite.getHeight()), mOriginalY, new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                    }
                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        // Reset only after the fall, so popup cannot restart this target mid-move.
                        mIsAnimating = false;
                        mIsHit = false;

                    }
                });
                mSprite.registerEntityModifier(modDown);
            }
        });
    }

    /**
     * Ignored while a cycle runs. Otherwise shows the first tile (6 evil, 0 good), rises, then on
     * arrival laughs, opens the touch window and plays idle frames; if no hit came, it closes the
     * window, lowers and hides the sprite, and a good target sends the -1 marker.
     */
    public void popup(boolean isEvil) {
        if (!mIsAnimating) {
            mSprite.setAlpha(1f);
            mIsAnimating = true;
            mIsEvil = isEvil;

            if (mIsEvil) {
                mSprite.setCurrentTileIndex(6);
            } else {
                mSprite.setCurrentTileIndex(0);
            }

            // Rises by the sprite height less 15.
            MoveYModifier modUp = new MoveYModifier(mPopTime, mOriginalY, mOriginalY - (mSprite.getHeight()) + 15, new IEntityModifier.IEntityModifierListener() {
                @Override
                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                }
                @Override
                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                    mResourceManager.mLaughSound.play();
                    mIsHittable = true;

                    // Sized from mBoxyIndexes in both cases; this holds because both idle arrays
                    // have six entries.
                    long[] millis = new long[mBoxyIndexes.length];
                    Arrays.fill(millis, mAnimFrame);
                    int[] indexes;

                    if (mIsEvil) {
                        indexes = mEvilIndexes;
                    } else {
                        indexes = mBoxyIndexes;
                    }

                    mSprite.animate(millis, indexes, false, new AnimatedSprite.IAnimationListener() {
                        @Override
                        public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
                        }
                        @Override
                        public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
                        }
                        @Override
                        public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                        }
                        @Override
                        public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                            // After a hit, hit owns the lowering and flag reset, so nothing
                            // happens here.
                            if (!mIsHit) {
                                // Closed before the fall so a touch during it does not count.
                                mIsHittable = false;

                                MoveYModifier modDown = new MoveYModifier(mPopTime, mOriginalY - (mSprite.getHeight()) + 15, mOriginalY, new IEntityModifier.IEntityModifierListener() {
                                    @Override
                                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                                    }
                                    @Override
                                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                        mIsAnimating = false;
                                        mSprite.setAlpha(0);

                                        // a good boxy that got away costs a life
                                        if (!mIsEvil) {
                                            animateNegativeOne();
                                        }
                                    }
                                });
                                mSprite.registerEntityModifier(modDown);
                            }
                        }
                    });
                }
            });
            mSprite.registerEntityModifier(modUp);
        }
    }
}
