// Stand-in for AndEngine (org.andengine, GLES2 API): AnimatedSprite, keeps the current tile and a frame animation (durations in ms,
// tile sequence, loop flag, listener) advanced by the engine's update loop.
package org.andengine.entity.sprite;

import android.graphics.Rect;

import java.util.Arrays;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This stub extends Sprite, while AndEngine's AnimatedSprite extends TiledSprite, which is where
 * setCurrentTileIndex comes from.
 */
public class AnimatedSprite extends Sprite {

    public interface IAnimationListener {

        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }

    /** Loop count reported for an animation that repeats until stopped. */
    private static final int LOOP_CONTINUOUS = -1;

    private final TiledTextureRegion mTiledTextureRegion;
    private int mCurrentTileIndex;

    private boolean mAnimationRunning;
    private boolean mAnimationStarted;
    private long[] mFrameDurations;
    private int[] mFrames;
    private boolean mLoop;
    private IAnimationListener mAnimationListener;
    private int mFrameIndex;
    private float mFrameMillisElapsed;

    public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
                          final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion,
                          final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
        mTiledTextureRegion = pTiledTextureRegion;
    }

    public void setCurrentTileIndex(final int pCurrentTileIndex) {
        mCurrentTileIndex = pCurrentTileIndex;
    }

    /** Cycles through every tile, pFrameDurationEach ms each, until stopped. */
    public void animate(final long pFrameDurationEach) {
        final int tileCount = mTiledTextureRegion.getTileCount();
        final long[] durations = new long[tileCount];
        Arrays.fill(durations, pFrameDurationEach);
        final int[] frames = new int[tileCount];
        for (int i = 0; i < tileCount; i++) {
            frames[i] = i;
        }
        animate(durations, frames, true, null);
    }

    /** Shows pFrames in turn, pFrameDurations[i] ms each; once through unless pLoop. */
    public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop, final IAnimationListener pAnimationListener) {
        mFrameDurations = pFrameDurations;
        mFrames = pFrames;
        mLoop = pLoop;
        mAnimationListener = pAnimationListener;
        mFrameIndex = 0;
        mFrameMillisElapsed = 0;
        mAnimationStarted = false;
        mAnimationRunning = true;
        mCurrentTileIndex = mFrames[0];
    }

    public void stopAnimation() {
        mAnimationRunning = false;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (!mAnimationRunning) {
            return;
        }
        final IAnimationListener listener = mAnimationListener;
        final int initialLoopCount = mLoop ? LOOP_CONTINUOUS : 0;
        if (!mAnimationStarted) {
            mAnimationStarted = true;
            if (listener != null) {
                listener.onAnimationStarted(this, initialLoopCount);
            }
            return;
        }
        mFrameMillisElapsed += pSecondsElapsed * 1000;
        while (mAnimationRunning && mFrameMillisElapsed >= mFrameDurations[mFrameIndex]) {
            mFrameMillisElapsed -= mFrameDurations[mFrameIndex];
            final int oldFrameIndex = mFrameIndex;
            mFrameIndex++;
            if (mFrameIndex == mFrames.length) {
                if (listener != null) {
                    listener.onAnimationLoopFinished(this, initialLoopCount, initialLoopCount);
                }
                if (!mLoop) {
                    // The last frame stays shown. The listener may start a new animation, so stop reading state here.
                    mAnimationRunning = false;
                    if (listener != null) {
                        listener.onAnimationFinished(this);
                    }
                    return;
                }
                mFrameIndex = 0;
            }
            mCurrentTileIndex = mFrames[mFrameIndex];
            if (listener != null) {
                listener.onAnimationFrameChanged(this, oldFrameIndex, mFrameIndex);
            }
        }
    }

    @Override
    protected Rect getSourceRect() {
        return mTiledTextureRegion.getTileRect(mCurrentTileIndex);
    }
}
