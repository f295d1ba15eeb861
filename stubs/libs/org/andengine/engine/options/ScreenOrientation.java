// Stand-in for AndEngine (org.andengine, GLES2 API): ScreenOrientation, keeps the one value the games use.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
