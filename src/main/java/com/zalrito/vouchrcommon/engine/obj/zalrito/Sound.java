/*
 * Sound item that Gson reads and Android components pass to each other as a Parcelable. Its eight
 * fields match the first eight of Media, but mediaType here is a plain string rather than an enum,
 * so any value, including null, passes through parceling as is. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR gives Android access to that
 * constructor.
 */
package com.zalrito.vouchrcommon.engine.obj.zalrito;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sound implements Parcelable {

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
    /**
     * A free-form string, so unlike in Media no unknown-type default applies; when the key is
     * absent the field is null.
     */
    @SerializedName("mediaType")
    @Expose
    private String mediaType;
    @SerializedName("userid")
    @Expose
    private Long userid;

    /**
     * 
     * @return
     *     The id
     */
    public Long getId() {
        return id;
    }

    /**
     *
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     *
     * @return
     *     The note
     */
    public NoteDetails getNote() {
        return note;
    }

    /**
     *
     * @return
     *     The dateCreated
     */
    public String getDateCreated() {
        return dateCreated;
    }

    /**
     *
     * @return
     *     The thumbnail
     */
    public String getThumbnail() {
        return thumbnail;
    }

    /**
     *
     * @return
     *     The visible
     */
    public Boolean getVisible() {
        return visible;
    }

    /**
     *
     * @return
     *     The mediaType
     */
    public String getMediaType() {
        return mediaType;
    }

    /**
     *
     * @return
     *     The userid
     */
    public Long getUserid() {
        return userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed id, visible and userid use writeValue so that null round-trips; the note is
        // written through the NoteDetails parcel methods, including when it is null.
        dest.writeValue(this.id);
        dest.writeString(this.url);
        dest.writeParcelable(this.note, flags);
        dest.writeString(this.dateCreated);
        dest.writeString(this.thumbnail);
        dest.writeValue(this.visible);
        dest.writeString(this.mediaType);
        dest.writeValue(this.userid);
    }

    /**
     * Gson uses this no-arg constructor, so every field starts null until its JSON key is read.
     */
    public Sound() {
    }

    /**
     * Reads the eight fields in the order they were written; any mismatch would shift every later
     * value.
     */
    protected Sound(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.url = in.readString();
        this.note = in.readParcelable(NoteDetails.class.getClassLoader());
        this.dateCreated = in.readString();
        this.thumbnail = in.readString();
        this.visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mediaType = in.readString();
        this.userid = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Required public static factory that Android calls to rebuild Sound objects, and arrays of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<Sound> CREATOR = new Parcelable.Creator<Sound>() {
        @Override
        public Sound createFromParcel(Parcel source) {
            return new Sound(source);
        }

        @Override
        public Sound[] newArray(int size) {
            return new Sound[size];
        }
    };
}
