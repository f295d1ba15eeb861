package com.zalrito.vouchrcommon.engine.obj.zalrito;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked remote image (a GIF from the Giphy search): its URL and pixel size. Passed between
 * activities as a Parcelable and added to a gift as a photo through MediaUpload.image.
 */
public class SimpleMedia implements Parcelable {

    private String url;
    private int width;
    private int height;

    public SimpleMedia(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected SimpleMedia(Parcel in) {
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<SimpleMedia> CREATOR = new Parcelable.Creator<SimpleMedia>() {
        @Override
        public SimpleMedia createFromParcel(Parcel source) {
            return new SimpleMedia(source);
        }

        @Override
        public SimpleMedia[] newArray(int size) {
            return new SimpleMedia[size];
        }
    };
}
