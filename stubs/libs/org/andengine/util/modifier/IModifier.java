// Stand-in for AndEngine (org.andengine, GLES2 API): IModifier, keeps the per-frame update and the finished flag.
package org.andengine.util.modifier;

public interface IModifier<T> {

    void onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();
}
