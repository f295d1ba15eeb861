/*
 * Builds a draft gift request on the client, then submits it. Setters and chainable add-methods
 * collect the recipients (a realm plus contacts), the amount and currency, a promo or merchant,
 * messages, wrapping paper and media. Photos, sounds and videos are queued as MediaUpload entries,
 * each with a running display order and a lock flag set when it matches the promo's own media.
 * Notes go straight into the media list. execute first uploads a custom wrapping-paper bitmap if
 * it has no URL, then resolves every queued upload into Media, merges the results into media, and
 * hands the request URI to the gift manager. toJSON turns the same shared state into the "to",
 * "voucher" and "product" payload.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.graphics.Palette;

import com.google.gson.Gson;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.generics.IVenue;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.engine.obj.zalrito.NoteDetails;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Mutable draft with no synchronization. setWrappingPaperColors writes onto a WrappingPaper from
 * an io thread, and execute finishes in upload and Rx callbacks, so callers should not change the
 * draft while these are running.
 */
@Deprecated
public class PendingVoucher extends JSONItem<PendingVoucher> {

    private static final String TAG = PendingVoucher.class.getSimpleName();
    private String title;
    private String description;
    /**
     * Passed to the gift manager by execute, and the only input to equals and hashCode.
     */
    private String _requestURI;

    /**
     * toJSON writes this only when it is non-null and greater than zero, so zero or a negative
     * value means no claim date is sent.
     */
    private Long dateClaimable;

    private WrappingPaper wrappingPaper;
    private ZalritoCurrency currency;
    private IVenue claimableVenue;
    private String reVouchId;
    private Double amount;
    private String secretMessage;
    /**
     * Sent as "photourl" only when a merchant is selected; a promo's photo URL overwrites it in
     * toJSON.
     */
    private String setDefaultWrappingImage;
    private String reactionShotMessage;
    private String claimSuggestion;
    private String personalMessage;


    /**
     * When set, the promo decides which media added afterwards are locked, supplies the game info,
     * and overrides amount, currency, merchant and photo in toJSON.
     */
    private Promo promo;
    private Merchant selectedItem;
    private boolean hasSeenPromo;
    /**
     * Running counter shared by every add method for photos, sounds, videos and notes. Each new
     * item takes the current value and then increments it, so order across types follows call
     * order: a photo, then a note, then a sound get 0, 1 and 2. Removals never lower it, so gaps
     * can appear.
     */
    private int displayOrder;
    private Privacy privacy;
    /**
     * Replaced as a whole by addClaimabilty; the getter hands out copies, so outside edits never
     * reach this list.
     */
    private List<Contact> contactsWhoCanClaim = new ArrayList<>();
    private List<User> viewers = new ArrayList<>();
    /**
     * Starts as UNKNOWN; toJSON sends the NONE type string in its place.
     */
    private Realm realm = Realm.UNKNOWN;
    @NonNull
    private ZalritoGameInfo gameType = new ZalritoGameInfo();
    /**
     * Media actually serialized into the payload: notes from addNote plus the Media produced by
     * the latest execute.
     */
    private List<Media> media = new ArrayList<>();
    /**
     * Media merged in by the previous execute, kept so the next execute can take them out before
     * adding a fresh batch and does not send duplicates.
     */
    private List<Media> previousMediaUploads = new ArrayList<>();
    /**
     * Queued items not yet resolved into Media; execute converts all of them on each run.
     */
    private List<MediaUpload> mediaUploads = new ArrayList<>();
    public String getSetDefaultWrappingImage() {
        return setDefaultWrappingImage;
    }

    public void setSetDefaultWrappingImage(String setDefaultWrappingImage) {
        this.setDefaultWrappingImage = setDefaultWrappingImage;
    }

    /**
     * Private, so drafts are built through create, which also sets the default privacy.
     */
    private PendingVoucher() {
        displayOrder = 0;
    }

