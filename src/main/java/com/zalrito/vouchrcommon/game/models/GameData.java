/*
 * Builds the settings for three mini-games. Each static factory fills in fixed values, then
 * pListParseStages reads a raw plist of stage dictionaries and sorts them by startProgress. For
 * each stage it opens a second plist that lists the stage's frame images. All frames are appended
 * to the one frameArray, so stage frame ranges and sound triggers are absolute 1-based positions
 * in that list. numberOfProgressFrames and the space-ratio getters read the parsed stages and
 * gameType, and GameUtils uses the ratios to shrink the touch area.
 */
package com.zalrito.vouchrcommon.game.models;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.WorkerThread;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListParser;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class GameData {

    /**
     * Fractions of the animation rectangle cut from each side before a touch counts as inside the
     * sprite. Here 0.30 off the top and 0.30 off the bottom leave the middle 40% of the height.
     */
    public static final double ARBIE_TOP_SPACE_RATIO = 0.30;
    public static final double ARBIE_BOTTOM_SPACE_RATIO = 0.30;
    public static final double ARBIE_LEFT_SPACE_RATIO = 0.20;
    public static final double ARBIE_RIGHT_SPACE_RATIO = 0.20;

    /**
     * Shared by STRIP and TICKLE. Taking 0.40 off the top and 0.20 off the bottom leaves the band
     * from 40% to 80% of the rectangle's height.
     */
    public static final double STRIP_AND_TICKLE_TOP_SPACE_RATIO = 0.40;
    public static final double STRIP_AND_TICKLE_BOTTOM_SPACE_RATIO = 0.20;
    public static final double STRIP_AND_TICKLE_LEFT_SPACE_RATIO = 0.20;
    public static final double STRIP_AND_TICKLE_RIGHT_SPACE_RATIO = 0.20;


    // The type of game
    public GameInfo.MiniGameType gameType;

    // The frames per second of the game
    public int fps;

    // The main holder for all the images that are animating
    public List<String> frameArray = new ArrayList<>();

    // The list of stages for the game
    public List<GameStage> stages;

    //tutorial text
    public String tutorialText;

    //tutorial play speed
    public int tutorialPlaySpeed;

    //background art
    @DrawableRes public int tutorialBackground;

    //prefix of the tutorial frames
    public String tutoialAnimationFrameFilePrefix;

    //the total number of frames in the tutorial
    public int tutorialTotalNumberOfFrames;

    //does this game decremet the progress
    public boolean decrementProgress;



    /**
     * Instances come only from the static factories, and each one sets gameType before any ratio
     * getter switches on it.
     */
    private GameData() {
    }

    /**
     * Does resource I/O and plist parsing, so it must run off the main thread. The tutorial prefix
     * and frame count stay unset here, unlike in the tickle factory.
     */
    @WorkerThread public static GameData parseUnwrapMeGameData(Context context) {

        GameData gameData =  new GameData();
        gameData.gameType = GameInfo.MiniGameType.STRIP;
        gameData.fps = 28;
        gameData.tutorialText = context.getString(R.string.swipe_down_unwrap_boxy);
        gameData.tutorialPlaySpeed = 1;
        gameData.decrementProgress = false;
        gameData.tutorialBackground =  R.drawable.unwrap_tutorial_background;



        // Parsing also fills frameArray. If parsing fails, stages holds only the stages read
        // before the error.
        gameData.stages = gameData.pListParseStages(context, R.raw.stripgame, "game/unwrap/");




        return gameData;
    }

    /**
     * The only factory that sets decrementProgress to true and a tutorial frame count (14 frames
     * under the given prefix).
     */
    @WorkerThread public static GameData parseTickleMeGameData(Context context) {
        GameData gameData =  new GameData();
        gameData.gameType = GameInfo.MiniGameType.TICKLE;
        gameData.fps = 20;
        gameData.tutoialAnimationFrameFilePrefix = "game/misc/instructions/zalrito_game_instruction03_";
        gameData.tutorialTotalNumberOfFrames = 14;
        gameData.tutorialPlaySpeed = 1;
        gameData.tutorialBackground = R.drawable.tickleme_game_tut_pic;
        gameData.decrementProgress = true;

        gameData.stages = gameData.pListParseStages(context, R.raw.ticklegame, "game/tickleme/");
        return gameData;
    }

    /**
     * tutorialPlaySpeed and tutorialText keep their defaults here, 0 and null.
     */
    @WorkerThread public static GameData parseArbyGameData(Context context) {
        GameData gameData =  new GameData();


        gameData.gameType = GameInfo.MiniGameType.RBC_ARBIEPOP;
        gameData.fps = 28;
        gameData.tutoialAnimationFrameFilePrefix = "game/misc/instructions/zalrito_game_instruction03_";
        gameData.tutorialBackground = R.drawable.arby_tutorial_background;
        gameData.decrementProgress = false;

        gameData.stages = gameData.pListParseStages(context,R.raw.arbypopgame, "game/arbie/");
        return gameData;
    }

    /**
     * stageNumber is a 0-based index into the stages sorted by startProgress. An index out of
     * range throws IndexOutOfBoundsException.
     */
    public GameStage getStage(int stageNumber) {
        return stages.get(stageNumber);
    }
    /**
     * Counts the frames of every stage together, since each parsed stage appends its frames to
     * frameArray.
     */
    public int getTotalNumberOfFrames() {
        return frameArray.size();
    }


    /**
     * For RBC_ARBIEPOP, frame numbers run cumulatively from 1, so the second-to-last stage's end
     * frame equals the frame count of all stages but the last. This branch needs at least two
     * stages. Other games add up the frames of stages whose progress range rises: ranges 0→0 (40
     * frames), 0→50 (30) and 50→100 (20) give 50.
     */
    public int numberOfProgressFrames() {
        int numberOfProgressFrames = 0;
        if(this.gameType == GameInfo.MiniGameType.RBC_ARBIEPOP) {
            // end frame of the second-to-last stage
            numberOfProgressFrames = stages.get(stages.size() - 2).getEndFrameNumber();
        } else {
            for(GameStage stage : stages) {
                if ((stage.getEndProgress() - stage.getStartProgress()) > 0) {
                    numberOfProgressFrames += stage.getFrameArray().length;
                }
            }
        }
        return numberOfProgressFrames;
    }

    /**
     * Collects each stage's sounds, in stage order, into a new list.
     */
    public List<Sound> getSounds() {
        List<Sound> soundList = new ArrayList<Sound>();

        for(GameStage stage : stages) {
            soundList.addAll(stage.getStageSounds());
        }
        return soundList;
    }

    /**
     * Frame numbers continue from whatever frameArray already holds, so each call appends after
     * earlier ones. Any exception, such as a missing key, a failed cast or an unknown resource, is
     * logged, and the stages parsed so far are returned.
     */
    @WorkerThread private ArrayList<GameStage> pListParseStages(Context context, int resource,
            String baseImageUrl) {
        ArrayList<GameStage> gameStages = new ArrayList<>();
        try {
            InputStream is = context.getResources().openRawResource(resource);
            NSArray rootNSArray;
            try {
                // The root must be an array of stage dictionaries. The stream is closed whether or
                // not parsing succeeds.
                rootNSArray = (NSArray) PropertyListParser.parse(is);
            } finally {
                Util.closeQuietly(is);
            }

            NSObject[] rootArray = rootNSArray.getArray();

            // Puts stages in startProgress order so that frame ranges follow progress. A stage
            // without a startProgress number makes the comparator throw.
            Arrays.sort(rootArray, new Comparator<NSObject>() {
                @Override public int compare(NSObject lhs, NSObject rhs) {
                    NSDictionary lhsD = (NSDictionary) lhs;
                    NSDictionary rhsD = (NSDictionary) rhs;
                    NSNumber lhsP = (NSNumber) lhsD.get("startProgress");
                    NSNumber rhsP = (NSNumber) rhsD.get("startProgress");
                    return Integer.valueOf(lhsP.intValue()).compareTo(rhsP.intValue());
                }
            });

            for (NSObject nsObject : rootArray) {
                NSDictionary stageDictionary = (NSDictionary) nsObject;
                String animSetString = ((NSString) stageDictionary.get("animSet")).getContent();
                // Lower-cases the name and drops hyphens, so "Intro-Loop" becomes "raw/introloop".
                // getIdentifier reads the type from the name because the type argument is null.
                animSetString = "raw/" + animSetString.toLowerCase().replace("-", "");
                int animRes = context.getResources().getIdentifier(animSetString, null, context
                        .getPackageName());

                // For an unknown name getIdentifier returns 0, and opening resource 0 throws,
                // which ends parsing in the outer catch.
                InputStream isAnim = context.getResources().openRawResource(animRes);
                NSArray frameNSArray;
                try {
                    frameNSArray = (NSArray) PropertyListParser.parse(isAnim);
                } finally {
                    Util.closeQuietly(isAnim);
                }

                //parse out the individual file entries
                String[] frameArray = new String[frameNSArray.getArray().length];

                for (int i = 0; i < frameArray.length; i++) {
                    frameArray[i] = baseImageUrl + frameNSArray.getArray()[i].toString();
                }

                // first update the frame range for calculations on trigger points
                int startFrameNumber = this.frameArray.size() + 1;// 1 based offset
                int endFrameNumber = (this.frameArray.size() + frameArray.length);
                this.frameArray.addAll(Arrays.asList(frameArray));

                GameStage gameStage = new GameStage();
                gameStage.setStageText(stageDictionary);
                gameStage.setFrameArray(frameArray);
                gameStage.setStageFrameRange(new int[] { startFrameNumber, endFrameNumber });
                gameStage.setProgressRange(stageDictionary);
                gameStage.setLoopStage(stageDictionary);

                // SoundTriggers
                NSArray sounds = (NSArray) stageDictionary.get("sound");

                // The sound key is optional. A stage without it gets no sounds.
                if (sounds != null) {
                    for (NSObject soundObj : sounds.getArray()) {
                        NSDictionary soundDict = (NSDictionary) soundObj;

                        //Frame
                        String frameString = soundDict.get("frame").toJavaObject().toString();
                        // Turns a stage-relative frame into an absolute one: frame 5 in a stage
                        // starting at 41 triggers at 46. The value's string form must parse as an
                        // integer.
                        int frameTrigger = gameStage.getStartFrameNumber() + Integer
                                .valueOf(frameString).intValue();

                        //Sound
                        NSString file = (NSString) soundDict.get("filename");

                        String fileString = file.getContent();

                        // Cuts at the last dot, so the filename must contain a '.'. The result is
                        // then lower-cased and given the raw/ prefix, and an unknown name yields
                        // resource id 0.
                        fileString = fileString
                                .substring(0, fileString.lastIndexOf('.')); //sound without extension
                        fileString = "raw/" + fileString.toLowerCase(); // lowercase raw resource name
                        int res = context.getResources()
                                .getIdentifier(fileString, null, context.getPackageName());

                        Sound sound = new Sound();
                        sound.setSoundResource(res);
                        // Each sound entry becomes its own Sound with a single trigger frame, and
                        // repeat stays false.
                        sound.setFrameTriggers(new int[] { frameTrigger });
                        gameStage.addStageSound(sound);
                    }
                }


                gameStages.add(gameStage);
            }
        } catch (Exception ex) {
            SULogger.e("Game Stage Parser", "Game Parsing Error", ex);
        }

        return gameStages;
    }

    /**
     * gameType must be non-null, because switching on a null enum throws NullPointerException. A
     * type not listed yields 0, meaning no margin. The three getters below behave the same way.
     */
    public double getTopSpaceRatio() {
        double topSpaceRatio = 0;

        switch (gameType) {
            case RBC_ARBIEPOP:
                topSpaceRatio = GameData.ARBIE_TOP_SPACE_RATIO;
                break;
            case STRIP:
                topSpaceRatio = GameData.STRIP_AND_TICKLE_TOP_SPACE_RATIO;
                break;
            case TICKLE:
                topSpaceRatio = GameData.STRIP_AND_TICKLE_TOP_SPACE_RATIO;
                break;
        }
        return topSpaceRatio;
    }

    public double getBottomSpaceRatio() {
        double bottomSpaceRatio = 0;

        switch (gameType) {
            case RBC_ARBIEPOP:
                bottomSpaceRatio = GameData.ARBIE_BOTTOM_SPACE_RATIO;
                break;
            case STRIP:
                bottomSpaceRatio = GameData.STRIP_AND_TICKLE_BOTTOM_SPACE_RATIO;
                break;
            case TICKLE:
                bottomSpaceRatio = GameData.STRIP_AND_TICKLE_BOTTOM_SPACE_RATIO;
                break;

        }
        return bottomSpaceRatio;
    }

    public double getLeftSpaceRatio() {
        double leftSpaceRatio = 0;

        switch (gameType) {
            case RBC_ARBIEPOP:
                leftSpaceRatio = GameData.ARBIE_LEFT_SPACE_RATIO;
                break;
            case STRIP:
                leftSpaceRatio = GameData.STRIP_AND_TICKLE_LEFT_SPACE_RATIO;
                break;
            case TICKLE:
                leftSpaceRatio = GameData.STRIP_AND_TICKLE_LEFT_SPACE_RATIO;
                break;
        }
        return leftSpaceRatio;
    }

    public double getRightSpaceRatio() {
        double rightSpaceRatio = 0;

        switch (gameType) {
            case RBC_ARBIEPOP:
                rightSpaceRatio = GameData.ARBIE_RIGHT_SPACE_RATIO;
                break;
            case STRIP:
                rightSpaceRatio = GameData.STRIP_AND_TICKLE_RIGHT_SPACE_RATIO;
                break;
            case TICKLE:
                rightSpaceRatio = GameData.STRIP_AND_TICKLE_RIGHT_SPACE_RATIO;
                break;

        }
        return rightSpaceRatio;
    }
}
