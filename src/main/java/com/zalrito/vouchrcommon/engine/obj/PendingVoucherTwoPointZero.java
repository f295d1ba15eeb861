/*
 * Collects the state of a voucher while the user edits it: amount and currency, wrapping paper,
 * venue, claim rules, viewers, a secret message and its media. Instances come only from create,
 * which records the request URI and starts privacy at PRIVATE. Every add method for photos,
 * sounds, videos and notes takes the next value of one displayOrder counter, so items keep the
 * order they were added in across both media lists. Uploads go into mediaUploads and return an id
 * used later for lookup, removal or lock checks, while notes go into the media list and are keyed
 * by user id. A photo, sound or video is locked when its URL matches one in the attached promo, so
 * addPromo must come before the media are added for locking to apply.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.graphics.Palette;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.generics.IVenue;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.engine.obj.zalrito.NoteDetails;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 *
 * This class represents a Voucher that has not yet been created. The user is still editing it and it is not to be sent off to the server yet
 */
public class PendingVoucherTwoPointZero  {

    private ZalritoCurrency currency;
    private Double amount;
    private WrappingPaper wrappingPaper;
    private IVenue claimableVenue;
    private Merchant selectedItem;
    private String claimSuggestion;
    private boolean hasSeenPromo;
    private String setDefaultWrappingImage;
    /**
     * Private and reachable only through a copying getter; addClaimabilty replaces the contents
     * rather than the list itself.
     */
    private List<Contact> contactsWhoCanClaim = new ArrayList<>();
    /**
     * Starts at UNKNOWN, so the realm checks in isZalritoMode and isClaimableInState are false
     * until addClaimabilty sets another value.
     */
    @Expose
    @SerializedName("realm")
    private Realm realm = Realm.UNKNOWN;

    /**
     * Starts as an empty game info, so getGameType can keep its NonNull promise without any set
     * call.
     */
    @NonNull
    private ZalritoGameInfo gameType = new ZalritoGameInfo();

    @Expose
    @SerializedName("viewers")
    private List<User> viewers = new ArrayList<>(); //Who can see it at the time of creating

    @Expose
    @SerializedName("media")
    private List<Media> media = new ArrayList<>();

    private List<Media> previousMediaUploads = new ArrayList<>();

    /**
     * Filled by the addPhoto, addSound and addVideo overloads; each entry carries the id that
     * MediaUpload assigns and the add method returns.
     */
    private List<MediaUpload> mediaUploads = new ArrayList<>();
    /**
     * Only ever grows, so removing an upload leaves a gap in display positions instead of
     * renumbering the rest.
     */
    private int displayOrder = 0;

    private String secretMessage; //The message
    private String title;

    /**
     * Private so that every instance goes through create.
     */
    private PendingVoucherTwoPointZero() {

    }

    /**
     * Same effect as setSecretMessage, without returning the value.
     */
    public void addSecretMessage(String secretMessage){
        this.secretMessage = secretMessage;
    }

    public static PendingVoucherTwoPointZero create(String requestURI) {
        PendingVoucherTwoPointZero request = new PendingVoucherTwoPointZero();
        request.requestURI = requestURI;
        // Because privacy starts at PRIVATE, the FRIENDS fallback in getPrivacy applies only after
        // setPrivacy(null).
        request.setPrivacy(Privacy.PRIVATE);
        return request;
    }

    private Long dateClaimable;

    public Long getDateClaimable() {
        return dateClaimable;
    }

    public void setDateClaimable(Long date) {
        dateClaimable = date;
    }

    public List<MediaUpload> getMediaUploads() {
        return mediaUploads;
    }

    /**
     * Output is grouped by the order of mediaTypes, not by display order. For two types, every
     * upload of the first comes before any upload of the second, and a type listed twice yields
     * its uploads twice.
     */
    public List<MediaUpload> getMediaUploadsForTypes(@NonNull List<Media.MediaType> mediaTypes){
        List<MediaUpload> fillterdMediaUpload = new ArrayList<>();

        for(Media.MediaType mediaType : mediaTypes){
            for(MediaUpload mediaU : mediaUploads){
                if( mediaU.getType() == mediaType){
                    fillterdMediaUpload.add(mediaU);
                }
            }
        }
        return fillterdMediaUpload;
    }

    private String requestURI;

