/*
 * Holds one displayable unit of content (a type, text, media link, size, badge, scale, location
 * link, action, three tense variants of a message and free-form extended attributes), built from a
 * JSON object, from the two factory methods, or from a Parcel. The two nested enums map wire
 * strings to constants through static lookup tables and fall back to an unknown constant for any
 * string they do not hold. toJSON writes back only five of the fields, and hashCode and equals are
 * computed from that output, so the other fields never affect equality. writeToParcel and the
 * Parcel constructor must write and read the same fields in the same order.
 */
package com.zalrito.vouchrcommon.engine.v3.obj;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.JSONItem;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONObject;

/**
 * A single, basic unit of data that has presentable components.
 */
public class DataDisplayItem extends JSONItem<DataDisplayItem> implements Parcelable {

    public enum MediaScale {
        FULLWIDTH_MASK_RECTANGLE_4_3("FULLWIDTH_MASK_RECTANGLE_4_3"),
        FULLWIDTH_MASK_SQUARE("FULLWIDTH_MASK_SQUARE"),
        PRESCALED("PRESCALED"),
        FULLWIDTH_SCALE("FULLWIDTH_SCALE"),
        MEDIASCALE_UNKNOWN("UNKNOWN");

        /**
         * Wire string for this scale, and also the key under which the constant sits in
         * _stringLookup.
         */
        private String _type;
        private static final Map<String, MediaScale> _stringLookup = new HashMap<String, MediaScale>();

        static {
            // Fills the lookup once at class load; EnumSet.allOf yields constants in declaration
            // order.
            for (MediaScale s : EnumSet.allOf(MediaScale.class))
                _stringLookup.put(s.getType(), s);
        }

        private MediaScale(String type) {
            this._type = type;
        }

        /**
         * Any string not in the table, null included, maps to MEDIASCALE_UNKNOWN; matching is
         * case-sensitive, so "FULLWIDTH_SCALE" gives FULLWIDTH_SCALE while "fullwidth_scale" gives
         * MEDIASCALE_UNKNOWN.
         */
        public static MediaScale get(String type) {
            MediaScale t = _stringLookup.get(type);
            if (t == null) {
                t = MEDIASCALE_UNKNOWN;
            }
            return t;
        }

        public String getType() {
            return _type;
        }
    }

