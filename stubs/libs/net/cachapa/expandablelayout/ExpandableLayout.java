// Stand-in for ExpandableLayout (net.cachapa:expandablelayout, not served): a FrameLayout whose height is
// its children's height times the expansion (0 = collapsed, 1 = expanded). expand() / collapse() /
// toggle() animate the expansion over 300 ms, reporting each step to the OnExpansionUpdateListener;
// isExpanded() tells the state aimed at. Fully collapsed it is GONE. It starts collapsed unless the
// layout sets app:el_expanded="true" (read when the app's resources declare an attr "el_expanded").
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private static final long DURATION_MS = 300;

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction);
    }

    private float expansion;
    private boolean expanded;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int expandedAttr = context.getResources().getIdentifier("el_expanded", "attr", context.getPackageName());
        if (attrs != null && expandedAttr != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{expandedAttr});
            expanded = values.getBoolean(0, false);
            values.recycle();
        }
        expansion = expanded ? 1f : 0f;
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        animateTo(true);
    }

    public void collapse() {
        animateTo(false);
    }

    public void toggle() {
        animateTo(!expanded);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    private void animateTo(boolean expand) {
        expanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(expansion, expand ? 1f : 0f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        setVisibility(expansion == 0f ? GONE : VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion);
        }
    }
}
