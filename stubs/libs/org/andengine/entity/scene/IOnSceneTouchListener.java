// Stand-in for AndEngine (org.andengine, GLES2 API): IOnSceneTouchListener, keeps the scene touch callback.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {

    boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
