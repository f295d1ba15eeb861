// Stand-in for AndEngine (org.andengine, GLES2 API): RatioResolutionPolicy, keeps nothing (the stand-in surface fills its view).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
    }
}
