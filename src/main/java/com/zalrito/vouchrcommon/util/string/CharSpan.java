package com.zalrito.vouchrcommon.util.string;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

/**
 * Shows a character after the spanned text without putting it into the text, e.g. the "/" after
 * the month of an expiry date or the spaces between card number groups. The text itself, and so
 * what is read back from an EditText, stays unchanged.
 */
public class CharSpan extends ReplacementSpan {

    private final char paddingChar;

    public CharSpan(char paddingChar) {
        this.paddingChar = paddingChar;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        float textWidth = paint.measureText(text, start, end);
        float paddingWidth = paint.measureText(String.valueOf(paddingChar));
        return (int) Math.ceil(textWidth + paddingWidth);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        String shown = text.subSequence(start, end).toString() + paddingChar;
        canvas.drawText(shown, x, y, paint);
    }
}
