/*
 * Holds one parsed stage: its frame paths, an inclusive 1-based frame range within the game's
 * combined frame list, a start/end progress range, its sounds and a loop flag. The NSDictionary
 * overloads read plist keys for the parser. The range getters index arrays that stay null until a
 * setter or the full constructor fills them, so calling them earlier throws.
 */
package com.zalrito.vouchrcommon.game.models;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSString;

import java.util.ArrayList;
import java.util.List;

public class GameStage {

    private String _stageText = "", _frameArray[];
    private int[] _stageFrameRange;
    private int _fps;
    private List<Sound> _stageSounds = new ArrayList<>();
    private int[] _progressRange;

    private boolean _loopStage = false;

    public GameStage() {

    }

    /**
     * Keeps the given arrays and list as they are, so later addStageSound calls add to the
     * caller's list.
     */
    public GameStage(String stageText, int[] progressRange, int[] stageFrameRange, int fps, List<Sound> sounds, boolean loopStage) {
        _stageText = stageText;
        _stageFrameRange = stageFrameRange;
        _progressRange = progressRange;
        _fps = fps;
        _stageSounds = sounds;
        _loopStage = loopStage;
    }

    public List<Sound> getStageSounds() {
        return _stageSounds;
    }

    public void setStageSounds(List<Sound> stageSounds) {
        _stageSounds = stageSounds;
    }

    public void addStageSound(Sound s) {
        _stageSounds.add(s);
    }

    public int getFPS() {
        return _fps;
    }

    public void setFPS(int fps) {
        _fps = fps;
    }

    public int[] getStageFrameRange() {
        return _stageFrameRange;
    }

    public void setStageFrameRange(int[] stageFrameRange) {
        _stageFrameRange = stageFrameRange;
    }


    public int getStartFrameNumber() {
        return _stageFrameRange[0];
    }

    public int getEndFrameNumber() {
        return _stageFrameRange[1];
    }

    public int[] getProgressRange() {
        return _progressRange;
    }

    public void setProgressRange(int[] progressRange) {
        _progressRange = progressRange;
    }

    /**
     * Both startProgress and endProgress must be present as numbers. A missing key makes intValue
     * throw NullPointerException.
     */
    public void setProgressRange(NSDictionary stageDictionary) {
        NSNumber startProgress = (NSNumber) stageDictionary.get("startProgress");
        NSNumber endProgress = (NSNumber) stageDictionary.get("endProgress");
        setProgressRange(new int[]{ startProgress.intValue(), endProgress.intValue()});
    }

    public int getStartProgress() {
        return _progressRange[0];
    }

    public int getEndProgress() {
        return _progressRange[1];
    }

    public String getStageText() {
        return _stageText;
    }

    public void setStageText(String stageText) {
        _stageText = stageText;
    }

    /**
     * Without a chatText dictionary the text stays as it was ("" by default). With one, that
     * dictionary must contain a text string.
     */
    public void setStageText(NSDictionary stageDictionary) {
        NSDictionary stageTextDict = (NSDictionary) stageDictionary.get("chatText");
        if(stageTextDict != null) {
            NSString stageText = (NSString) stageTextDict.get("text");
            setStageText(stageText.getContent());
        }
    }

    public boolean isLoopStage() {
        return _loopStage;
    }

    public void setLoopStage(boolean loopStage) {
        _loopStage = loopStage;
    }
    /**
     * A missing shouldRepeat key counts as looping, so only an explicit false makes the stage play
     * once.
     */
    public void setLoopStage(NSDictionary stageDictionary) {
        NSNumber shouldRepeat= (NSNumber) stageDictionary.get("shouldRepeat");
        if(shouldRepeat != null) {
            setLoopStage(shouldRepeat.boolValue());
        } else {
            setLoopStage(true);
        }
    }

    public String[] getFrameArray() {
        return _frameArray;
    }

    public void setFrameArray(String[] frameArray) {
        _frameArray = frameArray;
    }
}
