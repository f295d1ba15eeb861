// Stand-in for AndEngine (org.andengine, GLES2 API): ITouchArea, keeps hit testing in scene coordinates and the touch callback.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {

    boolean contains(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);

    boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
