/*
 * Styled note text with font, colour, angle and size; Gson reads it and Media and Sound carry it
 * as a Parcelable. When their field is null or empty, getFont and getColor store the default
 * constant in that field and return it. A note parceled before those getters run therefore keeps
 * the raw empty value. Parcel write and read use the same five-field order.
 */
package com.zalrito.vouchrcommon.engine.obj.zalrito;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoteDetails implements Parcelable {

    public static final String DEFAULT_FONT = "Angelina";
    public static final String DEFAULT_COLOR = "#000000";
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("font")
    @Expose
    private String font;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("angle")
    @Expose
    private Long angle;
    @SerializedName("size")
    @Expose
    private Long size;
    /**
     * @return The text
     */
    public String getText() {
        return text;
    }
    /**
     * @return The font
     */
    @NonNull
    public String getFont() {
        // TextUtils.isEmpty is true for both null and "". With font "", for example, this returns
        // DEFAULT_FONT and also stores it, so later parcels carry that value.
        if (TextUtils.isEmpty(font)) {
            font = DEFAULT_FONT;
        }
        return font;
    }
    /**
     * @return The color
     */
    @NonNull
    public String getColor() {
        if (TextUtils.isEmpty(color)) {
            color = DEFAULT_COLOR;
        }
        return color;
    }
    /**
     * @return The angle
     */
    public Long getAngle() {
        return angle;
    }
    /**
     * @return The size
     */
    public Long getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.font);
        dest.writeString(this.color);
        dest.writeValue(this.angle);
        dest.writeValue(this.size);
    }

    public NoteDetails() {
    }

    /**
     * The parameter order is text, color, font, which differs from the field order; angle and size
     * stay null.
     */
    public NoteDetails(String text, String color, String font) {
        this.text = text;
        this.color = color;
        this.font = font;
    }

    /**
     * Reads text, font, color, angle and size in the order writeToParcel writes them; readValue
     * gives back null for a missing angle or size.
     */
    protected NoteDetails(Parcel in) {
        this.text = in.readString();
        this.font = in.readString();
        this.color = in.readString();
        this.angle = (Long) in.readValue(Long.class.getClassLoader());
        this.size = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<NoteDetails> CREATOR = new Parcelable.Creator<NoteDetails>() {
        @Override
        public NoteDetails createFromParcel(Parcel source) {
            return new NoteDetails(source);
        }

        @Override
        public NoteDetails[] newArray(int size) {
            return new NoteDetails[size];
        }
    };
}
