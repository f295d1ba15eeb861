package com.calsadex.physicslayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.jbox2d.dynamics.BodyType;

/**
 * A FrameLayout whose children are Box2D bodies: after each layout they are placed in a world of
 * their own, and on every frame the world is stepped and the children are moved and turned to
 * follow their bodies. See Physics for the settings.
 */
public class PhysicsFrameLayout extends FrameLayout {

    private Physics physics;

    public PhysicsFrameLayout(Context context) {
        super(context);
        setupPhysics(null);
    }

    public PhysicsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPhysics(attrs);
    }

    public PhysicsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPhysics(attrs);
    }

    private void setupPhysics(AttributeSet attrs) {
        // A FrameLayout skips onDraw by default, and the world is stepped from there.
        setWillNotDraw(false);
        physics = new Physics(this, attrs);
    }

    public Physics getPhysics() {
        return physics;
    }

    /**
     * The world is rebuilt after every layout, from the children's current positions, so
     * subclasses adding their own bodies after super.onLayout add them to the new world.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        physics.onLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        physics.onDraw();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        physics.afterTouchEvent(ev);
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return physics.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return physics.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof FrameLayout.LayoutParams) {
            return new LayoutParams((FrameLayout.LayoutParams) lp);
        } else if (lp instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * FrameLayout parameters plus the body settings read from the child's layout_* physics
     * attributes. Children added in code get a default config.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        PhysicsConfig config;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            config = PhysicsConfig.create();
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Physics_Layout);
            // The enum values follow the declaration order: rectangle 0, circle 1; statik 0,
            // kinematic 1, dynamic 2, the order of BodyType.
            config.shape = a.getInt(R.styleable.Physics_Layout_layout_shape, 0) == 1
                    ? PhysicsConfig.Shape.CIRCLE : PhysicsConfig.Shape.RECTANGLE;
            config.radius = a.getDimension(R.styleable.Physics_Layout_layout_circleRadius, -1);
            config.bodyDef.type = BodyType.values()[a.getInt(R.styleable.Physics_Layout_layout_bodyType,
                    BodyType.DYNAMIC.ordinal())];
            config.bodyDef.fixedRotation = a.getBoolean(R.styleable.Physics_Layout_layout_fixedRotation, false);
            config.fixtureDef.friction = a.getFloat(R.styleable.Physics_Layout_layout_friction, config.fixtureDef.friction);
            config.fixtureDef.restitution = a.getFloat(R.styleable.Physics_Layout_layout_restitution, config.fixtureDef.restitution);
            config.fixtureDef.density = a.getFloat(R.styleable.Physics_Layout_layout_density, config.fixtureDef.density);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            config = PhysicsConfig.create();
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            config = PhysicsConfig.create();
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
            config = PhysicsConfig.create();
        }

        /**
         * Keeps the gravity of FrameLayout parameters.
         */
        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
            config = PhysicsConfig.create();
        }
    }
}
