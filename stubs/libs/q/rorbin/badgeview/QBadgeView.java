// Stand-in for BadgeView (q.rorbin:badgeview, not served) QBadgeView: a view laid over its target that
// draws the badge number in white on a round (or pill-shaped) badge of the background colour, placed by
// the gravity (Gravity.START/END/LEFT/RIGHT, TOP/BOTTOM, CENTER...) at the given offsets from the
// target's edges. bindTarget adds it to the target when that is a ViewGroup, otherwise it wraps the
// target in a FrameLayout. A number of 0 shows no badge; above 99 it shows "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final float density;
    private int badgeNumber;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
        offsetX = offsetY = 1 * density;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (targetView instanceof ViewGroup) {
            ((ViewGroup) targetView).addView(this, matchParent);
        } else if (targetView != null && targetView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout wrapper = new FrameLayout(getContext());
            wrapper.addView(targetView, matchParent);
            wrapper.addView(this, matchParent);
            parent.addView(wrapper, index, targetParams);
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only zero hides the badge, and a negative number is drawn as its digits, whereas
        // BadgeView draws a plain dot for negative numbers.
        if (badgeNumber == 0) {
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = (metrics.descent - metrics.ascent) + 4 * density;
        float width = Math.max(height, textPaint.measureText(text) + 8 * density);

        int absolute = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
        float left;
        switch (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = offsetX;
                break;
            case Gravity.RIGHT:
                left = getWidth() - offsetX - width;
                break;
            default:
                left = (getWidth() - width) / 2f;
                break;
        }
        float top;
        switch (absolute & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                top = offsetY;
                break;
            case Gravity.BOTTOM:
                top = getHeight() - offsetY - height;
                break;
            default:
                top = (getHeight() - height) / 2f;
                break;
        }
        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        float baseline = badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
    }
}
