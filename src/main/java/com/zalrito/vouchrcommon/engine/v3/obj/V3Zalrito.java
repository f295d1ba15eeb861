/*
 * Builds a client-side zalrito from one server JSON object, with all parsing done in the
 * constructor through lookup helpers inherited from JSONItem. Nested promo, claimed and
 * online-product objects are built only when their key is present, and wrapping paper only when
 * its object is found. Locations are decoded with Gson into a map keyed by URI, and liker IDs go
 * into a set. After construction only the comment count and the likes change, through
 * setCommentCount and addLike. No code in this class assigns the dates, creator URI, recipients or
 * user context, so those getters return null.
 */
package com.zalrito.vouchrcommon.engine.v3.obj;

import com.google.gson.Gson;
import com.zalrito.vouchrcommon.engine.obj.Claimed;
import com.zalrito.vouchrcommon.engine.obj.JSONItem;
import com.zalrito.vouchrcommon.engine.obj.OnlineProduct;
import com.zalrito.vouchrcommon.engine.obj.Privacy;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.ToField;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client-side model of a zalrito, built from one JSON object; fromJSON and toJSON are not used
 * to build it.
 */
public class V3Zalrito extends JSONItem<V3Zalrito> {

    public enum ZalritoStatus {
        STATUS_CREATED("CREATED"),
        STATUS_CLAIMED("CLAIMED"),
        STATUS_REMOVED("REMOVED"),
        STATUS_FROZEN("FROZEN"),
        STATUS_ERROR("ERROR");
        /**
         * Filled once by the static block from each constant's type string, so get is a single
         * hash lookup.
         */
        private static final Map<String,ZalritoStatus> _stringLookup = new HashMap<String,ZalritoStatus>();
        static {
            for (ZalritoStatus s : EnumSet.allOf(ZalritoStatus.class)) {
                _stringLookup.put(s.getType(), s);
            };
        };

        private String _type;

        ZalritoStatus(){};

        ZalritoStatus(String type) {
            _type = type;
        };

        /**
         * Matching is exact and case-sensitive: "CLAIMED" gives STATUS_CLAIMED, while "claimed",
         * an unknown string or null gives null.
         */
        public static ZalritoStatus get(String type) {
            return _stringLookup.get(type);
        };

        public String getType() {
            return this._type;
        };
    };

    private String _uri;
    private String _title;
    private String _photoUrl;
    private String _venue;
    private Promo _promo;
    private Claimed _claimed;
    private WrappingPaper _wrappingPaper;
    private ZalritoStatus _status;
    private Date _dateCreated;
    private Date _dateModified;
    private String _creatorUri;
    private List<ToField> _to;
    private int _amount;
    private String _currency;
    private int _likeCount;
    private int _commentCount;
    /**
     * IDs of users who liked the zalrito; a repeated ID is stored once, which is why addLike
     * recounts from the set instead of adding one.
     */
    private Set<Long> _likeSet;
    private Privacy privacy;
    private List<String> _locationUris;                
    /**
     * Keyed by each location's URI, so when two entries share a URI the later one replaces the
     * earlier.
     */
    private Map<String,V3Location> _locationContext;  
    private Map<String, User> _userContext;
    private OnlineProduct _onlineProduct;
    private ZalritoGameInfo.GameType gameType;