    public String getRequestURI(){
        return requestURI;
    }

    public String getTitle(){
        return title;
    }

    private String reVouchId;

    /**
     * Uses only the first upload in mediaUploads, whatever its type, and returns null when there
     * are none.
     */
    public String getPhotoUrl() {
        String url = null;
        if(mediaUploads.size() > 0){

            MediaUpload mediaUpload = mediaUploads.get(0);

                url = mediaUpload.getMediaUrl();

        }
        return url;
    }
    private String personalMessage;

    private Promo promo;

    public ZalritoCurrency getCurrency() {
        return currency;
    }

    public List<Media> getMedia() {
        return media;
    }

    public void setCurrency(ZalritoCurrency currency) {
        this.currency = currency;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    private String reactionShotMessage;  //Where the user writes the upload request in
    private Privacy privacy;

    public IVenue getClaimableVenue() {
        return claimableVenue;
    }

    /**
     * Returns a copy, so a caller cannot change who may claim; addClaimabilty is the way to change
     * it.
     */
    public List<Contact> getContactsWhoCanClaim(){
        return new ArrayList<>(contactsWhoCanClaim);
    }

    /**
     * Unlike getContactsWhoCanClaim, this returns the live list, so a caller's edits change the
     * voucher.
     */
    public List<User> getViewers(){
        return viewers;
    }

    public boolean isZalritoMode(){
        return getRealm() == Realm.ZALRITO_MODE;
    }

    public Realm getRealm(){
        return realm;
    }

    public void setPrivacy(Privacy privacy){
        this.privacy = privacy;
    }

    public WrappingPaper getWrappingPaper() {
        return wrappingPaper;
    }

    public String getSecretMessage() {
        return secretMessage;
    }

    public String setSecretMessage(String secretMessage) {
        this.secretMessage = secretMessage;
        return secretMessage;
    }

    /**
     * A null privacy is replaced by FRIENDS and stored, so this getter can change state.
     */
    public Privacy getPrivacy(){
        if (privacy == null){
            privacy = Privacy.FRIENDS;
        }
        return privacy;
    }

    public void setViewers(List<User> viewers){
        this.viewers = viewers;
    }

    public Promo getPromo() {
        return promo;
    }

    public Merchant getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Merchant selectedItem) {
        this.selectedItem = selectedItem;
    }

    public PendingVoucherTwoPointZero addTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isTitleLocked(){
        return false;
    }

    /**
     * Locked when the URL equals the promo's main photo or any of its photos; with no promo,
     * nothing is locked. Example: if the promo photo URL is "a", adding "a" gives locked true and
     * the loop is skipped.
     */
    public int addPhoto(@NonNull String photoURL) {
        // With no promo, equals(null) is false, so the URL only needs to be non-null.
        boolean locked = photoURL.equals(promo != null ? promo.getPhotoUrl() : null);
        if (!locked && promo != null && promo.getPhotos() != null) {
            // The break stops a later non-matching photo from overwriting a match found earlier.
            for (Media media : promo.getPhotos()) {
                locked = photoURL.equals(media.getUrl());
                if (locked) {
                    break;
                }
            }
        }
        MediaUpload pu = MediaUpload.image(photoURL, locked, displayOrder++);
        mediaUploads.add(pu);
        return pu.getId();
    }

    /**
     * Follows the same locking rules as the URL overload, using the media's URL.
     */
    public int addPhoto(@NonNull SimpleMedia media) {
        boolean locked = media.getUrl().equals(promo != null ? promo.getPhotoUrl() : null);
        if (!locked && promo != null && promo.getPhotos() != null) {
            for (Media prom : promo.getPhotos()) {
                locked = media.getUrl().equals(prom.getUrl());
                if (locked) {
                    break;
                }
            }
        }
        MediaUpload pu = MediaUpload.image(media, locked, displayOrder++);
        mediaUploads.add(pu);
        return pu.getId();
    }

    /**
     * Notes go into media rather than mediaUploads, so they get no upload id and removeMediaForId
     * cannot reach them. They still use up a display position.
     */
    public void addNote(@NonNull NoteDetails note) {
        Media M = new Media(null, null , Media.MediaType.NOTE, null, 0, 0,displayOrder++);
        M.setNote(note);
        media.add(M);
    }