    /**
     * New drafts start as PRIVATE; getPrivacy's FRIENDS fallback applies only if privacy is later
     * set to null.
     */
    public static PendingVoucher create(String requestURI) {
        PendingVoucher request = new PendingVoucher();
        request._requestURI = requestURI;
        request.setPrivacy(Privacy.PRIVATE);
        return request;
    }

    @Nullable
    public Long getDateClaimable() {
        return dateClaimable;
    }

    public void setDateClaimable(Long dateClaimable) {
        this.dateClaimable = dateClaimable;
    }
    public String getReactionShotMessage() {
    return reactionShotMessage;
  }

    public void setReactionShotMessage(String reactionShotMessage) {
        this.reactionShotMessage = reactionShotMessage;
    }

    public List<MediaUpload> getMediaUploads() {
        return mediaUploads;
    }

    /**
     * The outer loop runs over types, so results are grouped in the order the types are listed,
     * not in add order. With types listed as sound then image, a photo added before a sound still
     * comes after it. A type listed twice yields its uploads twice.
     */
    public List<MediaUpload> getMediaUploadsForTypes(@NonNull List<Media.MediaType> types) {
        List<MediaUpload> mediaUploadList = new ArrayList<>();
        for (Media.MediaType type : types) {
            for (MediaUpload mediaUpload : mediaUploads) {
                if (mediaUpload.getType() == type) {
                    mediaUploadList.add(mediaUpload);
                }
            }
        }
        return mediaUploadList;
    }

    public String getRequestURI() {
        return _requestURI;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Takes the first queued upload whatever its type, so a sound added first supplies the URL;
     * returns null when nothing is queued.
     */
    public String getPhotoUrl() {
        return mediaUploads.size() > 0 ? mediaUploads.get(0).getMediaUrl() : null;
    }

    public ZalritoCurrency getCurrency() {
        return currency;
    }

    public List<Media> getMedia() {
        return media;
    }

    public void setCurrency(ZalritoCurrency paramCurrency) {
        currency = paramCurrency;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double _amount) {
        amount = _amount;
    }

    public IVenue getClaimableVenue() {
        return claimableVenue;
    }

    public String getReVouchId() {
        return reVouchId;
    }

    /**
     * Returns a copy; changing the claimants goes through addClaimabilty.
     */
    public List<Contact> getContactsWhoCanClaim() {
        return new ArrayList<>(contactsWhoCanClaim);
    }

    /**
     * Unlike getContactsWhoCanClaim, returns the live list, so callers' edits change what toJSON
     * sends.
     */
    public List<User> getViewers() {
        return viewers;
    }

    public boolean isZalritoMode() {
        return getRealm() == Realm.ZALRITO_MODE;
    }

    public Realm getRealm() {
        return realm;
    }

    public void setPrivacy(Privacy _privacy) {
        privacy = _privacy;
    }

    public WrappingPaper getWrappingPaper() {
        return wrappingPaper;
    }

    public String getSecretMessage() {
        return secretMessage;
    }

    /**
     * Returns the value just stored.
     */
    public String setSecretMessage(String _secretMessage) {
        secretMessage = _secretMessage;
        return secretMessage;
    }

    public void setViewers(List<User> _viewers) {
        viewers = _viewers;
    }

    public String getPersonalMessage() {
        return personalMessage;
    }

    public void setPersonalMessage(String _personalMessage) {
        personalMessage = _personalMessage;
    }

    public String getClaimSuggestion() {
        return claimSuggestion;
    }

    public Promo getPromo() {
        return promo;
    }

    public Merchant getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Merchant _selectedItem) {
        selectedItem = _selectedItem;
    }

    /**
     * True only when no contacts are selected and the realm is not ZALRITO_MODE.
     */
    public boolean hasSelectedClaimants() {
        List<Contact> selectedContacts = getContactsWhoCanClaim();
        String realmType = getRealm().getType();
        return (selectedContacts.size() == 0 && !realmType.equals(Realm.ZALRITO_MODE.getType()));
    }

