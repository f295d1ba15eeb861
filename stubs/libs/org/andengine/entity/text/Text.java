// Stand-in for AndEngine (org.andengine, GLES2 API): Text, keeps its text and font; its width is the font's measured text width.
package org.andengine.entity.text;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

    private final Font mFont;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
                final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mFont = pFont;
        setText(pText);
    }

    public void setText(final CharSequence pText) {
        mText = pText;
        final Paint paint = mFont.getPaint();
        // The text is measured as one line and the character maximum is ignored; AndEngine lays
        // out each line break and throws when the text exceeds that maximum.
        mWidth = paint.measureText(pText.toString());
        mHeight = paint.getFontSpacing();
    }

    @Override
    protected void onDraw(final Canvas pCanvas) {
        final String text = mText.toString();
        final float baseline = -mFont.getPaint().ascent();
        pCanvas.drawText(text, 0, baseline, mFont.getPaint());
        if (mFont instanceof StrokeFont) {
            pCanvas.drawText(text, 0, baseline, ((StrokeFont) mFont).getStrokePaint());
        }
    }
}
