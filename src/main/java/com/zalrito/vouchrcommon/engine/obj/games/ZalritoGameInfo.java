/*
 * Describes a mini game offered to users: its scoring rules, difficulty options, artwork and
 * state. It can also launch a preview of the game. Instances come from Gson using the serialized
 * names, from a parcel, or from a GameInfo through a fixed mapping to local game types, scoring
 * types and numeric ids. Score and difficulty are linked: getScoreToWin falls back to the selected
 * difficulty's score, setSelectedDifficulty overwrites the score, and getSelectedDifficulty lazily
 * picks the first listed difficulty. runPreview reads these values to configure the native or HTML
 * game activity it starts, and writeToParcel and the parcel constructor must stay in step field by
 * field.
 */
package com.zalrito.vouchrcommon.engine.obj.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.GameInfo;
import com.zalrito.vouchrcommon.game.flyingboxy.FlappyMainActivity;
import com.zalrito.vouchrcommon.game.html.HTMLGameActivity;
import com.zalrito.vouchrcommon.game.smashbox.SmashBoxyActivity;
import com.zalrito.vouchrcommon.game.touch_games.tickle.TickleMeGameActivity;
import com.zalrito.vouchrcommon.game.touch_games.unwrap.UnwrapMeGameActivity;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ZalritoGameInfo implements Parcelable {

    @SerializedName("gameType")
    private GameType gameType;
    @SerializedName("code")
    private String code;
    /**
     * A value of 0 or below counts as unset, and getScoreToWin then uses the selected difficulty's
     * score instead.
     */
    @SerializedName("scoreToWin")
    private int scoreToWin;
    @SerializedName("scoringType")
    private ScoringType scoringType;
    @SerializedName("displayOrder")
    private int displayOrder;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("version")
    private int version;
    /**
     * May be null; getSelectedDifficulty fills it from the first entry of difficulties on its
     * first call.
     */
    @SerializedName("selectedDifficulty")
    @Nullable private Difficulty selectedDifficulty;
    @SerializedName("lockIconImageUrl")
    private String lockIconImageUrl;
    @SerializedName("conversationImageUrl")
    private String conversationImageUrl;
    @SerializedName("createThumbnailImageUrl")
    private String createThumbnailImageUrl;
    @SerializedName("difficulties")
    private List<Difficulty> difficulties;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("sdkVersion")
    private String sdkVersion;
    /**
     * Fixed per type when converted from a GameInfo (1 to 7, or 0 for anything else); runPreview
     * passes it to the HTML game activity.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("gameState")
    private GameState gameState;
    /**
     * Boxed so that an absent count can be null; it is parcelled with writeValue to keep that
     * null.
     */
    @SerializedName("pendingTurnCount")
    protected Integer pendingTurnCount;
    @SerializedName("dareMessage")
    protected String dareMessage;
    /**
     * Only the HTML and HTML_SCORED previews load this URL.
     */
    @SerializedName("gameUrl")
    protected String gameUrl;
    @SerializedName("color")
    protected String color;
    @SerializedName("endColor")
    protected String endColor;
    @SerializedName("buttonColor")
    protected String buttonColor;
    @SerializedName("endImageUrl")
    protected String endImageUrl;

    /**
     * Instantiates a new Zalrito game info.
     */
    public ZalritoGameInfo() {
        // Gives the enum fields non-null defaults and an empty difficulty list; Gson uses this
        // no-arg constructor, so these values remain for any keys the JSON omits.
        this.gameType = GameType.NO_GAME;
        this.scoringType = ScoringType.NONE;
        this.difficulties = new ArrayList<>();
        this.gameState = GameState.NONE;
        // Any failure building the resource URI leaves lockIconImageUrl null, and
        // getLockIconImageUrl retries the same lookup later.
        try{
            this.lockIconImageUrl = Util.getUriToResource(Engine.getAppContext(), R.drawable.thumb_none).toString();
        }
        catch (Exception e){
                //ignore
        }

    }

    protected ZalritoGameInfo(Parcel in) {
        // These defaults are overwritten by the reads below; a stored -1 yields null, not NO_GAME
        // or NONE.
        gameType = GameType.NO_GAME;
        scoringType = ScoringType.NONE;
        this.difficulties = new ArrayList<>();
        this.gameState = GameState.NONE;

        // Enums travel as ordinals with -1 for null, so the enum constant order must match on both
        // sides of the parcel. Reads must follow writeToParcel's order exactly, or every later
        // field is misread.
        int tmpGameType = in.readInt();
        gameType = tmpGameType == -1 ? null : GameType.values()[tmpGameType];
        code = in.readString();
        scoreToWin = in.readInt();
        int tmpScoringType = in.readInt();
        scoringType = tmpScoringType == -1 ? null : ScoringType.values()[tmpScoringType];
        displayOrder = in.readInt();
        description = in.readString();
        title = in.readString();
        version = in.readInt();
        selectedDifficulty = in.readParcelable(Difficulty.class.getClassLoader());
        lockIconImageUrl = in.readString();
        conversationImageUrl = in.readString();
        createThumbnailImageUrl = in.readString();
        // Gives null if the list was written as null; getDifficulties and isDifficultySelectable
        // both handle a null list.
        difficulties = in.createTypedArrayList(Difficulty.CREATOR);
        imageUrl = in.readString();
        sdkVersion = in.readString();
        id = in.readLong();
        int tmpGameState = in.readInt();
        gameState = tmpGameState == -1 ? null : GameState.values()[tmpGameState];
        pendingTurnCount = (Integer) in.readValue(Integer.class.getClassLoader());
        dareMessage = in.readString();
        gameUrl = in.readString();
        color = in.readString();
        endColor = in.readString();
        buttonColor = in.readString();
        endImageUrl = in.readString();
    }

    /**
     * Convert Game Info into Zalrito Game Info
     * @param gameInfo the game info to convert
     */
    public ZalritoGameInfo(GameInfo gameInfo){
        // Defaults are set first, and the switch below then sets game type, scoring type and id
        // together.
        this.gameType = GameType.NO_GAME;
        this.scoringType = ScoringType.NONE;
        this.difficulties = new ArrayList<>();
        this.gameState = GameState.NONE;
        //converts game info to zalrito game info
        switch (gameInfo.getGameType()){

            // Each source type maps to a fixed local type, scoring type and id; for example,
            // FLAPPY_BOXY becomes FLAPPYBOXXIE, SCORED, id 3. Unlisted types fall to NO_GAME with
            // id 0, and no source type maps to ELLEN, HTML or HTML_SCORED here.
            case TICKLE:
                gameType = GameType.TICKLE;
                scoringType = ScoringType.NONE;
                id = 1;
                break;
            case STRIP:
                gameType = GameType.STRIP;
                scoringType = ScoringType.NONE;
                id = 2;
                break;
            case FLAPPY_BOXY:
                gameType = GameType.FLAPPYBOXXIE;
                scoringType = ScoringType.SCORED;
                id = 3;
                break;
            case BOXY_BALL:
                gameType = GameType.BOXY_BALL;
                scoringType = ScoringType.SCORED;
                id = 4;
                break;
            case SMASH_BOXY:
                gameType = GameType.SMASH_BOX;
                scoringType = ScoringType.SCORED;
                id = 5;
                break;
            case RBC_ARBIEPOP:
                gameType = GameType.RBC_ARBIEPOP;
                scoringType = ScoringType.NONE;
                id = 6;
                break;
            case DARE:
                gameType = GameType.DARE;
                scoringType = ScoringType.APPROVAL;
                id = 7;
                break;
            default:
                gameType = GameType.NO_GAME;
                scoringType = ScoringType.NONE;
                id = 0;
                break;
        }
        // Copied as given; if it is 0 or less, getScoreToWin later falls back to the difficulty
        // built below.
        this.scoreToWin = gameInfo.getScoreToWin();
        this.dareMessage = gameInfo.getDareMessage();

        com.zalrito.vouchrcommon.game.models.gametype.GameType gameTypeModel = gameInfo.getGameType().getGameTypeModel();

        // The difficulty's score comes from the game type model, so for a scored game with no
        // explicit scoreToWin it becomes the target the player must reach.
        this.selectedDifficulty =
                new Difficulty(gameInfo.getGameDifficulty(), gameTypeModel);
        // Unlike the image lookups that follow, a failure in this lookup is not caught and
        // propagates out of the constructor.
        title = Engine.getAppContext().getResources().getString(gameTypeModel.getCardTitleResId());

        // A failed URI lookup only prints the stack trace and leaves the field null.
        // getLockIconImageUrl has its own fallback for the icon, but imageUrl does not.
        try{
            imageUrl = Util.getUriToResource(Engine.getAppContext(), gameTypeModel.getCardImageRes()).toString();
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            this.lockIconImageUrl = Util.getUriToResource(Engine.getAppContext(), gameTypeModel.getThumbResId()).toString();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Gets game type.
     *
     * @return the game type
     */
    public GameType getGameType() {
        return gameType;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }


    /**
     * Gets score to win.
     *
     * @return the score to win
     */
    public int getScoreToWin() {
        //if the score to win is not set fall back on difficulty
        return scoreToWin > 0 ? scoreToWin : (selectedDifficulty != null ? selectedDifficulty.getScore() : scoreToWin);
    }

    /**
     * Gets scoring type.
     *
     * @return the scoring type
     */
    public ScoringType getScoringType() {
        return scoringType;
    }

    /**
     * Gets display order.
     *
     * @return the display order
     */
    public int getDisplayOrder() {
        return displayOrder;
    }

    /**
     * Gets description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets version.
     *
     * @return the version
     */
    public int getVersion() {
        return version;
    }

    /**
     * Get the selected difficulty or the first difficulty or null
     * @return the selected difficulty
     */
    @Nullable
    public Difficulty getSelectedDifficulty() {
        // Caches the first difficulty in the field, so this getter changes state. Only after this
        // call do getScoreToWin, isChallengeModeEnabled and getChallengeScore, which read the
        // field directly, see that difficulty. It returns null only when nothing is selected and
        // the list is null or empty.
        if (selectedDifficulty == null && difficulties != null && difficulties.size() > 0) {
            selectedDifficulty = difficulties.get(0);
        }
        return selectedDifficulty;
    }

    public void setSelectedDifficulty(Difficulty selectedDifficulty) {
        // selectedDifficulty must not be null, since its score is read next. The score replaces
        // any earlier scoreToWin: selecting a difficulty with score 30 makes getScoreToWin return
        // 30 even if 50 had been set.
        this.selectedDifficulty = selectedDifficulty;
        this.scoreToWin = selectedDifficulty.getScore();
    }

    /**
     * Gets lock icon image url.
     *
     * @return the lock icon image url
     */
    public String getLockIconImageUrl() {
        // Lazily fills the icon with the bundled placeholder drawable when JSON or a constructor
        // left it null. If the lookup fails, this returns null and tries again on the next call.
        if(lockIconImageUrl == null){
            try{
                lockIconImageUrl = Util.getUriToResource(Engine.getAppContext(), R.drawable.thumb_none).toString();
            }
            catch (Exception e) {
                //ignore
            }
        }
        return lockIconImageUrl;
    }

    /**
     * Gets conversation image url.
     *
     * @return the conversation image url
     */
    public String getConversationImageUrl() {
        return conversationImageUrl;
    }

    /**
     * Gets create thumbnail image url.
     *
     * @return the create thumbnail image url
     */
    public String getCreateThumbnailImageUrl() {
        return createThumbnailImageUrl;
    }

    /**
     * Gets difficulties.
     * Guaranteed to not return null
     * @return the difficulties or an empty list of there are no difficulties
     */
    public List<Difficulty> getDifficulties() {
        // The fallback list is new on each call and is not stored, so adding to it does not change
        // this object.
        return difficulties != null ? difficulties : new ArrayList<Difficulty>();
    }

    /**
     * Gets image url.
     *
     * @return the image url
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Gets sdk version.
     *
     * @return the sdk version
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * Gets game state.
     *
     * @return the game state
     */
    public GameState getGameState() {
        return gameState;
    }

    /**
     * Gets pending turn count.
     * May return null, and the caller must check
     * @return the pending turn count
     */
    public Integer getPendingTurnCount() {
        return pendingTurnCount;
    }

    /**
     * Gets dare message if the game is a Dare type
     *
     * @return the dare message
     */
    public String getDareMessage() {
        return dareMessage;
    }

    /**
     * Gets game url for HTML games
     *
     * @return the game url
     */
    public String getGameUrl() {
        return gameUrl;
    }

    /**
     * Gets color string for HTML games
     *
     * @return the color
     */
    public String getColor() {
        return color;
    }

    /**
     * Gets end color string for HTML games
     *
     * @return the end color
     */
    public String getEndColor() {
        return endColor;
    }

    /**
     * Gets button color string for HTML games
     *
     * @return the button color
     */
    public String getButtonColor() {
        return buttonColor;
    }

    public String getEndImageUrl() {
        return endImageUrl;
    }

    /**
     * Is difficulty selectable boolean.
     *
     * @return the boolean
     */
    public boolean isDifficultySelectable() {
        // True only with two or more difficulties, since a single option leaves nothing to choose.
        return difficulties != null && difficulties.size() > 1;
    }

    /**
     * Is challenge mode enabled?
     * @return true if selected difficulty is challenge
     */
    public boolean isChallengeModeEnabled(){
        // Reads the field, not getSelectedDifficulty, so a game with no selection is not in
        // challenge mode even if its first listed difficulty is CHALLENGE, until that getter has
        // run.
        return selectedDifficulty != null && selectedDifficulty.getName() == Difficulty.Name.CHALLENGE;
    }

    /**
     * Get challenge mode score
     * @return challenge score if selected difficulty is challenge, else 0
     */
    public int getChallengeScore(){
        // For example, a selected CHALLENGE difficulty with score 40 returns 40, while EASY, a
        // null name (reported as NORMAL) or no selection returns 0.
        if(selectedDifficulty != null && selectedDifficulty.getName() == Difficulty.Name.CHALLENGE){
            return selectedDifficulty.getScore();
        }else{
            return 0;
        }
    }

    /**
     * Has preview boolean.
     *
     * @return the boolean
     */
    public boolean hasPreview() {
        // Same set as isSupported without NO_GAME and RBC_ARBIEPOP. These are exactly the types
        // runPreview launches.
        boolean result = false;
        switch (getGameType()){
            case STRIP:
            case TICKLE:
            case FLAPPYBOXXIE:
            case SMASH_BOX:
            case BOXY_BALL:
            case HTML_SCORED:
            case HTML:
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Is supported boolean.
     *
     * @return the boolean
     */
    public boolean isSupported() {
        boolean result = false;
        // NO_GAME counts as supported, but ELLEN and DARE do not. A null game type, which the
        // parcel constructor can produce from -1, makes this switch throw NullPointerException
        // instead of returning false.
        switch (getGameType()){
            case STRIP:
            case TICKLE:
            case FLAPPYBOXXIE:
            case SMASH_BOX:
            case RBC_ARBIEPOP:
            case BOXY_BALL:
            case HTML_SCORED:
            case HTML:
            case NO_GAME:
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Run preview.
     *
     * @param context the context
     */
    public void runPreview(Activity context) {
        // STRIP and TICKLE start plain activities with no result, while the scored native games
        // and the HTML games start for a result, each with its own request code. NO_GAME,
        // RBC_ARBIEPOP, ELLEN and DARE have no case, so nothing is launched for them.
        switch (getGameType()) {
            case STRIP:
                // i and intent are declared inside one case and reused in later ones; this works
                // because the whole switch body is one scope and each case assigns the variable
                // before using it.
                Intent i = new Intent(context, UnwrapMeGameActivity.class);
                context.startActivity(i);
                break;
            case TICKLE:
                i = new Intent(context, TickleMeGameActivity.class);

                context.startActivity(i);
                break;
            case FLAPPYBOXXIE:
                // This case and the SMASH_BOX, BOXY_BALL and HTML_SCORED cases call getName on
                // getSelectedDifficulty(). The game therefore needs a selected difficulty or at
                // least one listed difficulty, or a NullPointerException is thrown. Challenge mode
                // is on only for the CHALLENGE tier.
                Intent intent = FlappyMainActivity.IntentBuilder.init()
                        .setIsChallengeMode(getSelectedDifficulty().getName() == Difficulty.Name.CHALLENGE)
                        .setScoreToWin(getScoreToWin())
                        .setIsPreview(true).create(context);
                context.startActivityForResult(intent, FlappyMainActivity.FLAPPY_MAIN_ACTIVITY_RESULT);
                break;
            case SMASH_BOX:
                intent = SmashBoxyActivity.IntentBuilder.init()
                        .setIsChallengeMode(getSelectedDifficulty().getName() == Difficulty.Name.CHALLENGE)
                        .setScoreToWin(getScoreToWin())
                        .setIsPreview(true)
                        .create(context);
                context.startActivityForResult(intent, SmashBoxyActivity.SMASH_BOXY_ACTIVITY_RESULT);
                break;
            case BOXY_BALL:
                // Starts in CLAIM mode and switches to CHALLENGE only for the CHALLENGE tier; the
                // player's profile photo URL is passed when a profile exists, and null otherwise.
                HTMLGameActivity.GameConfig.MODE mode = HTMLGameActivity.GameConfig.MODE.CLAIM;
                if (getSelectedDifficulty().getName() == Difficulty.Name.CHALLENGE) {
                    mode = HTMLGameActivity.GameConfig.MODE.CHALLENGE;
                }

                String imageUrl = null;
                if (Engine.userManager().getMyProfile() != null){
                    imageUrl = Engine.userManager().getMyProfile().getPhotoUrl();
                }

                HTMLGameActivity.GameConfig gameConfig = new HTMLGameActivity.GameConfig(getScoreToWin(), mode, imageUrl);
                // BOXY_BALL runs the local HTML game, identified by id, instead of loading
                // gameUrl.
                intent = HTMLGameActivity.IntentBuilder.initLocalBoxyBall(gameConfig, id).create(context);
                context.startActivityForResult(intent, HTMLGameActivity.HTML_MAIN_ACTIVITY_RESULT);
                break;
            case HTML_SCORED:
                mode = HTMLGameActivity.GameConfig.MODE.CLAIM;
                if (getSelectedDifficulty().getName() == Difficulty.Name.CHALLENGE) {
                    mode = HTMLGameActivity.GameConfig.MODE.CHALLENGE;
                }

                imageUrl = null;
                if (Engine.userManager().getMyProfile() != null){
                    imageUrl = Engine.userManager().getMyProfile().getPhotoUrl();
                }

                // Unlike BOXY_BALL, these HTML games also pass their colours and end image, and
                // they load gameUrl.
                gameConfig = new HTMLGameActivity.GameConfig(getScoreToWin(), mode, imageUrl).color(getColor())
                        .buttonColor(getButtonColor()).endColor(getEndColor()).endImageUrl(getEndImageUrl());
                intent = HTMLGameActivity.IntentBuilder.init(gameUrl, gameConfig, id).create(context);
                context.startActivityForResult(intent, HTMLGameActivity.HTML_MAIN_ACTIVITY_RESULT);
                break;
            case HTML:
                // Plain HTML games always run in CLAIM mode and never consult the selected
                // difficulty, so no difficulty is required here.
                mode = HTMLGameActivity.GameConfig.MODE.CLAIM;

                imageUrl = null;
                if (Engine.userManager().getMyProfile() != null){
                    imageUrl = Engine.userManager().getMyProfile().getPhotoUrl();
                }

                gameConfig = new HTMLGameActivity.GameConfig(getScoreToWin(), mode, imageUrl).color(getColor())
                        .buttonColor(getButtonColor()).endColor(getEndColor()).endImageUrl(getEndImageUrl());
                intent = HTMLGameActivity.IntentBuilder.init(gameUrl, gameConfig, id).create(context);
                context.startActivityForResult(intent, HTMLGameActivity.HTML_MAIN_ACTIVITY_RESULT);
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout and must match the parcel constructor; enums
        // are stored as ordinals, with -1 for null.
        dest.writeInt(this.gameType == null ? -1 : this.gameType.ordinal());
        dest.writeString(this.code);
        dest.writeInt(this.scoreToWin);
        dest.writeInt(this.scoringType == null ? -1 : this.scoringType.ordinal());
        dest.writeInt(this.displayOrder);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeInt(this.version);
        // A null selectedDifficulty is written as null, and readParcelable returns null for it.
        dest.writeParcelable(this.selectedDifficulty, flags);
        dest.writeString(this.lockIconImageUrl);
        dest.writeString(this.conversationImageUrl);
        dest.writeString(this.createThumbnailImageUrl);
        dest.writeTypedList(this.difficulties);
        dest.writeString(this.imageUrl);
        dest.writeString(this.sdkVersion);
        dest.writeLong(this.id);
        dest.writeInt(this.gameState == null ? -1 : this.gameState.ordinal());
        // writeValue keeps a null pending turn count distinct from a count of zero.
        dest.writeValue(this.pendingTurnCount);
        dest.writeString(this.dareMessage);
        dest.writeString(this.gameUrl);
        dest.writeString(this.color);
        dest.writeString(this.endColor);
        dest.writeString(this.buttonColor);
        dest.writeString(this.endImageUrl);
    }

    /**
     * Used by Parcel reads to rebuild instances through the parcel constructor.
     */
    public static final Parcelable.Creator<ZalritoGameInfo> CREATOR = new Parcelable.Creator<ZalritoGameInfo>() {
        @Override
        public ZalritoGameInfo createFromParcel(Parcel source) {
            return new ZalritoGameInfo(source);
        }

        @Override
        public ZalritoGameInfo[] newArray(int size) {
            return new ZalritoGameInfo[size];
        }
    };

    /**
     * The enum Game type.
     */
    public enum GameType {
        /**
         * No game game type.
         */
        @SerializedName("MINI_GAME_NO_GAME")NO_GAME,
        /**
         * Strip game type.
         */
        @SerializedName("MINI_GAME_STRIP")STRIP,
        /**
         * Tickle game type.
         */
        @SerializedName("MINI_GAME_TICKLE")TICKLE,
        /**
         * Flappybox game type.
         */
        @SerializedName("MINI_GAME_FLAPPYBOXXIE")FLAPPYBOXXIE,
        /**
         * Smash box game type.
         */
        @SerializedName("MINI_GAME_SMASH_BOX")SMASH_BOX,
        /**
         * Pop game type.
         */
        @SerializedName("MINI_GAME_RBC_ARBIEPOP")RBC_ARBIEPOP,
        /**
         * Boxy ball game type.
         */
        @SerializedName("MINI_GAME_BOXY_BALL")BOXY_BALL,
        /**
         * ELLEN has no case in hasPreview, isSupported or runPreview, so it is reported
         * unsupported and cannot be previewed. Gson matches each constant by its serialized name,
         * while parcels use ordinals, so reordering the constants changes the parcel encoding.
         */
        @SerializedName("MINI_GAME_ELLEN")ELLEN,
        @SerializedName("MINI_GAME_DARE")DARE,
        @SerializedName("MINI_GAME_HTML")HTML,
        @SerializedName("MINI_GAME_HTML_SCORED")HTML_SCORED,
    }

    /**
     * The enum Scoring type.
     */
    public enum ScoringType{
        /**
         * None scoring type.
         */
        NONE,
        /**
         * Scored scoring type.
         */
        SCORED,
        /**
         * Approval scoring type.
         */
        APPROVAL,
    }

    /**
     * The enum Game state.
     */
    public enum GameState{
        /**
         * Pending game state.
         */
        PENDING,
        /**
         * Accepted game state.
         */
        ACCEPTED,
        /**
         * Rejected game state.
         */
        REJECTED,
        /**
         * Beg for mercy game state.
         */
        BEG_FOR_MERCY,
        /**
         * None game state.
         */
        NONE;

    }
}