    public enum DataDisplayItemType {
        DD_TYPE_UNKNOWN("TYPE_UNKNOWN"),
        DD_TYPE_TEXT("TYPE_TEXT"),
        DD_TYPE_CENTRED_TEXT("TYPE_CENTRED_TEXT"),
        DD_TYPE_QUOTED_TEXT("TYPE_QUOTED_TEXT"),
        DD_TYPE_IMAGE("TYPE_IMAGE"),
        /**
         * Gson writes and reads this constant under TYPE_ANIMATION, the same text as its wire
         * string.
         */
        @SerializedName("TYPE_ANIMATION") DD_TYPE_ANIMATION("TYPE_ANIMATION"),
        DD_TYPE_CARD_IMAGE("TYPE_CARD_IMAGE"),
        DD_TYPE_GAME_IMAGE("TYPE_GAME_IMAGE"),
        DD_TYPE_VIDEO("TYPE_VIDEO"),
        DD_TYPE_AUDIO("TYPE_AUDIO"),
        DD_TYPE_LEFT_IMAGE_AND_TEXT("TYPE_LEFT_IMAGE_AND_TEXT"),
        DD_TYPE_IMAGE_CAPTION("TYPE_IMAGE_CAPTION"),
        DD_TYPE_BUTTON("TYPE_BUTTON"),
        DD_TYPE_LINK("TYPE_LINK"),
        DD_TYPE_ZALRITO_IMAGE("TYPE_ZALRITO_IMAGE"),
        DD_TYPE_SUGGESTION_INFO("TYPE_SUGGESTION_INFO"),
        DD_TYPE_NOW_INDICATOR("TYPE_NOW_INDICATOR"),
        DD_TYPE_PROMO_OFFER_IMAGE("TYPE_PROMO_OFFER_IMAGE"),
        DD_TYPE_PROMO_SPONSORED_IMAGE("TYPE_PROMO_SPONSORED_IMAGE"),
        DD_TYPE_TAG("TYPE_TAG"),
        DD_TYPE_LOCATION_SHARE("TYPE_LOCATION_SHARE"),
        DD_TYPE_CALL_TO_ACTION("TYPE_CALL_TO_ACTION"),
        DD_TYPE_CREATE_PREVIEW("TYPE_CREATE_PREVIEW"),
        DD_TYPE_TYPE_VENUE_INFO("TYPE_TYPE_VENUE_INFO"),
        DD_TYPE_LABEL("TYPE_LABEL"),
        DD_TYPE_USER_ICON("TYPE_USER_ICON"),
        DD_TYPE_USER_PLUS_ICON("TYPE_USER_PLUS_ICON"),
        DD_TYPE_EVENT_DETAILS("TYPE_EVENT_DETAILS"),
        DD_TYPE_LIKE("TYPE_LIKE"),
        DD_TYPE_BANNER("TYPE_BANNER"),
        DD_TYPE_QUICK_ACTION_LIKE("TYPE_QUICK_ACTION_LIKE"),
        DD_TYPE_QUICK_ACTION_COMMENT("TYPE_QUICK_ACTION_COMMENT"),
        DD_TYPE_UNWRAPPED_ZALRITO_IMAGE("TYPE_UNWRAPPED_ZALRITO_IMAGE"),
        DD_TYPE_THUMBNAIL("TYPE_THUMBNAIL"),
        DD_TYPE_USER_ICON_LARGE("TYPE_USER_ICON_LARGE"),
        DD_TYPE_LOCATION_INFO("TYPE_SUGGESTION_INFO"),
        DD_TYPE_VENUE_INFO("TYPE_VENUE_INFO"),
        DD_TYPE_HTML("TYPE_HTML");


        private String _type;
        private static final Map<String, DataDisplayItemType> _stringLookup = new HashMap<String, DataDisplayItemType>();

        static {
            // Filled in declaration order, so when two constants carry the same string the later
            // one replaces the earlier in the map; DD_TYPE_SUGGESTION_INFO and
            // DD_TYPE_LOCATION_INFO both carry TYPE_SUGGESTION_INFO, and get returns
            // DD_TYPE_LOCATION_INFO for it.
            for (DataDisplayItemType s : EnumSet.allOf(DataDisplayItemType.class))
                _stringLookup.put(s.getType(), s);
        }

        private DataDisplayItemType(String type) {
            this._type = type;
        }

        private DataDisplayItemType() {
        }

        /**
         * Unmatched or null strings fall back to DD_TYPE_UNKNOWN, so the JSON constructor never
         * stores a null type.
         */
        public static DataDisplayItemType get(String type) {
            DataDisplayItemType t = _stringLookup.get(type);
            if (t == null) {
                t = DD_TYPE_UNKNOWN;
            }
            return t;
        }

        public String getType() {
            return _type;
        }

        /**
         * Only plain image, animation and image-with-caption count, so DD_TYPE_CARD_IMAGE or
         * DD_TYPE_THUMBNAIL return false, and so does a null argument.
         */
        public static boolean isImageType(DataDisplayItemType type) {
            List<DataDisplayItemType> imageTypes = Arrays.asList(DD_TYPE_IMAGE, DD_TYPE_ANIMATION, DD_TYPE_IMAGE_CAPTION);
            return imageTypes.contains(type);
        }

    }