    /**
     * Either a promo or a selected merchant counts as a gift type.
     */
    public boolean hasGiftType() {
        return promo != null || selectedItem != null;
    }

    public boolean hasSeenPromo() {
        return hasSeenPromo;
    }

    /**
     * Delegates to the gift manager and returns the object it creates; this instance is not passed
     * along.
     */
    public PendingVoucher register() {
        return Engine.giftManager().createZalritoRequest();
    }

    /**
     * Changes the identity used by equals and hashCode, so it should not change while the draft
     * sits in a hash-based collection.
     */
    public PendingVoucher addRequestURI(final String requestURI) {
        this._requestURI = requestURI;
        return this;
    }

    public PendingVoucher addTitle(final String _title) {
        title = _title;
        return this;
    }

    public boolean isTitleLocked() {
        return false;
    }

    public PendingVoucher addDescription(final String _description) {
        description = _description;
        return this;
    }

    /**
     * Locked when the URL equals the promo's main photo URL or any promo photo URL. The returned
     * id is the key used by removeMediaForId and isMediaForIdLocked.
     */
    public int addPhoto(@NonNull String url) {
        boolean isLocked = false;

        // url is the receiver of equals, so a null promo photo URL just compares unequal.
        if (promo != null && url.equals(promo.getPhotoUrl())) {
            isLocked = true;
        }

        if (!isLocked && promo != null && promo.getPhotos() != null) {
            for (Media media : promo.getPhotos()) {
                String string = media.getUrl();
                if (url.equals(string)) {
                    isLocked = true;
                    break;
                }
            }
        }

        MediaUpload mediaUpload = MediaUpload.image(url, isLocked, displayOrder);
        displayOrder++;
        mediaUploads.add(mediaUpload);
        return mediaUpload.getId();
    }

    /**
     * Same lock rule as the URL overload, keyed on simpleMedia.getUrl(), which must be non-null
     * because it is the receiver of equals.
     */
    public int addPhoto(@NonNull SimpleMedia simpleMedia) {
        boolean isLocked = false;

        if (promo != null && simpleMedia.getUrl().equals(promo.getPhotoUrl())) {
            isLocked = true;
        }

        if (!isLocked && promo != null && promo.getPhotos() != null) {
            for (Media media : promo.getPhotos()) {
                String string = media.getUrl();
                if (simpleMedia.getUrl().equals(string)) {
                    isLocked = true;
                    break;
                }
            }
        }
        MediaUpload mediaUpload = MediaUpload.image(simpleMedia, isLocked, displayOrder);
        displayOrder++;
        mediaUploads.add(mediaUpload);
        return mediaUpload.getId();
    }

    /**
     * Notes skip the upload queue and go straight into media with no URL, but still take a
     * display-order slot.
     */
    public void addNote(@NonNull NoteDetails noteDetails) {
        Media mediaNote = new Media(null, null, Media.MediaType.NOTE, null, 0, 0, displayOrder);
        displayOrder++;
        mediaNote.setNote(noteDetails);
        media.add(mediaNote);
    }

    /**
     * Bitmap photos are never locked, since they cannot be matched against promo media.
     */
    public int addPhoto(Bitmap photoBitmap, Context applicationContext) {
        MediaUpload mediaUpload = MediaUpload.image(photoBitmap, false, displayOrder);
        displayOrder++;
        mediaUploads.add(mediaUpload);
        return mediaUpload.getId();
    }

    /**
     * Only the promo's sound list is checked; unlike photos, there is no main-URL check.
     */
    public int addSound(@NonNull String url) {
        boolean isLocked = false;
        if (promo != null && promo.getSounds() != null) {
            for (Media media : promo.getSounds()) {
                String string = media.getUrl();
                if (url.equals(string)) {
                    isLocked = true;
                    break;
                }
            }
        }
        MediaUpload mediaUpload = MediaUpload.sound(url, isLocked, displayOrder);
        displayOrder++;
        mediaUploads.add(mediaUpload);
        return mediaUpload.getId();
    }

