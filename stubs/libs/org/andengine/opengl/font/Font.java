// Stand-in for AndEngine (org.andengine, GLES2 API): Font, keeps typeface, size and colour as an android Paint (no glyph texture).
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {

    private final Paint mPaint = new Paint();

    public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
                final boolean pAntiAlias, final int pColor) {
        mPaint.setTypeface(pTypeface);
        mPaint.setTextSize(pSize);
        mPaint.setAntiAlias(pAntiAlias);
        mPaint.setColor(pColor);
    }

    public void load() {
    }

    /** The paint text in this font is measured and drawn with. */
    public Paint getPaint() {
        return mPaint;
    }
}
