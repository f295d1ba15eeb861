/*
 * Gson model for header content: an image reference with a round or square shape, header text, and
 * a button whose action string is turned into a Uri when asked for.
 */
package com.zalrito.vouchrcommon.engine.obj.occasions;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Header content with an image, text and an action button.
 */
public class Occasion {
    public enum ImageType {
        @SerializedName("ROUND")
        ROUND,
        @SerializedName("SQUARE")
        SQUARE
    }

    @Expose
    @SerializedName("headerImage")
    private String headerImage;

    /**
     * The public constructor never sets this field, so objects built with it get a square image.
     * JSON without an imageType key also gives a square image.
     */
    @Expose
    @SerializedName("imageType")
    private ImageType imageType = ImageType.SQUARE;

    @Expose
    @SerializedName("headerText")
    private String headerText;

    @Expose
    @SerializedName("buttonText")
    private String buttonText;

    @Expose
    @SerializedName("buttonAction")
    private String buttonAction;

    /**
     * Gives Gson a no-argument constructor to call, so field initializers such as the SQUARE
     * default run before JSON values are applied.
     */
    private Occasion() {}

    public Occasion(String headerImage, String headerText, String buttonText, String buttonAction) {
        this.headerImage = headerImage;
        this.headerText = headerText;
        this.buttonText = buttonText;
        this.buttonAction = buttonAction;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Parses on every call. A null action string gives null instead of a Uri.
     */
    public Uri getButtonAction() {
        return buttonAction == null ? null : Uri.parse(buttonAction);
    }
}
