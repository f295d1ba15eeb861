/*
 * Media item that Gson parses or local code builds, and that Android components pass to each other
 * as a Parcelable. writeToParcel writes twelve fields in a fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR gives Android access to that constructor. A
 * nested note travels through the NoteDetails parcel methods, and DisplayComparator orders items
 * by displayOrder.
 */
package com.zalrito.vouchrcommon.engine.obj.zalrito;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.Engine;

import java.util.Comparator;

public class Media implements Parcelable {
    public enum MediaType {
        IMAGE,
        ANIMATION,
        SOUND,
        NOTE,
        YOUTUBE,
        VIDEO,
        UNKNOWN,
    }


    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("note")
    @Expose
    private NoteDetails note;
    @SerializedName("dateCreated")
    @Expose
    private String dateCreated;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("visible")
    @Expose
    private Boolean visible;
    @SerializedName("mediaType")
    @Expose
    private MediaType mediaType = MediaType.UNKNOWN;
    @SerializedName("userid")
    @Expose
    private Long userid;
    @SerializedName("mediaId")
    @Expose
    private String mediaId;
    /**
     * Width, height and displayOrder are primitive ints, so they read as 0 when absent instead of
     * null.
     */
    @SerializedName("width")
    @Expose
    private int width;
    @SerializedName("height")
    @Expose
    private int height;
    @SerializedName("displayOrder")
    @Expose
    private int displayOrder;

    public Media() {}
    /**
     * Local constructor: id, note, dateCreated and visible stay null, and userid is read from the
     * engine's user manager at the moment of the call rather than passed in. The parameters run
     * url, mediaId, type, thumbnail, then width, height and order.
     */
    public Media(String url, String mediaId, MediaType type, String thumbnail, int width, int height, int order) {
        this.url = url;
        this.mediaId = mediaId;
        this.userid = Engine.userManager().getMyUserId();
        this.mediaType = type;
        this.thumbnail = thumbnail;
        this.displayOrder = order;
        this.width = width;
        this.height = height;
    }

    /**
     * @return The id
     */
    public Long getId() {
        return id;
    }
    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }
    /**
     * @return The note
     */
    public NoteDetails getNote() {
        return note;
    }
    /**
     * @return The dateCreated
     */
    public String getDateCreated() {
        return dateCreated;
    }

    /**
     * @return The thumbnail
     */
    public String getThumbnail() {
        return thumbnail;
    }
    /**
     * @return The visible
     */
    public Boolean getVisible() {
        return visible;
    }
    /**
     * @return The mediaType
     */
    public MediaType getMediaType() {
        return mediaType;
    }
    /**
     * @return The userid
     */
    public Long getUserid() {
        return userid;
    }

    public void setNote(NoteDetails note) {
        this.note = note;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public static class DisplayComparator implements Comparator<Media> {

        @Override
        public int compare(Media o1, Media o2) {
            // Sorts ascending by displayOrder: orders 1 and 3 give a negative result, so 1 comes
            // first; equal orders give 0 and leave ties to the sort itself.
            return Integer.valueOf(o1.getDisplayOrder()).compareTo(o2.getDisplayOrder());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written data holds no file descriptors, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed fields go through writeValue so that null survives the round trip; readValue
        // in the Parcel constructor restores them.
        dest.writeValue(this.id);
        dest.writeString(this.url);
        dest.writeParcelable(this.note, flags);
        dest.writeString(this.dateCreated);
        dest.writeString(this.thumbnail);
        dest.writeValue(this.visible);
        // Writes the enum constant's name, which MediaType.valueOf reads back; mediaType must be
        // non-null at this point.
        dest.writeString(this.mediaType.toString());
        dest.writeValue(this.userid);
        dest.writeString(this.mediaId);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.displayOrder);
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
     * both methods, or every later field reads the wrong data.
     */
    protected Media(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.url = in.readString();
        this.note = in.readParcelable(NoteDetails.class.getClassLoader());
        this.dateCreated = in.readString();
        this.thumbnail = in.readString();
        this.visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mediaType = MediaType.valueOf(in.readString());
        this.userid = (Long) in.readValue(Long.class.getClassLoader());
        this.mediaId = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.displayOrder = in.readInt();
    }

    /**
     * Android looks up this public static field to rebuild Media objects from a Parcel; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
