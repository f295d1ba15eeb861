/*
 * Holds one wrapping paper design that is read from and written to JSON with Gson. It keeps string
 * ids, image URLs, ribbon colors stored as text, an availability tier, a category and a transient
 * in-memory bitmap. fromJson parses a JSONObject by round-tripping its string form and defaults a
 * missing availability to free. createWrappingPaper builds a locally sourced paid pack entry from
 * one image URL, and toJson serializes the fields back into a JSONObject. Ribbon colors are parsed
 * only when read, so a bad color string fails at the getter, not at parse time.
 */
package com.zalrito.vouchrcommon.engine.obj.wrappingpaper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Packs & Paper
 */

public class WrappingPaper implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("paperId")
    private String paperId;

    @Expose
    @SerializedName("imageName")
    private String imageName;

    @Expose
    @SerializedName("packId")
    private String packId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("referencePackId")
    private String referencePackId;

    @Expose
    @SerializedName("imageURL")
    private String imageURL;

    @Expose
    @SerializedName("availability")
    private WrappingPaperAvailability availability;

    @Expose
    @SerializedName("roundImageURL")
    private String roundImageURL;

    @Expose
    @SerializedName("searchText")
    private String searchText;

    /**
     * Stored as the raw color string from JSON; getRibbonColor1 and getRibbonColor2 convert it on
     * each call.
     */
    @Expose
    @SerializedName("wrappingRibbonColor")
    private String ribbonColor1;
    @Expose
    @SerializedName("wrappingRibbonColor2")
    private String ribbonColor2;

    @Expose
    @SerializedName("search")
    private boolean isSearch;

    @Expose
    @SerializedName("category")
    private Category category;

    private String sourceUrl;

    /**
     * Transient keeps the bitmap out of both Java serialization and Gson output, so it exists only
     * in memory after setBitmap.
     */
    private transient Bitmap bitmap;

    public String getTitle() {
        return title;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getPackId() {
        return packId;
    }

    public String getType() {
        return type;
    }

    public String getReferencePackId() {
        return referencePackId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public WrappingPaperAvailability getAvailability() {
        return availability;
    }

    public String getRoundImageURL() {
        return roundImageURL;
    }

    public String getSearchText() {
        return searchText;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public Category getCategory() {
        return category;
    }

    public static final String WRAPPING_TYPE_PACK = "PACK";
    public static final String WRAPPING_TYPE_CUSTOM = "CUSTOM";
    @ColorInt
    public int getRibbonColor1() throws IllegalArgumentException {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and some color names; an
        // unrecognized string throws IllegalArgumentException, which callers must handle.
        return Color.parseColor(ribbonColor1);
    }

    @ColorInt
    public int getRibbonColor2() throws IllegalArgumentException {
        return Color.parseColor(ribbonColor2);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReferencePackId(String referencePackId) {
        this.referencePackId = referencePackId;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setAvailability(WrappingPaperAvailability availability) {
        this.availability = availability;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setRoundImageURL(String roundImageURL) {
        this.roundImageURL = roundImageURL;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setRibbonColor1(String ribbonColor1) {
        this.ribbonColor1 = ribbonColor1;
    }

    public void setRibbonColor2(String ribbonColor2) {
        this.ribbonColor2 = ribbonColor2;
    }

    public Bitmap getBitmapCopy() {
        // Returns a new mutable copy on each call, so callers can draw on it without altering the
        // stored bitmap; returns null when none has been set.
        return bitmap == null ? null : bitmap.copy(bitmap.getConfig(), true);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public enum WrappingPaperAvailability {

        @SerializedName("WrappingPaperFree")
        WRAPPING_PAPER_FREE("WrappingPaperFree"),

        @SerializedName("WrappingPaperPaid")
        WRAPPING_PAPER_PAID("WrappingPaperPaid");

        private String _type;

        /**
         * Filled by the static block, which runs after all constants exist, and maps each JSON
         * string such as WrappingPaperPaid to its constant.
         */
        private static final Map<String, WrappingPaperAvailability> _stringLookup = new HashMap<>();
        static {
            for (WrappingPaperAvailability s : EnumSet.allOf(WrappingPaperAvailability.class))
                _stringLookup.put(s.getType(), s);
        }

        WrappingPaperAvailability(){}
        WrappingPaperAvailability(String type) { this._type = type; }
        /**
         * Returns null for any string not in the lookup, including null.
         */
        public static WrappingPaperAvailability get (String type) { return _stringLookup.get(type); }
        public String getType() {
            return _type;
        }

    }


    public enum Category {
        SEARCH,
        DEFAULT,
        REFERENCE, UPLOAD
    }

    public static WrappingPaper fromJson(JSONObject w) {
        Gson gson = new Gson();
        WrappingPaper wp = gson.fromJson(w.toString(), WrappingPaper.class);
        // Gson leaves availability null when the key is absent or holds a value matching neither
        // @SerializedName, so such papers are treated as free.
        if (wp.availability == null) wp.availability = WrappingPaperAvailability.WRAPPING_PAPER_FREE;
        return wp;
    }

    public static WrappingPaper createWrappingPaper(String imageUrl) {
        WrappingPaper wp = new WrappingPaper();
        // Marks the paper as a locally sourced pack entry with a fixed id; the type value equals
        // WRAPPING_TYPE_PACK.
        wp.paperId = "packDefault.local";
        wp.type = "PACK";
        wp.imageName = "Local";
        wp.availability = WrappingPaperAvailability.WRAPPING_PAPER_PAID;
        wp.imageURL = imageUrl;
        return wp;
    }

    public JSONObject toJson() {
        Gson gson = new Gson();
        JSONObject object = null;
        try {
            // Gson writes every non-transient field, including sourceUrl, and the string is
            // re-parsed into a JSONObject; on a JSONException the stack trace is printed and null
            // is returned.
            object = new JSONObject(gson.toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}