    /**
     * Local files are never locked.
     */
    public int addSound(File soundFile) {
        MediaUpload mediaUpload = MediaUpload.sound(soundFile, false, displayOrder);
        displayOrder++;
        mediaUploads.add(mediaUpload);
        return mediaUpload.getId();
    }

    public int addVideo(File videoFile) {
        MediaUpload mediaUpload = MediaUpload.video(videoFile, false, displayOrder);
        displayOrder++;
        mediaUploads.add(mediaUpload);
        return mediaUpload.getId();
    }

    /**
     * Locking compares the promo videos' media ids with videoId rather than URLs; promo videos
     * without an id are skipped.
     */
    public int addYoutubeVideo(String videoId, String url) {
        boolean isLocked = false;
        if (promo != null && promo.getVideos() != null) {

            for (Media media : promo.getVideos()) {
                String promoVideoId = media.getMediaId();
                if (promoVideoId != null && promoVideoId.equals(videoId)) {
                    isLocked = true;
                    break;
                }
            }
        }


        MediaUpload mediaupload = MediaUpload.youtube(videoId, url, isLocked, displayOrder);
        displayOrder++;
        mediaUploads.add(mediaupload);
        return mediaupload.getId();
    }

    /**
     * Locked when the URL matches a promo video's URL; url must be non-null because it is the
     * receiver of equals.
     */
    public int addVideo(String url, String thumbnailUrl) {
        boolean isLocked = false;
        if (promo != null && promo.getVideos() != null) {

            for (Media media : promo.getVideos()) {
                String string = media.getUrl();
                if (url.equals(string)) {
                    isLocked = true;
                    break;
                }
            }
        }
        MediaUpload mediaUpload = MediaUpload.video(url, thumbnailUrl, isLocked, displayOrder);
        displayOrder++;
        mediaUploads.add(mediaUpload);
        return mediaUpload.getId();
    }