    /**
     * Bitmap uploads are never locked, because promo media are matched only by URL.
     */
    public int addPhoto(Bitmap bitmap, Context context) {
        MediaUpload pu = MediaUpload.image(bitmap, false, displayOrder++);
        mediaUploads.add(pu);
        return pu.getId();
    }

    /**
     * Only the promo's sounds are checked; unlike photos, there is no main-URL check.
     */
    public int addSound(@NonNull String sound) {
        boolean locked = false;
        if (promo != null && promo.getSounds() != null) {
            for (Media media : promo.getSounds()) {
                locked = sound.equals(media.getUrl());
                if (locked) {
                    break;
                }
            }
        }
        MediaUpload pu = MediaUpload.sound(sound, locked, displayOrder++);
        mediaUploads.add(pu);
        return pu.getId();
    }

    /**
     * Sounds and videos added from files are never locked.
     */
    public int addSound(File file) {
        MediaUpload pu = MediaUpload.sound(file, false, displayOrder++);
        mediaUploads.add(pu);
        return pu.getId();
    }

    public int addVideo(File file) {
        MediaUpload pu = MediaUpload.video(file, false, displayOrder++);
        mediaUploads.add(pu);
        return pu.getId();
    }

    /**
     * Locked only when url matches one of the promo's videos; the thumbnail URL plays no part.
     */
    public int addVideo(String url, String thumbnailUrl){
        boolean locked = false;
        if (promo != null && promo.getVideos() != null){
            for (Media v : promo.getVideos()) {
                locked = url.equals(v.getUrl());
                if (locked){
                    break;
                }
            }
        }
        MediaUpload pu = MediaUpload.video(url, thumbnailUrl, locked, displayOrder++);
        mediaUploads.add(pu);
        return pu.getId();
    }

