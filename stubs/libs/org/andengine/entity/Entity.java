// Stand-in for AndEngine (org.andengine, GLES2 API): Entity, keeps position, size, rotation, alpha, scale, visibility, z-index,
// children and entity modifiers; onUpdate runs the modifiers then the children, draw paints on an android Canvas.
package org.andengine.entity;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {

    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    private float mRotation;
    private float mAlpha = 1f;
    private float mScaleX = 1f;
    private boolean mVisible = true;
    private int mZIndex;
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setX(final float pX) {
        mX = pX;
    }

    @Override
    public void setY(final float pY) {
        mY = pY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setRotation(final float pRotation) {
        mRotation = pRotation;
    }

    public void setAlpha(final float pAlpha) {
        mAlpha = pAlpha;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setScaleX(final float pScaleX) {
        mScaleX = pScaleX;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public void setVisible(final boolean pVisible) {
        mVisible = pVisible;
    }

    public void setZIndex(final int pZIndex) {
        mZIndex = pZIndex;
    }

    public void attachChild(final Entity pEntity) {
        mChildren.add(pEntity);
    }

    public boolean detachChild(final Entity pEntity) {
        return mChildren.remove(pEntity);
    }

    /** Orders the children by z-index, keeping attach order among equal ones. */
    public void sortChildren() {
        Collections.sort(mChildren, new Comparator<Entity>() {
            @Override
            public int compare(final Entity pA, final Entity pB) {
                return Integer.compare(pA.mZIndex, pB.mZIndex);
            }
        });
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    /** One engine frame: entity modifiers, then this entity's own update, then the children. */
    public void onUpdate(final float pSecondsElapsed) {
        if (!mEntityModifiers.isEmpty()) {
            // A listener may register further modifiers while this runs; they start next frame.
            for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished()) {
                    mEntityModifiers.remove(modifier);
                }
            }
        }
        onManagedUpdate(pSecondsElapsed);
        for (Entity child : new ArrayList<>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(final float pSecondsElapsed) {
    }

    /** Paints this entity and its children; rotation and scale are about the entity's centre. */
    public void draw(final Canvas pCanvas) {
        if (!mVisible) {
            return;
        }
        pCanvas.save();
        pCanvas.translate(mX, mY);
        pCanvas.rotate(mRotation, mWidth / 2, mHeight / 2);
        pCanvas.scale(mScaleX, 1f, mWidth / 2, mHeight / 2);
        onDraw(pCanvas);
        for (Entity child : mChildren) {
            child.draw(pCanvas);
        }
        pCanvas.restore();
    }

    protected void onDraw(final Canvas pCanvas) {
    }
}
