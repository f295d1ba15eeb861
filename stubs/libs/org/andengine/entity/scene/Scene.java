// Stand-in for AndEngine (org.andengine, GLES2 API): Scene, keeps its background, touch areas (with action-down binding) and
// scene touch listener besides Entity's children; a touch goes to the top-most area hit first, then to the listener.
package org.andengine.entity.scene;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

    private Background mBackground;
    private boolean mBackgroundEnabled = true;
    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private ITouchArea mBoundTouchArea;
    private IOnSceneTouchListener mOnSceneTouchListener;

    public void setBackground(final Background pBackground) {
        mBackground = pBackground;
    }

    public Background getBackground() {
        return mBackground;
    }

    public void setBackgroundEnabled(final boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    public boolean isBackgroundEnabled() {
        return mBackgroundEnabled;
    }

    public void registerTouchArea(final ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    /** When on, the area that took an action-down also gets the following moves and the up, wherever they land. */
    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mBackground != null && mBackgroundEnabled) {
            mBackground.onUpdate(pSecondsElapsed);
        }
        super.onUpdate(pSecondsElapsed);
    }

    /** @return whether the touch was handled by an area or the scene touch listener. */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        if (mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
            final ITouchArea bound = mBoundTouchArea;
            final int action = pSceneTouchEvent.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mBoundTouchArea = null;
            }
            final float[] local = bound.convertSceneToLocalCoordinates(x, y);
            if (bound.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                return true;
            }
        } else {
            // Areas registered later lie on top, so they are asked first.
            for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
                final ITouchArea area = mTouchAreas.get(i);
                if (area.contains(x, y)) {
                    final float[] local = area.convertSceneToLocalCoordinates(x, y);
                    if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                        if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
                            mBoundTouchArea = area;
                        }
                        return true;
                    }
                }
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }
}
