/*
 * Text view that loads one of nineteen font files from the app assets, chosen by a numeric type
 * set in XML. It adds a black drop shadow unless told not to and sets line spacing to 1.2 times
 * the font's own. BurbankFontType maps each integer attribute value to a constant through a static
 * lookup, and getTypefaceFromType maps each constant to an asset path. Only the constructors that
 * take attributes run init; the one-argument constructor leaves the font type unset and applies no
 * shadow or spacing, so setBurbankFontType sets the typeface there.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zalrito.vouchrcommon.R;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class BurbankTextView extends AppCompatTextView
{

    // Font Types
    public enum BurbankFontType
    {

        /**
         * Each number is the integer the burbankFontType XML attribute uses, and the numbers run
         * from 0 to 18 without gaps.
         */
        BURBANK_SMALL_BLACK(0), BURBANK_SMALL_BOLD(1), BURBANK_SMALL_MEDIUM_ITALIC(
                2), BURBANK_SMALL_MEDIUM(3), BURBANK_SMALL_LIGHT_ITALIC(
                4), BURBANK_SMALL_BOLD_ITALIC(5), BURBANK_SMALL_BLACK_ITALIC(
                6), BURBANK_BIG_WIDE_MEDIUM(7), BURBANK_BIG_WIDE_LIGHT(8), BURBANK_BIG_WIDE_BOLD(9), BURBANK_BIG_WIDE_BLACK(
                10), BURBANK_BIG_REGULAR_MEDIUM(11), BURBANK_BIG_REGULAR_LIGHT(
                12), BURBANK_BIG_REGULAR_BOLD(13), BURBANK_BIG_REGULAR_BLACK(
                14), BURBANK_BIG_CONDENSED_MEDIUM(15), BURBANK_BIG_CONDENSED_LIGHT(16), BURBANK_BIG_CONDENSED_BOLD(17), BURBANK_BIG_CONDENSED_BLACK(18);

        /**
         * Built once when the enum initialises; the numbers are distinct, so every constant has
         * exactly one entry.
         */
        private static final Map<Integer, BurbankFontType> _lookup = new HashMap<>();

        static {
            for (BurbankFontType type : EnumSet.allOf(BurbankFontType.class))
                _lookup.put(type.getFontType(), type);
        }

        private int _fontType;

        private BurbankFontType(int fontType) {
            this._fontType = fontType;
        }

        /**
         * Returns null for any integer outside 0 to 18, which init treats as leaving the font type
         * unchanged.
         */
        public static BurbankFontType get(int fontType) {
            return _lookup.get(fontType);
        }

        public int getFontType() {
            return _fontType;
        }
    }

    /**
     * Passed as the multiplier to setLineSpacing, with zero extra spacing added, so lines sit at
     * 1.2 times the font's normal spacing.
     */
    private static final float DEFAULT_FONT_LINE_SPACE_MULTIPLIER = 1.2f;
    private static final float DEFAULT_FONT_LINE_SPACE            = 0;
    /**
     * When the attributes carry no burbankFontType, init's default of 0 selects
     * BURBANK_SMALL_BLACK.
     */
    private BurbankFontType _fontType;

    /**
     * Records the last value passed to setHasShadow; the shadow itself lives in the TextView's
     * shadow layer.
     */
    private boolean hasShadow;

    public BurbankTextView(Context context) {
        super(context);
    }

    public BurbankTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BurbankTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * Each call creates a new Typeface from the asset path, and a path that is not present in the
     * assets makes createFromAsset throw a RuntimeException. Every constant has a case, so a
     * non-null type never yields null.
     */
    public static Typeface getTypefaceFromType(BurbankFontType type, AssetManager assetManager) {
        Typeface fontTypeface = null;
        switch (type) {
            case BURBANK_SMALL_BLACK:
                fontTypeface = Typeface.createFromAsset(assetManager, "font/BurbankSmall-Black.otf");
                break;
            case BURBANK_SMALL_BOLD:
                fontTypeface = Typeface.createFromAsset(assetManager, "font/BurbankSmall-Bold.otf");
                break;
            case BURBANK_SMALL_MEDIUM_ITALIC:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankSmall-MediumItalic.otf");
                break;
            case BURBANK_SMALL_MEDIUM:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankSmall-Medium.otf");
                break;
            case BURBANK_SMALL_LIGHT_ITALIC:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankSmall-LightItalic.otf");
                break;
            case BURBANK_SMALL_BOLD_ITALIC:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankSmall-BoldItalic.otf");
                break;
            case BURBANK_SMALL_BLACK_ITALIC:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankSmall-BlackItalic.otf");
                break;
            case BURBANK_BIG_WIDE_MEDIUM:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankBigWide-Medium.otf");
                break;
            case BURBANK_BIG_WIDE_LIGHT:
                fontTypeface = Typeface.createFromAsset(assetManager, "font/BurbankBigWide-Light.otf");
                break;
            case BURBANK_BIG_WIDE_BOLD:
                fontTypeface = Typeface.createFromAsset(assetManager, "font/BurbankBigWide-Bold.otf");
                break;
            case BURBANK_BIG_WIDE_BLACK:
                fontTypeface = Typeface.createFromAsset(assetManager, "font/BurbankBigWide-Black.otf");
                break;
            case BURBANK_BIG_REGULAR_MEDIUM:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankBigRegular-Medium.otf");
                break;
            case BURBANK_BIG_REGULAR_LIGHT:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankBigRegular-Light.otf");
                break;
            case BURBANK_BIG_REGULAR_BOLD:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankBigRegular-Bold.otf");
                break;
            case BURBANK_BIG_REGULAR_BLACK:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankBigRegular-Black.otf");
                break;
            case BURBANK_BIG_CONDENSED_MEDIUM:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankBigCondensed-Medium.otf");
                break;
            case BURBANK_BIG_CONDENSED_LIGHT:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankBigCondensed-Light.otf");
                break;
            case BURBANK_BIG_CONDENSED_BOLD:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankBigCondensed-Bold.otf");
                break;
            case BURBANK_BIG_CONDENSED_BLACK:
                fontTypeface = Typeface.createFromAsset(assetManager,
                                                        "font/BurbankBigCondensed-Black.otf");
                break;

        }

        return fontTypeface;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(attrs,
                                                                   R.styleable.BurbankTextView);
        // An absent attribute reads as 0 and selects BURBANK_SMALL_BLACK; an out-of-range value
        // gives null and keeps the previous type.
        BurbankFontType fontTypeFromAttributes = BurbankFontType.get(attributeArray.getInt(R.styleable.BurbankTextView_burbankFontType,
                                                                                           0));
        if (fontTypeFromAttributes != null) {
            _fontType = fontTypeFromAttributes;
        }

        // The shadow is on by default; the XML must set hasShadow to false to remove it.
        this.setHasShadow(attributeArray.getBoolean(R.styleable.BurbankTextView_hasShadow, true));

        attributeArray.recycle();

        // Font assets are not loaded in the layout preview, which shows the default typeface.
        if (!isInEditMode()) {
            this.setTypeface(getTypefaceFromType(_fontType, getContext().getAssets()));
        }

        this.setLineSpacing(DEFAULT_FONT_LINE_SPACE, DEFAULT_FONT_LINE_SPACE_MULTIPLIER);
    }

    public void setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        if (hasShadow) {
            // Radius 5 with a 1px offset right and down in opaque black; a radius of 0 removes the
            // shadow layer.
            this.setShadowLayer(5, 1, 1, Color.argb(0xFF, 0x00, 0x00, 0x00));
        }
        else {
            this.setShadowLayer(0, 0, 0, 0);
        }
    }

    public void setBurbankFontType(BurbankFontType fontType) {
        _fontType = fontType;
        // Typeface.NORMAL adds no synthetic bold or italic, so weight and slant come only from the
        // chosen font file; unlike init, this also runs in edit mode.
        this.setTypeface(getTypefaceFromType(_fontType, getContext().getAssets()), Typeface.NORMAL);
    }
}
