/*
 * Draws a flag with a notch in its right edge, filling the view's bounds. onDraw first paints a
 * one-dp offset copy in the zalrito_dark_grey colour, then paints the flag in the zalrito_turqoise
 * colour over it. Both are closed paths from top-left to top-right, in to a point 15 dp left of
 * the right edge at mid-height, out to bottom-right, then to bottom-left.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.util.Util;

public class ScalableFlag extends View {

  public ScalableFlag(Context context) {
    super(context);
  }

  public ScalableFlag(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ScalableFlag(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private int offsetForShadow(int px) {
    // Pushes a coordinate one dp right or down so the shadow path sits offset from the flag.
    return Util.dpToPixel(1) + px;
  }

  private int reverseOffsetForShadow(int px) {
    // Pulls a coordinate one dp back, so the flag's bottom stops short of the shadow's.
    return px - Util.dpToPixel(1);
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);

    // Draw flag shadow.
    Path shadowPath = new Path();
    shadowPath.moveTo(offsetForShadow(0), offsetForShadow(0)); // Top

    shadowPath.lineTo(offsetForShadow(getWidth()), offsetForShadow(0));
    // E.g. width 100 px with 15 dp at 45 px puts the notch point at x 55, or 58 for the shadow
    // when one dp is 3 px.
    shadowPath.lineTo(offsetForShadow(getWidth() - Util.dpToPixel(15)), offsetForShadow(getHeight() / 2));
    shadowPath.lineTo(offsetForShadow(getWidth()), offsetForShadow(getHeight()));
    shadowPath.lineTo(offsetForShadow(0), offsetForShadow(getHeight()));
    shadowPath.lineTo(offsetForShadow(0), offsetForShadow(0));
    shadowPath.close();

    Paint shadowPaint = new Paint();
    shadowPaint.setColor(ContextCompat.getColor(getContext(), R.color.zalrito_dark_grey));
    canvas.drawPath(shadowPath, shadowPaint);

    // Draw actual flag.
    Path path = new Path();
    path.moveTo(0, 0); // Top

    path.lineTo(getWidth(), 0);
    path.lineTo(getWidth() - Util.dpToPixel(15), getHeight() / 2);
    // With one dp at 3 px and height 60, the flag's bottom edge is at 57 while the shadow's is at
    // 63, past the view's bottom.
    path.lineTo(getWidth(), reverseOffsetForShadow(getHeight()));
    path.lineTo(0, reverseOffsetForShadow(getHeight()));
    path.lineTo(0, reverseOffsetForShadow(0));
    path.close();

    Paint paint = new Paint();
    paint.setColor(ContextCompat.getColor(getContext(), R.color.zalrito_turqoise));
    canvas.drawPath(path, paint);
  }
}
