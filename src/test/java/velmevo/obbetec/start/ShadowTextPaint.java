package velmevo.obbetec.start;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * The device's part in measuring text (legacy graphics): a text is as wide as its size makes it, half the size
 * per character. Robolectric's own measure gives one pixel per character whatever the size, so code that grows
 * the size until a text fills its view (CurvedTextView) never stops.
 */
@Implements(Paint.class)
public class ShadowTextPaint extends ShadowPaint {
    @Implementation
    protected float measureText(String text) {
        return text.length() * getTextSize() / 2;
    }
}
