/*
 * Plays a video bundled as a raw resource in a VideoView: each constructor keeps the context,
 * setVideoRawResourceID turns a resource id into an android.resource path under the app's package,
 * and playVideo starts playback.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class SUVideoViewPlayer extends VideoView {

    // ====================================================================================================
    // region Members
    // ====================================================================================================

    private Context thisContext;

    // endregion

    public SUVideoViewPlayer(Context context) {
        super(context);
        init(context);
    }

    public SUVideoViewPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SUVideoViewPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    // ====================================================================================================
    // region: Setup Methods
    // ====================================================================================================

    private void init(Context context) {
        thisContext = context;
    }

    public void setVideoRawResourceID(int rawResourceID) {
        setVideoPath("android.resource://"+thisContext.getPackageName()+"/"+ rawResourceID);
    }

    // endregion

    // ====================================================================================================
    // region: Play Methods
    // ====================================================================================================

    public void playVideo() {
        start();
    }

    // endregion
}
