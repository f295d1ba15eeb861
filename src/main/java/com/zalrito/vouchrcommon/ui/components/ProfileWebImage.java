/*
 * Profile picture view built on the web image: it crops to a circle and adds a configurable border
 * and a fallback image or initials. Each border style pairs a color resource and a thickness
 * dimension resource with the integer used by the XML attribute. Construction reads the style and
 * the default image from attributes. setContact and setUser choose between the photo URL and drawn
 * initials, and every one-argument setUrl call passes along the default image.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.ui.TextDrawable;
import com.zalrito.vouchrcommon.util.FontUtil;

/**
 * Extend the {@link WebImage} class and add some functionality.
 * 1. This class can display a border around the profile image. The border can be enabled/disabled and can change color
 * 2. Default image for profile images.
 */

public class ProfileWebImage extends WebImage {

    // don't change these values below because they match the styleable.xml

    private static final int GREEN_BORDER_THICK = 0;
    private static final int GREEN_BORDER_THIN = 1;
    private static final int WHITE_BORDER_THICK = 2;
    private static final int WHITE_BORDER_THIN = 3;
    private static final int WHITE_BORDER_SUPER_THIN = 4;

    /**
     * Stays -1 when the attribute is absent (the getResourceId default); it is still passed
     * unchanged into setUrl.
     */
    private int defaultImage = -1;
    /**
     * Null until a style is set; while null, enabling the border leaves the border settings as
     * they are.
     */
    private BorderStyle borderStyle;
    private boolean borderEnabled = false;

    public enum BorderStyle {
        /**
         * Arguments are color resource, thickness dimension resource and attribute value; each
         * value must match one of the constants above.
         */
        GreenBorderThick(R.color.zalrito_turqoise, R.dimen.image_regular_border,GREEN_BORDER_THICK),
        GreenBorderThin(R.color.zalrito_turqoise, R.dimen.image_thin_border,GREEN_BORDER_THIN),
        WhiteBorderThick(R.color.white, R.dimen.image_regular_border,WHITE_BORDER_THICK),
        WhiteBorderSuperThin(R.color.white, R.dimen.image_super_thin_border,WHITE_BORDER_SUPER_THIN),
        WhiteBorderThin(R.color.white, R.dimen.image_thin_border,WHITE_BORDER_THIN);
        @ColorRes
        int borderColor = R.color.white;
        @DimenRes
        int borderThickness = R.dimen.image_thin_border;
        int attrsValue;

        BorderStyle(int color, int thickness,int attrsValue) {
            this.borderColor = color;
            this.borderThickness = thickness;
            this.attrsValue = attrsValue;
        }

        /**
         * Searches the five styles linearly, for example 4 gives WhiteBorderSuperThin, while an
         * unknown value such as 7 throws IllegalArgumentException.
         */
        static  BorderStyle fromInt(int value){
            for(BorderStyle style : values()){
                if (style.attrsValue == value){
                    return style;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    public ProfileWebImage(Context context) {
        super(context);
        // No attributes are given here, but the default style attribute still reaches init, so
        // theme styling applies to views built in code.
        init(null, R.attr.obbetec_ProfileWebImageStyle);
    }

    public ProfileWebImage(Context context, AttributeSet attrs) {
        // The two-argument constructor supplies obbetec_ProfileWebImageStyle as the default style
        // attribute, so theme styling applies to XML-inflated views.
        super(context, attrs, R.attr.obbetec_ProfileWebImageStyle);
        init(attrs, R.attr.obbetec_ProfileWebImageStyle);
    }

    public ProfileWebImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // In the layout editor only placeholder initials are drawn; attributes, scale type and
        // oval shape are not applied.
        if (isInEditMode()) {
            setInitials("EM");
        } else {
            setScaleType(ImageView.ScaleType.CENTER_CROP);
            setOval(true);

            // Load attributes
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ProfileWebImage, defStyle, R.style.ProfileWebImageStyle);

            int borderStyle = a.getInt(R.styleable.ProfileWebImage_obbetec_outlineStyle,-1);
            // -1 means the attribute is absent, so no style is applied and the border stays
            // disabled.
            if (borderStyle != -1){
               setBorderStyle(BorderStyle.fromInt(borderStyle));
            }

            defaultImage = a.getResourceId(R.styleable.ProfileWebImage_obbetec_defaultImage, -1);

            a.recycle();
        }
    }

    public void setBorderStyle(BorderStyle style) {
        this.borderStyle = style;
        // Choosing a style also enables the border.
        this.borderEnabled = true;
        updateBorder();
    }


    public void setDefaultImage(int imageId) {
        defaultImage = imageId;
    }

    public void enableBorder(boolean enabled) {
        // Enabling without a style does not change the border; disabling zeroes its width.
        borderEnabled = enabled;
        updateBorder();
    }

    private void updateBorder() {
        if (borderEnabled) {
            if (borderStyle != null) {
                // The width is passed as a dimension resource id, while the color is first
                // resolved from its resource to a color int.
                setBorderWidth(borderStyle.borderThickness);
                int color = getResources().getColor(borderStyle.borderColor);
                setBorderColor(color);
            }
        } else {
            setBorderWidth(R.dimen.zero);
        }

        // Requests a new layout so the changed border width takes effect.
        requestLayout();
    }

    /*
        * sets a contact object
    */
    public void setContact(Contact contact) {
        String url = null;

        if (contact != null) {
            url = contact.getContactPhotoURL();
        }
        // Initials are used only when the URL is empty and the engine config asks for them. With a
        // null contact this gives "?", and with the option off even an empty or null URL goes to
        // setUrl.
        if (TextUtils.isEmpty(url) && Engine.getClaimConfig().isInitialsForDefaultProfileImage()) {
            if (contact != null) {
                setInitials(contact.getInitials());
            } else {
                setInitials("?");
            }
        } else {
            setUrl(url);
        }
    }

    public void setUser(User user) {
        String url = null;

        if (user != null) {
            url = user.getPhotoUrl();
        }
        // Same choice as setContact, using the user's photo URL and initials.
        if (TextUtils.isEmpty(url) && Engine.getClaimConfig().isInitialsForDefaultProfileImage()) {
            if (user != null) {
                setInitials(user.getInitials());
            } else {
                setInitials("?");
            }
        } else {
            setUrl(url);
        }
    }

    @Override
    public void setUrl(String url) {
        // Every one-argument setUrl call, including clearUser, carries the current defaultImage.
        setUrl(url, defaultImage);
    }

    public void setInitials(String initials) {

        TextDrawable.Builder builder = TextDrawable.Builder.init()
                .useFont(FontUtil.getAvenirMedium());

        // Draws the initials as white text on a round light turquoise background; buildRound takes
        // the background color before the text color.
        TextDrawable drawable = builder.buildRound(initials, ContextCompat.getColor(Engine.getAppContext(), R.color.zalrito_lightTurqoise), Color.WHITE);

        setImageDrawable(drawable);
    }

    /**
     * The parameters are in text-then-background order, but they are passed to buildRound in
     * background-then-text order.
     */
    public void setInitials(String initials, int textcolor, int backcolor) {

        TextDrawable.Builder builder = TextDrawable.Builder.init()
                .useFont(FontUtil.getAvenirMedium());

        TextDrawable drawable = builder.buildRound(initials, backcolor, textcolor);

        setImageDrawable(drawable);
    }

    public void clearUser() {
        // Passes a null URL, so only the default image id goes to the base class.
        setUrl(null);
    }
}