    // attributes
    private DataDisplayItemType _type;
    private String _text;
    private String _mediaUrl;
    private String _mediaSize;
    private String _mediaBadge;
    private MediaScale _mediaScale;
    private String _locationUri;
    private String _action;
    /**
     * Tense variants keyed "past", "present" and "future"; the map stays empty when the JSON has
     * no tense object, and the three tense getters then return null.
     */
    private HashMap<String, String> _message = new HashMap<>();
    /**
     * Filled only by setExtendedAttributesWIthString; these pairs are neither read from nor
     * written to JSON.
     */
    private HashMap<String, String> _extendedAttributes = new HashMap<>();

    /**
     * Used by the factory methods, which set the type plus one field and leave every other field
     * null.
     */
    private DataDisplayItem() {
    }

    public DataDisplayItem(JSONObject jsonMsg) {
        _type = DataDisplayItemType.get(stringForKeyFromJsonObj("type", jsonMsg));
        _text = stringForKeyFromJsonObj("text", jsonMsg);
        _mediaUrl = stringForKeyFromJsonObj("mediaUrl", jsonMsg);
        _mediaSize = stringForKeyFromJsonObj("mediaSize", jsonMsg);
        _mediaBadge = stringForKeyFromJsonObj("mediaBadge", jsonMsg);
        // Each enum lookup turns a missing or unknown string into its unknown constant, so _type
        // and _mediaScale are non-null after this constructor.
        _mediaScale = MediaScale.get(stringForKeyFromJsonObj("mediaScale", jsonMsg));
        _locationUri = stringForKeyFromJsonObj("locationUri", jsonMsg);
        _action = stringForKeyFromJsonObj("action", jsonMsg);

        // The three keys are stored only when a tense object is present; each value is read from
        // that inner object, not from jsonMsg.
        JSONObject tenseJSON = jsonObjForKeyFromJsonObj("tense", jsonMsg);
        if (tenseJSON != null) {
            _message.put("past", stringForKeyFromJsonObj("past", tenseJSON));
            _message.put("present", stringForKeyFromJsonObj("present", tenseJSON));
            _message.put("future", stringForKeyFromJsonObj("future", tenseJSON));
        }
    }

    public static DataDisplayItem createTextDataDisplayItem(String text) {
        DataDisplayItem item = new DataDisplayItem();
        item._type = DataDisplayItemType.DD_TYPE_TEXT;
        item._text = text;
        return item;
    }

    /**
     * _mediaScale stays null here; toJSON covers that case by passing null for the mediaScale key.
     */
    public static DataDisplayItem createImageDataDisplayItem(String url) {
        DataDisplayItem item = new DataDisplayItem();
        item._type = DataDisplayItemType.DD_TYPE_IMAGE;
        item._mediaUrl = url;
        return item;
    }

    /**
     * Replaces the current attributes instead of merging into them. Pairs are split on & and then
     * on =, and only tokens that split into exactly two parts are kept; for example,
     * "a=1&b&c=2=3&d=" yields just {a=1}.
     */
    public void setExtendedAttributesWIthString(String encodedString) {
        _extendedAttributes = new HashMap<String, String>();
        StringTokenizer st = new StringTokenizer(encodedString, "&");
        while (st.hasMoreTokens()) {
            String[] paramParts = st.nextToken().split("=");
            if (paramParts.length == 2) {
                _extendedAttributes.put(paramParts[0], paramParts[1]);
            }
        }
    }

    /**
     * Returns the map itself, so changes made by callers show up in this item.
     */
    public HashMap<String, String> getExtendedAttributes() {
        return _extendedAttributes;
    }

    public DataDisplayItemType getType() {
        return _type;
    }

    public String getText() {
        return _text;
    }

    public String getMediaUrl() {
        return _mediaUrl;
    }

    public String getMediaBadge() {
        return _mediaBadge;
    }

    public MediaScale getMediaScale() {
        return _mediaScale;
    }

    public String getLocationUri() {
        return _locationUri;
    }

    public String getAction() {
        return _action;
    }

    public String getMessageFutureTense() {
        return _message.get("future");
    }

    public String getMessagePresentTense() {
        return _message.get("present");
    }

