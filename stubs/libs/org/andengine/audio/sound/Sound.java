// Stand-in for AndEngine (org.andengine, GLES2 API): Sound, keeps nothing; play() makes no sound.
package org.andengine.audio.sound;

public class Sound {

    Sound() {
    }

    public void play() {
    }
}