    public V3Zalrito(JSONObject jsonObj) {

        Gson gson = new Gson();

        _uri = stringForKeyFromJsonObj("uri", jsonObj);
        _title = stringForKeyFromJsonObj("title", jsonObj);
        _photoUrl = stringForKeyFromJsonObj("photoUrl", jsonObj);
        _venue = stringForKeyFromJsonObj("venue", jsonObj);

        JSONObject jsonWrappingPaper = jsonObjForKeyFromJsonObj("wrappingPaper", jsonObj);
        if (jsonWrappingPaper != null) {
            _wrappingPaper = WrappingPaper.fromJson(jsonWrappingPaper);
        }

        // Stays null when the status key is missing or holds a string no constant uses.
        _status = ZalritoStatus.get(stringForKeyFromJsonObj("status", jsonObj));

        // Location context
        _locationContext = new HashMap<>();
        // Each element is turned back into text and decoded by Gson, and only non-null results are
        // kept.
        List<JSONObject> locsJsonArray = jsonArrayToList(jsonArrayForKeyFromJsonObj("locationsContext", jsonObj));
        for (JSONObject locJson : locsJsonArray) {
            V3Location loc = gson.fromJson(locJson.toString(), V3Location.class);
            if (loc != null) {
                _locationContext.put(loc.getUri(), loc);
            }
        }

        // Location uris
        _locationUris = new ArrayList<String>();
        JSONArray locationUris = jsonArrayForKeyFromJsonObj("locationUris", jsonObj);
        // An element that getString rejects is logged and skipped, so the list can end up shorter
        // than the array.
        int locationUrisSize = locationUris.length();
        for (int i=0; i<locationUrisSize; i++) {
            try {
                String uri = locationUris.getString(i);
                _locationUris.add(uri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        _amount = intForKeyFromJsonObj("amount", jsonObj);
        _currency = stringForKeyFromJsonObj("currency", jsonObj);

        // Promo
        _promo = null;
        // When the key is absent the promo stays null, so callers must check before use.
        if (jsonObj.has("promo")) {
            _promo = new Promo(jsonObjForKeyFromJsonObj("promo", jsonObj));
        }

        // Claimed
        _claimed = null;
        if (jsonObj.has("claimed")) {
            _claimed = new Claimed(jsonObjForKeyFromJsonObj("claimed", jsonObj));
        }

        // Like stuff
        _likeCount = intForKeyFromJsonObj("likedCount", jsonObj);
        _commentCount = intForKeyFromJsonObj("commentCount", jsonObj);
        privacy = Privacy.get(stringForKeyFromJsonObj("privacy", jsonObj));

        // The like count comes straight from the server and is not derived from this list, so it
        // can differ from the set size until addLike recounts.
        JSONArray likesJson = jsonArrayForKeyFromJsonObj("likedList", jsonObj);
        int likesJsonLength = likesJson.length();

        // Initial capacity is the number of like IDs received; the set grows as more are added
        _likeSet = new HashSet<>(likesJsonLength);
        for (int i = 0; i < likesJsonLength; i++) {
            try {
                // An entry that cannot be read as a long is logged and skipped rather than failing
                // the whole parse.
                Long id = likesJson.getLong(i);
                _likeSet.add(id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObj.has("onlineProduct")) {
            _onlineProduct = new OnlineProduct(jsonObjForKeyFromJsonObj("onlineProduct", jsonObj));
        }

        gameType = ZalritoGameInfo.GameType.NO_GAME;
        if (jsonObj.has("gameType")) {
            // A name that matches no GameType, including an empty string, leaves the game type
            // NO_GAME, as does an absent key.
            try {
                gameType = ZalritoGameInfo.GameType.valueOf(jsonObj.optString("gameType"));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * True only for two or more URIs; zero or one location gives false.
     */
    public boolean hasMultipleLocations() {
        return _locationUris != null && _locationUris.size() > 1;
    }

    public String getUri() {
        return _uri;
    };

    public String getTitle() {
        return _title;
    };

    public String getPhotoUrl() {
        return _photoUrl;
    };

    public String getVenue() {
        return _venue;
    };

    public Promo getPromo() {
        return _promo;
    };

    public List<String> getLocationUris() {
        return _locationUris;
    };

    public int getAmount() {
        return _amount;
    };

    public String getCurrency() {
        return _currency;
    };

    public WrappingPaper getWrappingPaper() {
        return _wrappingPaper;
    };

    public ZalritoStatus getStatus() {
        return _status;
    };

    public Date getDateCreated() {
        return _dateCreated;
    };

    public Date getDateModified() {
        return _dateModified;
    };

    public String getCreatorUri() {
        return _creatorUri;
    };

    public List<ToField> getTo() {
        return _to;
    };

    public int getLikeCount() {
        return _likeCount;
    };

    public int getCommentCount() {
        return _commentCount;
    };

    public void setCommentCount(int commentCount) {
        this._commentCount = commentCount;
    }

    public Set<Long> getLikeSet() {
        return _likeSet;
    }

    public Map<String, V3Location> getLocationContext() {
        return _locationContext;
    };

    public Map<String, User> getUserContext() {
        return _userContext;
    };

    public OnlineProduct getOnlineProduct() {
        return _onlineProduct;
    }

    public ZalritoGameInfo.GameType getGameType() {
        return gameType;
    }

    public Privacy getPrivacy() {
        return privacy;
    }

    /**
     * The count is reset to the set size, not incremented. For example, a server count of 10 with
     * 3 listed IDs becomes 4 after a new ID is added, and stays 3 if that ID was already listed.
     */
    public void addLike(Long userId) {
        this._likeSet.add(userId);
        this._likeCount = _likeSet.size();
    }

    @Override
    public V3Zalrito fromJSON(final JSONObject jsonObj) {
        return null;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

}