    /**
     * Checks only the media list, where notes live, not the upload queue.
     */
    public boolean hasNoteForUserId(long userid) {
        for (Media m : media) {
            if (m.getMediaType() == Media.MediaType.NOTE && m.getUserid() == userid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the queued uploads, not Media already resolved by execute.
     */
    public boolean hasSound() {
        for (MediaUpload mediaU : mediaUploads) {
            if (mediaU.getType() == Media.MediaType.SOUND) return true;
        }
        return false;
    }

    /**
     * Returns the first note written by that user, or null.
     */
    public Media getNoteForUserId(long userid) {
        for (Media media1 : media) {
            if (media1.getMediaType() == Media.MediaType.NOTE && media1.getUserid() == userid) {
                return media1;
            }
        }
        return null;
    }

    /**
     * toJSON calls getCurrency().getType() whenever amount is non-null, so a non-null amount needs
     * a currency set with it.
     */
    public PendingVoucher addAmountInCurrency(Double paramAmount, ZalritoCurrency paramCurrency) {
        amount = paramAmount;
        currency = paramCurrency;
        return this;
    }

    public PendingVoucher addClaimableVenue(IVenue paramVenue) {
        claimableVenue = paramVenue;
        return this;
    }

    public PendingVoucher addRevouchId(String revouchId) {
        reVouchId = revouchId;
        return this;
    }

    /**
     * Clears every contact, so claimability rests on the realm alone.
     */
    public PendingVoucher addClaimabilty(Realm state) {
        return addClaimabilty(new ArrayList<Contact>(), state);
    }

    /**
     * Defaults the realm to NONE, making the listed contacts the claimants.
     */
    public PendingVoucher addClaimabilty(List<Contact> addresses) {
        Realm state = Realm.NONE;
        return addClaimabilty(addresses, state);
    }

    /**
     * Claimable when in ZALRITO_MODE or when at least one contact is allowed to claim.
     */
    public boolean isClaimableInState() {
        return (realm == Realm.ZALRITO_MODE || (contactsWhoCanClaim != null && !contactsWhoCanClaim.isEmpty()));
    }

    /**
     * Copies into the existing list instead of keeping the caller's list. Each call replaces the
     * previous claimants rather than appending to them. addresses must be non-null.
     */
    public PendingVoucher addClaimabilty(List<Contact> addresses, Realm state) {
        contactsWhoCanClaim.clear();
        contactsWhoCanClaim.addAll(addresses);
        realm = state;
        return this;
    }

    /**
     * Colors are computed on the io scheduler and written onto the paper passed as the argument,
     * not the field. Failures are only printed, and the ribbon colors stay unset.
     */
    public void setWrappingPaperColors(final WrappingPaper paper) {
        // Without an image URL nothing is computed and the ribbon colors stay as they were.
        if (paper.getImageURL() == null) {
            return;
        }

        // fromCallable defers the work until subscribe. subscribeOn(io) moves the blocking image
        // load off the caller's thread, and observeOn delivers the result on the main thread, so
        // this method returns before the colors are set.
        Observable<WrappingPaper> bitmapObservable = Observable.fromCallable(new Callable<WrappingPaper>() {
            @Override
            public WrappingPaper call() throws Exception {

                // An in-memory bitmap is preferred. Otherwise Glide's submit().get() loads the
                // image synchronously, which is acceptable only because this runs on the io
                // scheduler.
                Bitmap bitmap = paper.getBitmapCopy();
                if (bitmap == null) {
                    bitmap = GlideApp.with(Engine.getAppContext()).asBitmap().load(paper.getImageURL()).submit().get();
                }

                // The palette is built from up to 32 colors of the bitmap.
                final Palette palette = new Palette.Builder(bitmap).maximumColorCount(32).generate();
                Pair<String, String> pair = getRibbonColors(palette);
                paper.setRibbonColor1(pair.first);
                paper.setRibbonColor2(pair.second);
                // Stores the bitmap on the paper along with both colors.
                paper.setBitmap(bitmap);
                return paper;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        bitmapObservable.subscribe(new Action1<WrappingPaper>() {
            @Override
            public void call(WrappingPaper paper) {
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
     * Returns hex strings: first the ribbon color, second the bow color. Each palette getter
     * returns its own swatch color when the palette has that swatch, otherwise the argument it was
     * given. So for the ribbon, a palette with no vibrant swatch but a muted one yields the muted
     * color.
     */
    public Pair<String, String> getRibbonColors(final Palette palette) {
        // Each color falls back through the palette swatches to a brand default
        final int defaultRibbonColor = palette.getVibrantColor(palette.getMutedColor(palette.getDarkVibrantColor(
                ContextCompat.getColor(Engine.getAppContext(), com.zalrito.vouchrcommon.R.color.zalrito_blue))));

        // Bow color tries the light vibrant swatch, then light muted, then the turquoise resource.
        final int defaultBowColor = palette.getLightVibrantColor(palette.getLightMutedColor(palette.getLightMutedColor(
                ContextCompat.getColor(Engine.getAppContext(), com.zalrito.vouchrcommon.R.color.zalrito_turqoise))));
        return new Pair<>(Util.getHexColorFromInt(defaultRibbonColor), Util.getHexColorFromInt(defaultBowColor));
    }

    /**
     * Stores the paper and starts color extraction on that same object; the ribbon colors are
     * written onto it later, once the background work finishes. wrappingPaper must be non-null
     * because its image URL is read right away.
     */
    public PendingVoucher addWrappingPaper(WrappingPaper wrappingPaper) {
        this.wrappingPaper = wrappingPaper;
        setWrappingPaperColors(wrappingPaper);
        return this;
    }

    public PendingVoucher addClaimSuggestion(String paramClaimSuggestion) {
        claimSuggestion = paramClaimSuggestion;
        return this;
    }

    public PendingVoucher addSecretMessage(String paramString) {
        secretMessage = paramString;
        return this;
    }

    /**
     * promo must be non-null. Its game info replaces the current one only when present. Lock flags
     * are decided when media is added, so a promo added later does not lock media already queued.
     */
    public PendingVoucher addPromo(Promo _promo) {
        promo = _promo;

        if (promo.getGameInfo() != null) {
            gameType = promo.getGameInfo();
        }
        return this;
    }

    public PendingVoucher hasSeenPromo(boolean _hasSeenPromo) {
        hasSeenPromo = _hasSeenPromo;
        return this;
    }

    @NonNull
    public ZalritoGameInfo getGameType() {
        return gameType;
    }

    /**
     * Marked non-null because getGameType promises non-null and toJSON serializes it
     * unconditionally.
     */
    public void setGameType(@NonNull ZalritoGameInfo zalritoGameInfo) {
        gameType = zalritoGameInfo;
    }

    public boolean isValid() {
        return true;
    }

    /**
     * Persists the draft through the gift manager.
     */
    public void save() {
        Engine.giftManager().saveZalritoCreateRequest(this);
    }

    /**
     * Runs in two phases. A CUSTOM paper without an image URL is uploaded first; on success the
     * URL is stored and execute calls itself, and this time the media phase runs. Any upload
     * failure is passed to the callback, and the request is not sent.
     */
    public void execute(final Callback<Voucher> callback) {
        if (wrappingPaper != null && wrappingPaper.getType().equals("CUSTOM")
                && wrappingPaper.getImageURL() == null) {

            final Bitmap bitmapCopy = wrappingPaper.getBitmapCopy();
            ImageUtils.uploadWrappingPaper(bitmapCopy, null, new Callback<String>() {
                @Override
                public void onSuccess(String data) {
                    wrappingPaper.setImageURL(data);
                    // The bitmap copy is only needed for the upload, so it is recycled right away
                    // to free its memory.
                    bitmapCopy.recycle();
                    execute(callback);
                }

                @Override
                public void onError(Throwable err) {
                    callback.onError(err);
                }
            });
        } else {
            // flatMap merges each upload's Media observable, so results arrive in emission order,
            // not necessarily queue order. toList emits once after all complete, and an empty
            // queue gives an empty list that still proceeds. Any error goes to onError and skips
            // onNext.
            Observable.from(mediaUploads).flatMap(new Func1<MediaUpload, Observable<Media>>() {
                @Override
                public Observable<Media> call(MediaUpload photoUpload) {
                    return photoUpload.getMedia();
                }
            }).toList().subscribe(new Subscriber<List<Media>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(List<Media> newMedias) {
                    // Takes out the previous run's Media before adding the new ones, so rerunning
                    // execute replaces the uploaded media instead of duplicating it.
                    media.removeAll(previousMediaUploads);
                    media.addAll(newMedias);
                    // Kept as a copy, so later changes to media do not alter what the next run
                    // removes.
                    previousMediaUploads = new ArrayList<>(newMedias);

                    if (isValid()) {
                        // The gift manager receives only the request URI and the callback.
                        Engine.giftManager().executeZalritoCreateRequest(getRequestURI(), callback);
                    } else {
                        callback.onError(new ZalritoCreateRequestNotValidException());
                    }
                }
            });
        }
    }

    @Override
    public JSONObject toJSON() {
        JSONObject voucherRequestJsonObj = new JSONObject();

        try {

            JSONObject toData = new JSONObject();
            String realm = getRealm().getType();
            List<Contact> eligibleClaimers = getContactsWhoCanClaim();

            // UNKNOWN is never sent; it becomes the NONE type string.
            if (realm.equals("UNKNOWN"))
                realm = Realm.NONE.getType();
            JSONArray realmArray = new JSONArray();
            realmArray.put(realm);
            toData.put("realm", realmArray);

            JSONArray users = new JSONArray();
            if (eligibleClaimers != null) {
                for (Contact contact : eligibleClaimers) {

                    String id = "";
                    try {
                        // Normalizes the contact id through Long. A parsable id is written back as
                        // its decimal digits, while a NumberFormatException leaves the id null and
                        // the contact is still sent.
                        id += (Long.valueOf(contact.getContactId()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        id = null;
                    }
                    // Rebuilds the contact with the normalized id and keeps every other field.
                    contact = new Contact(id, contact.getContactFirstName(), contact.getContactLastName(), contact.getContactEmail(), contact.getContactHomeCity(), contact.getContactPhotoURL(), contact.getContactLocalPhotoURI(), contact.getContactExternalNetworks());

                    List<UserNetwork> userNetworksList = contact.getContactExternalNetworks();
                    JSONObject contactJSONObj = contact.toJSON();

                    JSONArray uNetworks = new JSONArray();

                    for (int j = 0; j < userNetworksList.size(); j++) {
                        UserNetwork un = userNetworksList.get(j);
                        // Skips null entries and the "addressbook" network; every other network's
                        // JSON goes under "un". getNetworkName must be non-null.
                        if (un == null || un.getNetworkName().equals("addressbook")) {
                            continue;
                        }
                        uNetworks.put(un.toJSON());
                    }
                    contactJSONObj.put("un", uNetworks);
                    users.put(contactJSONObj);

                }

            }


            // The users array is written only when the realm string equals the NONE or
            // ZALRITO_MODE constant name.
            if (realm.equals(Realm.NONE.name()) || realm.equals(Realm.ZALRITO_MODE.name())) {
                toData.put("users", users);
            }

            voucherRequestJsonObj.put("to", toData);

            JSONObject voucherJSONObject = new JSONObject();
            Double amount = getAmount();
            Merchant merchant = getSelectedItem();
            // Amount and currency are written together only when an amount is set.
            if (amount != null) {
                voucherJSONObject.put("amount", amount);
                voucherJSONObject.put("currency", getCurrency().getType());
            }

            JSONArray viewersArray = new JSONArray();
            if (viewers != null && !viewers.isEmpty()) {
                for (User viewer : viewers) {
                    viewersArray.put(viewer.toJSON());
                }
                // Viewers go at the top level, and only when the list is non-empty.
                voucherRequestJsonObj.put("viewers", viewersArray);
            }
            if (merchant != null) {
                voucherJSONObject.put("photourl", getSetDefaultWrappingImage());
                voucherJSONObject.put("merchantUri", merchant.getUri());
            }
            // Runs after the merchant block, so when both are set the promo's photourl, amount,
            // merchantUri and currency overwrite the merchant's. The promo code goes at the top
            // level.
            if (promo != null) {
                voucherJSONObject.put("photourl", promo.getPhotoUrl());
                voucherJSONObject.put("amount", promo.getAmount());
                voucherJSONObject.put("merchantUri", promo.getMerchant().getUri());
                voucherJSONObject.put("currency", promo.getCurrency());
                voucherRequestJsonObj.put("promo", promo.getCode());
            }

            // The reaction shot message is sent under the key "suggest".
            String suggest = getReactionShotMessage();
            if (suggest != null) {
                voucherJSONObject.put("suggest", suggest);
            }

            String secretMessage = getSecretMessage();
            if (secretMessage != null) {
                voucherJSONObject.put("secretMessage", secretMessage);
            }
            String personalMessage = getPersonalMessage();
            if (personalMessage != null) {
                voucherJSONObject.put("personalMessage", personalMessage);
            }
            final Long dateClaimable = getDateClaimable();
            if (dateClaimable != null && dateClaimable > 0) {
                voucherJSONObject.put("dateClaimable", dateClaimable);
            }

            // Each Media is serialized with Gson and parsed back into a JSONObject, so its keys
            // follow Gson's naming of Media's fields. An empty list still writes an empty "media"
            // array.
            Gson gson = new Gson();
            JSONArray mediaJson = new JSONArray();
            if (media != null && media.size() > 0) {
                for (Media photo : media) {
                    mediaJson.put(new JSONObject(gson.toJson(photo)));
                }
            }
            voucherJSONObject.put("media", mediaJson);

            // Reads the field directly rather than through getPrivacy, so a null privacy leaves
            // the key out instead of sending FRIENDS.
            if (privacy != null) {
                voucherJSONObject.put("privacy", privacy.getType());
            }

            // Game info is always written, since gameType is kept non-null.
            JSONObject gameInfoJSONObj = getGameTypeJSONObject(getGameType());
            voucherJSONObject.put("game", gameInfoJSONObj);

            if (getWrappingPaper() != null) {
                JSONObject wrappingPaperJsonObj = getWrappingPaper().toJson();
                voucherJSONObject.put("wrappingPaper", wrappingPaperJsonObj);
            }

            voucherRequestJsonObj.put("voucher", voucherJSONObject);

            // "product" is added only when a title is set.
            if (getTitle() != null) {
                JSONObject productJSONObject = new JSONObject();
                productJSONObject.put("title", getTitle());
                voucherRequestJsonObj.put("product", productJSONObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return voucherRequestJsonObj;
    }

    /**
     * Removes the first queued upload with this id. Breaking right after the removal stops the
     * for-each iterator from advancing over the changed list, which would throw
     * ConcurrentModificationException. Media already resolved by execute stays in media.
     */
    public void removeMediaForId(int id) {
        for (MediaUpload photoUpload : mediaUploads) {
            if (photoUpload.getId() == id) {
                mediaUploads.remove(photoUpload);
                break;
            }
        }
    }

    /**
     * Matches are collected first and removed afterwards, so the list is not changed while being
     * iterated. Every note by that user is removed.
     */
    public void removeNoteForUserId(long id) {
        List<Media> removedNote = new ArrayList<>();
        for (Media mediaObject : media) {
            if (mediaObject.getMediaType() == Media.MediaType.NOTE && mediaObject.getUserid() == id) {
                removedNote.add(mediaObject);
            }
        }
        media.removeAll(removedNote);
    }

    /**
     * An unknown id reports false.
     */
    public boolean isMediaForIdLocked(int id) {
        for (MediaUpload photoUpload : mediaUploads) {
            if (photoUpload.getId() == id) {
                return photoUpload.isLocked();
            }
        }
        return false;
    }

    /**
     * The recipients are locked only when a promo is set and its realm is ZALRITO_MODE.
     */
    public boolean isToFieldLocked() {
        if (promo != null && promo.getRealm() == Realm.ZALRITO_MODE) {
            return true;
        }
        return false;
    }

    /**
     * Gson round trip, so the keys follow ZalritoGameInfo's fields.
     */
    private JSONObject getGameTypeJSONObject(ZalritoGameInfo gameType) throws JSONException {
        Gson gson = new Gson();
        return new JSONObject(gson.toJson(gameType));
    }

    @Override
    public PendingVoucher fromJSON(JSONObject jsonObj) {
        return new PendingVoucher();
    }

    /**
     * Fills in FRIENDS on the first read when privacy is null and keeps it stored from then on.
     */
    public Privacy getPrivacy() {
        if (privacy == null) {
            privacy = Privacy.FRIENDS;
        }
        return privacy;
    }

    /**
     * Equality is decided only by the request URI, so the request URI must be non-null for
     * both objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PendingVoucher)) return false;
        return getRequestURI().equals(((PendingVoucher) o).getRequestURI());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the request URI.
        return getRequestURI().hashCode();
    }

    @Override
    public String toString() {
        // Each call rebuilds the whole payload, including Gson serialization of all media.
        return toJSON().toString();
    }

    /**
     * Inner class, so each exception holds a reference to its PendingVoucher. The message is read
     * from the app's resources when getMessage is called, not when the exception is created.
     */
    public class ZalritoCreateRequestNotValidException extends Exception {
        private static final long serialVersionUID = 1980413786604278129L;

        @Override
        public String getMessage() {
            return Engine.getAppContext().getString(com.zalrito.vouchrcommon.R.string.zalritoCreateRequestNotValid);
        }
    }
}