    /**
     * Matches only note entries in media, by both type and user id.
     */
    public boolean hasNoteForUserId(long userID){
        for (Media m : media){
            if (m.getMediaType() == Media.MediaType.NOTE && m.getUserid() == userID){
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at uploads, not at the media list.
     */
    public boolean hasSound(){
        for(MediaUpload mediaU : mediaUploads){
            if( mediaU.getType() == Media.MediaType.SOUND){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first matching note, or null if there is none.
     */
    public Media getNoteForUserId(long userID){
        for (Media m : media){
            if (m.getMediaType() == Media.MediaType.NOTE && m.getUserid() == userID){
                return m;
            }
        }
        return null;
    }

    public void addClaimableVenue(IVenue venue) {
        claimableVenue = venue;
    }

    public boolean isClaimableInState(){
        // Claimable either in ZALRITO_MODE or when at least one contact can claim.
        return realm == Realm.ZALRITO_MODE || (contactsWhoCanClaim != null && !contactsWhoCanClaim.isEmpty());
    }

    /**
     * Replaces the claimers wholesale and sets the realm. An empty list with a realm other than
     * ZALRITO_MODE makes isClaimableInState false.
     */
    public void addClaimabilty(List<Contact> whoHandler, Realm realmType){
        contactsWhoCanClaim.clear();
        contactsWhoCanClaim.addAll(whoHandler);
        realm = realmType;

    }

    /**
     * The background task reads and updates the paper passed as the argument, not the field.
     */
    public void setWrappingPaperColors(final WrappingPaper wrappingPaper) {
        // A paper with no image URL keeps whatever ribbon colors it had and gets no bitmap.
        if (wrappingPaper.getImageURL() == null) {
            return;
        }

        // subscribeOn moves this callable to an io thread, where the blocking Glide get() can run;
        // the paper is changed on that thread.
        Observable<WrappingPaper> colorPickingObs = Observable.fromCallable(new Callable<WrappingPaper>() {
            @Override
            public WrappingPaper call() throws Exception {
                // A bitmap already on the paper is reused, so the image is loaded only when none
                // is present.
                Bitmap image = wrappingPaper.getBitmapCopy();
                if (image == null) {
                    image = GlideApp.with(Engine.getAppContext())
                            .asBitmap()
                            .load(wrappingPaper.getImageURL())
                            .submit()
                            .get();
                }
                // Builds the palette from at most 32 colors of the image.
                Palette colorPalette = new Palette.Builder(image).maximumColorCount(32).generate();
                Pair<String, String> ribbonBowColors = getRibbonColors(colorPalette);
                wrappingPaper.setRibbonColor1(ribbonBowColors.first);
                wrappingPaper.setRibbonColor2(ribbonBowColors.second);
                wrappingPaper.setBitmap(image);
                return wrappingPaper;
            }
        });
        // Results arrive on the main thread, but the success action does nothing and errors are
        // only printed.
        colorPickingObs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WrappingPaper>() {
                    @Override
                    public void call(WrappingPaper wrappingPaper) {
                        // the colors are already stored on the paper itself
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();

                    }
                });
    }

    /**
     * Each color takes the first swatch that is present. The ribbon tries vibrant, then muted,
     * then dark vibrant, then the default blue resource. The bow tries light vibrant, then light
     * muted, then the turquoise resource. Both are returned as hex strings made by
     * Util.getHexColorFromInt.
     */
    public Pair<String, String> getRibbonColors(Palette colorPalette){
        int defaultRibbonColor = ContextCompat.getColor(Engine.getAppContext(), R.color.zalrito_blue);
        int defaultBowColor = ContextCompat.getColor(Engine.getAppContext(), R.color.zalrito_turqoise);
        int ribbonColor = colorPalette.getVibrantColor(colorPalette.getMutedColor(colorPalette.getDarkVibrantColor(defaultRibbonColor)));
        int bowColor = colorPalette.getLightVibrantColor(colorPalette.getLightMutedColor(colorPalette.getLightMutedColor(defaultBowColor)));
        return new Pair<>(Util.getHexColorFromInt(ribbonColor), Util.getHexColorFromInt(bowColor));
    }

    /**
     * The field is assigned before the color task starts; that task reads the given paper's
     * bitmap and writes colors onto it.
     */
    public void addWrappingPaper(WrappingPaper wrappingPaper) {
        this.wrappingPaper = wrappingPaper;
        setWrappingPaperColors(this.wrappingPaper);
    }

    public void addClaimSuggestion(String claimSuggestion) {
        this.claimSuggestion = claimSuggestion;
    }

    /**
     * Only stores the promo; media added earlier are not checked again for locks.
     */
    public void addPromo(Promo promo) {
        this.promo = promo;
    }

    @NonNull
    public ZalritoGameInfo getGameType() {
        return gameType;
    }

    public void setGameType(@NonNull ZalritoGameInfo game) {
        gameType = game;
    }

    /**
     * Removes only the first upload with the id, and breaks at once so the for-each does not go on
     * over the list it just changed.
     */
    public void removeMediaForId(int mediaId){
        for (MediaUpload pu : mediaUploads){
            if (pu.getId() == mediaId){
                mediaUploads.remove(pu);
                break;
            }
        }
    }

    /**
     * Collects the matches first and removes them afterward, since removing inside the for-each
     * would break the iteration. Every note for that user is removed.
     */
    public void removeNoteForUserId(long id){
        List<Media> notes = new ArrayList<>();
        for (Media m : media){
            if (m.getMediaType() == Media.MediaType.NOTE && m.getUserid() == id){
                notes.add(m);
            }
        }
        media.removeAll(notes);
    }

    /**
     * An unknown id reports false.
     */
    public boolean isMediaForIdLocked(int mediaId){
        for (MediaUpload pu : mediaUploads){
            if (pu.getId() == mediaId){
                return pu.isLocked();
            }
        }
        return false;
    }

    /**
     * The recipient field is locked only when the promo's realm is ZALRITO_MODE.
     */
    public boolean isToFieldLocked(){
        return promo != null && promo.getRealm() == Realm.ZALRITO_MODE;
    }

    /**
     * Serializes the game with Gson and parses the text back into an org.json object.
     */
    private JSONObject getGameTypeJSONObject(ZalritoGameInfo game) throws JSONException {
        Gson gson = new Gson();
        return new JSONObject(gson.toJson(game));
    }


    /**
     * An inner, non-static class, so an instance needs an enclosing voucher. Its message is read
     * from a string resource through the app context on each call.
     */
    public class ZalritoCreateRequestNotValidException extends Exception{

        private static final long serialVersionUID = 1980413786604278129L;

        @Override
        public String getMessage() {
            return Engine.getAppContext().getString(R.string.zalritoCreateRequestNotValid);
        }


    }
}
