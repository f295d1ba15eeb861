// Stand-in for AndEngine (org.andengine, GLES2 API): EntityModifier, keeps a duration-based linear modifier that tells its listener
// when it starts and finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

    private final float mDuration;
    private final IEntityModifierListener mListener;
    private float mSecondsElapsed;
    private boolean mStarted;
    private boolean mFinished;

    protected EntityModifier(final float pDuration, final IEntityModifierListener pListener) {
        mDuration = pDuration;
        mListener = pListener;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return;
        }
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) {
                mListener.onModifierStarted(this, pItem);
            }
        } else {
            mSecondsElapsed += pSecondsElapsed;
        }
        final float percentage = mDuration <= 0 ? 1f : Math.min(1f, mSecondsElapsed / mDuration);
        onSetValues(pItem, percentage);
        if (percentage >= 1f) {
            mFinished = true;
            if (mListener != null) {
                mListener.onModifierFinished(this, pItem);
            }
        }
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    /** Applies the modifier at pPercentage (0 to 1) of its run. */
    protected abstract void onSetValues(IEntity pItem, float pPercentage);
}
