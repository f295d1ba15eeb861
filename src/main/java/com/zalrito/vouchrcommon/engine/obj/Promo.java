/*
 * Builds a promotion record from a server JSON object. The JSON constructor copies plain fields
 * through the inherited JSONItem helpers and uses Gson for nested game, media, location and
 * merchant objects. It maps status, type and realm strings to enum constants through each enum's
 * string lookup table. Media entries are split by type into photo, sound, note and video lists,
 * and every parsed entry also goes into mediaList. Failures while reading media, locations,
 * merchant or dates are printed and skipped, so the object is still built with those fields empty
 * or null. After construction the class offers getters plus a share link and a formatted amount.
 */
package com.zalrito.vouchrcommon.engine.obj;

import com.google.gson.Gson;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Promo extends JSONItem<Promo> {

    /**
     * Holds every parsed media entry in input order. The four lists below hold the same Media
     * objects split by type, so each entry appears here and in at most one of them.
     */
    private List<Media> mediaList;
    private List<Media> photos;
    private List<Media> videos;
    private List<Media> sounds;
    private List<Media> notes;

    /**
     * Starts as SPONSORED. The JSON constructor replaces it only when a "type" string is present,
     * and an unrecognised string yields null because the lookup map has no such key.
     */
    private PromoType _promoType = PromoType.PROMO_TYPE_SPONSORED;
    private String _id;
    private String _code;
    private String _uri;
    private String _title;
    private int _amount;
    private String _currency;
    private String _photoUrl;
    private String _description;
    private String _personalMessage;
    private String _hashtag;
    private WrappingPaper wrappingPaper;
    private ZalritoGameInfo gameInfo;
    private String errorTitle;
    private String errorDetail;
    private Realm realm;

    private List<V3Location> _locations;
    private Merchant _merchant;
    private PromoStatus _status;

    private int _limit;

    private Date _dateStarts;
    private Date _dateEnds;

    /**
     * Maps server status strings to constants. get needs the exact wire string, for example
     * "ACTIVE" gives STATUS_ACTIVE, while any other string, including "active", gives null.
     */
    public enum PromoStatus {
        STATUS_UNKNOWN ("UNKNOWN"),
        STATUS_ACTIVE ("ACTIVE"),
        STATUS_CANCELLED ("CANCELLED"),
        STATUS_UNSTARTED ("UNSTARTED"),
        STATUS_EXPIRED ("EXPIRED"),
        STATUS_EXHAUSTED ("EXHAUSTED"),
        STATUS_CLAIMED ("CLAIMED"),
        STATUS_UPGRADE_REQUIRED ("UPGRADE_REQUIRED");

        private String _type;
        PromoStatus() {}
        PromoStatus(String type) {
            _type = type;
        }

        /**
         * The static block below fills this map once, after all constants exist, keyed by each
         * constant's wire string. The wire strings must stay unique, or a later constant would
         * replace an earlier one.
         */
        private static final Map<String, PromoStatus> _stringLookup = new HashMap<String, PromoStatus>();
        static
        {
            for(PromoStatus s : EnumSet.allOf(PromoStatus.class))
                _stringLookup.put(s.getType(), s);
        }

        public static PromoStatus get(String type) {
            return _stringLookup.get(type);
        }

        public String getType() {
            return _type;
        }
    }

    /**
     * REWARD has no PROMO_TYPE_ prefix but is found the same way, by its wire string "REWARD".
     */
    public enum PromoType{

        PROMO_TYPE_SPONSORED("SPONSORED"), PROMO_TYPE_OFFER("OFFER"), REWARD("REWARD");

        private String _type;
        PromoType(){

        }

        PromoType(String type)
        {
            _type = type;
        }

        public String getType() { return _type; }

        private static final Map<String, PromoType> _stringLookup = new HashMap<String, PromoType>();
        static
        {
            for(PromoType s : EnumSet.allOf(PromoType.class))
                _stringLookup.put(s.getType(), s);
        }

        public static PromoType get(String type)
        {
            return _stringLookup.get(type);
        }
    }

    /**
     * Starts with empty media lists so the list getters do not return null. Every other field
     * keeps its default value.
     */
    public Promo() {
        mediaList = new ArrayList<>();
        photos = new ArrayList<>();
        videos = new ArrayList<>();
        sounds = new ArrayList<>();
        notes = new ArrayList<>();
    }

    /**
     * Reads the fields in a fixed order. Nested objects are turned back into JSON text and parsed
     * with Gson, and org.json types are used only for walking the input.
     */
    public Promo(JSONObject jsonObj) {
        Gson gson = new Gson();
        mediaList = new ArrayList<>();
        photos = new ArrayList<>();
        videos = new ArrayList<>();
        sounds = new ArrayList<>();
        notes = new ArrayList<>();

        _id = stringForKeyFromJsonObj("id", jsonObj);
        _code = stringForKeyFromJsonObj("code", jsonObj);
        _uri = stringForKeyFromJsonObj("uri", jsonObj);
        _title = stringForKeyFromJsonObj("title", jsonObj);
        _amount = intForKeyFromJsonObj("amount", jsonObj);
        _currency = stringForKeyFromJsonObj("currency", jsonObj);
        _photoUrl = stringForKeyFromJsonObj("photoUrl", jsonObj);
        _description = stringForKeyFromJsonObj("description", jsonObj);
        _personalMessage = stringForKeyFromJsonObj("personalMessage", jsonObj);
        _hashtag= stringForKeyFromJsonObj("hashtag", jsonObj);
        // When the key is missing, wrappingPaper stays null.
        if(jsonObj.has("wrappingPaper")){
            wrappingPaper = WrappingPaper.fromJson(jsonObjForKeyFromJsonObj("wrappingPaper", jsonObj));
        }


        // Order matters: "game" is read first and "gameInfo" second, so when both are present
        // "gameInfo" wins. With neither, gameInfo is an empty ZalritoGameInfo rather than null.
        if(jsonObj.has("game")){
            String gameJsonString = jsonObjForKeyFromJsonObj("game", jsonObj).toString();
            gameInfo = gson.fromJson(gameJsonString, ZalritoGameInfo.class);
        } else {
            gameInfo = new ZalritoGameInfo();
        }
        if(jsonObj.has("gameInfo")){
             // The "gameInfo" shape is read by GameInfo's JSON constructor and then wrapped.
             // "game", by contrast, is mapped by Gson straight onto ZalritoGameInfo's fields.
             gameInfo = new ZalritoGameInfo(new GameInfo(jsonObjForKeyFromJsonObj("gameInfo", jsonObj)));
        }


        // The has() checks leave both error fields null when the server sends no display text.
        if(jsonObj.has("errorDisplayTitle")){
             errorTitle = stringForKeyFromJsonObj("errorDisplayTitle", jsonObj);
        }

        if(jsonObj.has("errorDisplayDetail")){
             errorDetail = stringForKeyFromJsonObj("errorDisplayDetail", jsonObj);
        }


        // realm is null when the key is absent or its string names no Realm constant.
        if(jsonObj.has("realm")){
            realm = Realm.get(stringForKeyFromJsonObj("realm", jsonObj));
        }

        if(jsonObj.has("media")) {
            JSONArray jsonMedia = jsonArrayForKeyFromJsonObj("media", jsonObj);
            // For example, entries of type IMAGE, SOUND and VIDEO go to photos, sounds and videos,
            // and all three also go to mediaList. ANIMATION joins IMAGE in photos, and a type
            // matching no branch is kept only in mediaList.
            for (int i = 0; i < jsonMedia.length(); i++) {
                try {
                    Media media = gson.fromJson(jsonMedia.get(i).toString(), Media.class);
                    if (media.getMediaType() == Media.MediaType.IMAGE || media.getMediaType() == Media.MediaType.ANIMATION) {
                        photos.add(media);
                    } else if (media.getMediaType() == Media.MediaType.SOUND) {
                        sounds.add(media);
                    } else if(media.getMediaType() == Media.MediaType.NOTE) {
                        notes.add(media);
                    }else if(media.getMediaType() == Media.MediaType.VIDEO) {
                        videos.add(media);
                    }
                    mediaList.add(media);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        JSONArray jsonLocs = jsonArrayForKeyFromJsonObj("locations", jsonObj);
        List<V3Location> locs = new ArrayList<>();
        if(jsonLocs != null) {
            for (int i = 0; i < jsonLocs.length(); i++) {
                try {
                    locs.add(gson.fromJson(jsonLocs.getJSONObject(i).toString(), V3Location.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // _locations is always assigned a new list here, so getLocations returns an empty list
        // rather than null when no locations parse.
        _locations = locs;
        try {
            // org.json's getJSONObject throws when "merchant" is absent or not an object. The
            // broad catch prints the error and leaves _merchant null.
            JSONObject merchJson = jsonObj.getJSONObject("merchant");
            Gson mgson = new Gson();
            _merchant = mgson.fromJson(merchJson.toString(), Merchant.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is null when the status is missing or unrecognised, so callers must handle null as
        // well as STATUS_UNKNOWN.
        _status = PromoStatus.get(stringForKeyFromJsonObj("status", jsonObj));

        _limit = intForKeyFromJsonObj("limit", jsonObj);

        // The values are epoch milliseconds, as taken by Date(long). Both reads share one try, so
        // a bad dateStarts also leaves _dateEnds unset.
        try {
            if(jsonObj.has("dateStarts")) {
                _dateStarts = new Date(jsonObj.getLong("dateStarts"));
            }
            if(jsonObj.has("dateEnds")) {
                _dateEnds = new Date(jsonObj.getLong("dateEnds"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String promoTypeString = stringForKeyFromJsonObj("type", jsonObj);

        // The null check keeps the SPONSORED default when "type" is absent.
        if(promoTypeString != null){
            _promoType = PromoType.get(promoTypeString);
        }
    }

    public WrappingPaper getWrappingPaper() {
        return wrappingPaper;
    }

    @Override
    public Promo fromJSON(JSONObject jsonObj) {
        return new Promo(jsonObj);
    }

    /**
     * Returns the internal list itself, so a caller that modifies it changes this Promo.
     */
    public List<Media> getMediaList() {
        return mediaList;
    }

    public List<Media> getPhotos() {
        return photos;
    }

    public List<Media> getSounds() {
        return sounds;
    }

    public List<Media> getVideos() {
        return videos;
    }

    public List<Media> getNotes() {
        return notes;
    }

    public String getErrorDetail(){
        return errorDetail;
    }

    public String getErrorTitle(){
        return errorTitle;
    }

    public String getId() {
        return _id;
    }

    public String getCode() {
        return _code;
    }

    public String getTitle() {
        return _title;
    }

    public int getAmount() {
        return _amount;
    }

    public String getCurrency() {
        return _currency;
    }

    public String getPhotoUrl() {
        return _photoUrl;
    }

    public String getDescription() {
        return _description;
    }

    public String getPersonalMessage() {
        return _personalMessage;
    }

    public String getHashtag() {
        return _hashtag;
    }

    public List<V3Location> getLocations() {
        return _locations;
    }

    public Merchant getMerchant() {
        return _merchant;
    }

    public PromoStatus getStatus() {
        return _status;
    }

    public int getLimit() {
        return _limit;
    }

    public Date getDateStarts() {
        return _dateStarts;
    }

    public Date getDateEnds() {
        return _dateEnds;
    }

    public PromoType getPromoType() { return _promoType; }

    public String getUri() { return _uri; }

    public ZalritoGameInfo getGameInfo() {
        return gameInfo;
    }

    public Realm getRealm() {
        return realm;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return null;
    }

    /**
     * Concatenates without adding a separator, so baseUrl must end with a slash. For example,
     * baseUrl "host/" and code "AB12" give "host/promo/AB12", and a null code gives
     * "host/promo/null".
     */
    public String getShareUrl(String baseUrl){
        return baseUrl+"promo/"+_code;
    }

    public String getFormattedAmount() {
        boolean hasFraction = _amount - _amount> 0;
        return hasFraction ? CurrencyUtil.formatCurrency(_currency,_amount,true,false)
                : CurrencyUtil.formatCurrency(_currency,_amount,false,false);
    }
}
