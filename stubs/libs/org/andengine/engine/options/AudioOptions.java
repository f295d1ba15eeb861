// Stand-in for AndEngine (org.andengine, GLES2 API): AudioOptions, keeps the sound and music flags (the stand-in plays nothing).
package org.andengine.engine.options;

public class AudioOptions {

    private boolean mNeedsSound;
    private boolean mNeedsMusic;

    public void setNeedsSound(final boolean pNeedsSound) {
        mNeedsSound = pNeedsSound;
    }

    public void setNeedsMusic(final boolean pNeedsMusic) {
        mNeedsMusic = pNeedsMusic;
    }
}
