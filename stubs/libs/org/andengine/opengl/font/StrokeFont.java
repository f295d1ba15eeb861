// Stand-in for AndEngine (org.andengine, GLES2 API): StrokeFont, keeps the stroke colour and width besides Font's fill.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class StrokeFont extends Font {

    private final Paint mStrokePaint;

    public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
                      final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        super(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pColor);
        mStrokePaint = new Paint(getPaint());
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(pStrokeWidth);
        mStrokePaint.setColor(pStrokeColor);
    }

    /** Drawn over the fill to outline the glyphs. */
    public Paint getStrokePaint() {
        return mStrokePaint;
    }
}