    public String getMessagePastTense() {
        return _message.get("past");
    }

    @Override
    public JSONObject toJSON() {
        // Writes only text, mediaUrl, type, mediaBadge and mediaScale; mediaSize, locationUri,
        // action, tense and extended attributes are lost in a round trip through fromJSON.
        JSONObject jsonObj = new JSONObject();
        addStringWithKeyToJSON("text", _text, jsonObj);
        addStringWithKeyToJSON("mediaUrl", _mediaUrl, jsonObj);
        // Calls getType on _type, so the item needs a non-null type here, as the JSON constructor
        // and both factory methods give it.
        addStringWithKeyToJSON("type", _type.getType(), jsonObj);
        addStringWithKeyToJSON("mediaBadge", _mediaBadge, jsonObj);
        if (_mediaScale != null) {
            addStringWithKeyToJSON("mediaScale", _mediaScale.getType(), jsonObj);
        } else {
            addStringWithKeyToJSON("mediaScale", null, jsonObj);
        }
        return jsonObj;
    }

    @Override
    public DataDisplayItem fromJSON(JSONObject jsonObj) {
        // Builds a new item instead of filling this one, so the receiver is left unchanged.
        return new DataDisplayItem(jsonObj);
    }

    /**
     * Equality goes through hashCode, which depends on the fields that toJSON writes. Two items
     * compare equal when those fields match.
     */
    @Override
    public boolean equals(Object o) {
        return (o != null && this.hashCode() == o.hashCode());
    }

    @Override
    public int hashCode() {
        // Builds a fresh JSONObject and string on each call, and equals triggers this twice per
        // comparison.
        return this.toJSON().toString().hashCode();
    }

    @Override
    public String toString() {
        // Uses the enum constant name rather than the wire string, e.g. "DataDisplayItem
        // DD_TYPE_TEXT".
        return DataDisplayItem.class.getSimpleName() + " " + getType().toString();
    }

    /**
     * Reads in exactly the order writeToParcel writes. An ordinal of -1 restores a null enum, and
     * any other value indexes values(), so both sides depend on the same constant order.
     */
    protected DataDisplayItem(Parcel in) {
        int tmp_type = in.readInt();
        this._type = tmp_type == -1 ? null : DataDisplayItemType.values()[tmp_type];
        this._text = in.readString();
        this._mediaUrl = in.readString();
        this._mediaSize = in.readString();
        this._mediaBadge = in.readString();
        int tmp_mediaScale = in.readInt();
        this._mediaScale = tmp_mediaScale != -1 ? MediaScale.values()[tmp_mediaScale] : null;
        this._locationUri = in.readString();
        this._action = in.readString();
        // The two maps travel as Serializable HashMaps and are cast back on the way in.
        this._message = (HashMap<String, String>) in.readSerializable();
        this._extendedAttributes = (HashMap<String, String>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums are written as ordinals, with -1 standing for null; the Parcel constructor undoes
        // this step by step.
        dest.writeInt(this._type == null ? -1 : this._type.ordinal());
        dest.writeString(this._text);
        dest.writeString(this._mediaUrl);
        dest.writeString(this._mediaSize);
        dest.writeString(this._mediaBadge);
        dest.writeInt(this._mediaScale == null ? -1 : this._mediaScale.ordinal());
        dest.writeString(this._locationUri);
        dest.writeString(this._action);
        dest.writeSerializable(this._message);
        dest.writeSerializable(_extendedAttributes);
    }

    /**
     * Required by Parcelable so that Android can rebuild items and arrays of items from a Parcel.
     */
    public static final Parcelable.Creator<DataDisplayItem> CREATOR = new Parcelable.Creator<DataDisplayItem>() {
        @Override
        public DataDisplayItem createFromParcel(Parcel source) {
            return new DataDisplayItem(source);
        }

        @Override
        public DataDisplayItem[] newArray(int size) {
            return new DataDisplayItem[size];
        }
    };
}
