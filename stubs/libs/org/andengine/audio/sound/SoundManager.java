// Stand-in for AndEngine (org.andengine, GLES2 API): SoundManager, keeps nothing (the stand-in plays no sound); only passed around.
package org.andengine.audio.sound;

public class SoundManager {
}
