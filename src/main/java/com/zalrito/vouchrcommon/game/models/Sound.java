/*
 * Pairs a raw sound resource id with the frame numbers that trigger it and a repeat flag. The
 * parser sets the id and one absolute trigger frame, and leaves repeat false.
 */
package com.zalrito.vouchrcommon.game.models;

public class Sound {
    private int _soundResource;
    private boolean _repeat;
    private int[] _frameTriggers;

    public Sound() {

    }

    public Sound(int soundResource, int[] frameTriggers, boolean repeat) {
        _soundResource = soundResource;
        _frameTriggers = frameTriggers;
        _repeat =repeat;
    }
    public int getSoundResource() {
        return _soundResource;
    }

    public void setSoundResource(int soundResource) {
        _soundResource = soundResource;
    }

    public boolean isRepeat() {
        return _repeat;
    }

    public void setRepeat(boolean repeat) {
        _repeat = repeat;
    }

    public int[] getFrameTriggers() {
        return _frameTriggers;
    }

    public void setFrameTriggers(int[] _fpsFrame) {
        this._frameTriggers = _fpsFrame;
    }
}
