package com.calsadex.physicslayout;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

/**
 * The Box2D side of a PhysicsFrameLayout.
 * <p>
 * World coordinates are meters with the origin at the layout's top left corner and y pointing
 * down, so a child's body sits at its view's centre divided by pixelsPerMeter. Each child's body
 * is kept in the view's tag R.id.physics_layout_body_tag and its fixture's user data is the view's
 * id. With bounds on, four static walls boundsSize thick surround the layout; their fixtures carry
 * R.id.physics_layout_bound_top and R.id.physics_layout_body_bottom, _left and _right.
 * <p>
 * Layout attributes (styleable Physics): physics (stepping on, default true), bounds (default
 * true), boundsSize (default 20dp), fling (dragging and flinging children, default false),
 * pixelsPerMeter (default R.dimen.physics_layout_dp_per_meter), velocityIterations (default 8),
 * positionIterations (default 3), gravityX and gravityY in m/s² (default 0 and 9.8).
 */
public class Physics {

    private static final float DEFAULT_GRAVITY_Y = 9.8f;
    private static final int DEFAULT_BOUNDS_SIZE_DP = 20;
    /**
     * One step per drawn frame, at the usual 60 frames a second.
     */
    private static final float FRAME_TIME_STEP = 1f / 60f;

    private final ViewGroup viewGroup;

    private World world;
    private final Vec2 gravity;
    private float pixelsPerMeter;
    private int velocityIterations;
    private int positionIterations;
    private boolean physicsEnabled;
    private boolean hasBounds;
    private float boundsSize;
    private boolean fling;

    /*
     * Drag state: the child under the finger, where on it the finger is, and its body type to
     * restore on release.
     */
    private final int touchSlop;
    private View touchedView;
    private boolean dragging;
    private float downX, downY;
    private float grabOffsetX, grabOffsetY;
    private BodyType touchedBodyType;
    private VelocityTracker velocityTracker;

    public Physics(ViewGroup viewGroup, AttributeSet attrs) {
        this.viewGroup = viewGroup;
        touchSlop = ViewConfiguration.get(viewGroup.getContext()).getScaledTouchSlop();

        float defaultPixelsPerMeter = viewGroup.getResources().getDimension(R.dimen.physics_layout_dp_per_meter);
        float defaultBoundsSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_BOUNDS_SIZE_DP,
                viewGroup.getResources().getDisplayMetrics());

        TypedArray a = viewGroup.getContext().obtainStyledAttributes(attrs, R.styleable.Physics);
        physicsEnabled = a.getBoolean(R.styleable.Physics_physics, true);
        hasBounds = a.getBoolean(R.styleable.Physics_bounds, true);
        boundsSize = a.getDimension(R.styleable.Physics_boundsSize, defaultBoundsSize);
        fling = a.getBoolean(R.styleable.Physics_fling, false);
        pixelsPerMeter = a.getFloat(R.styleable.Physics_pixelsPerMeter, defaultPixelsPerMeter);
        velocityIterations = a.getInt(R.styleable.Physics_velocityIterations, 8);
        positionIterations = a.getInt(R.styleable.Physics_positionIterations, 3);
        gravity = new Vec2(a.getFloat(R.styleable.Physics_gravityX, 0),
                a.getFloat(R.styleable.Physics_gravityY, DEFAULT_GRAVITY_Y));
        a.recycle();

        world = new World(new Vec2(gravity));
    }

    /**
     * The config is used the next time the view's body is built, which is after the next layout
     * of its PhysicsFrameLayout.
     */
    public static void setPhysicsConfig(View view, PhysicsConfig config) {
        view.setTag(R.id.physics_layout_config_tag, config);
    }

    /**
     * A new World is made after every layout, so do not keep the returned one.
     */
    public World getWorld() {
        return world;
    }

    public Vec2 getGravity() {
        return gravity;
    }

    public void setGravity(float x, float y) {
        gravity.set(x, y);
        world.setGravity(new Vec2(gravity));
    }

    public void setGravityY(float y) {
        setGravity(gravity.x, y);
    }

    /**
     * Children with a non-static body can then be dragged; on release they keep the finger's
     * speed.
     */
    public void enableFling() {
        fling = true;
    }

    public float pixelsToMeters(float pixels) {
        return pixels / pixelsPerMeter;
    }

    public float metersToPixels(float meters) {
        return meters * pixelsPerMeter;
    }

    /**
     * The body of the child with this view id, or null.
     */
    public Body findBodyById(int id) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() == id) {
                return (Body) child.getTag(R.id.physics_layout_body_tag);
            }
        }
        return null;
    }

    /*
     * Called by PhysicsFrameLayout.
     */

    /**
     * Rebuilds the world from the children as they are now placed. Each body starts where its view
     * is drawn (layout position plus translation) and keeps the speed of its previous body.
     */
    void onLayout() {
        world = new World(new Vec2(gravity));
        if (hasBounds && viewGroup.getWidth() > 0 && viewGroup.getHeight() > 0) {
            createBounds();
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            createBody(viewGroup.getChildAt(i));
        }
    }

    /**
     * Steps the world once and moves the children onto their bodies, then asks for the next frame.
     */
    void onDraw() {
        if (!physicsEnabled) {
            return;
        }
        world.step(FRAME_TIME_STEP, velocityIterations, positionIterations);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            Body body = (Body) child.getTag(R.id.physics_layout_body_tag);
            if (body == null || child == touchedView && dragging) {
                continue;
            }
            child.setX(metersToPixels(body.getPosition().x) - child.getWidth() / 2f);
            child.setY(metersToPixels(body.getPosition().y) - child.getHeight() / 2f);
            child.setRotation((float) Math.toDegrees(body.getAngle()));
        }
        viewGroup.invalidate();
    }

    private void createBounds() {
        float width = viewGroup.getWidth();
        float height = viewGroup.getHeight();
        float half = boundsSize / 2;
        // Each wall lies just outside one edge and reaches past the corners.
        createWall(width / 2, -half, width / 2 + boundsSize, half, R.id.physics_layout_bound_top);
        createWall(width / 2, height + half, width / 2 + boundsSize, half, R.id.physics_layout_body_bottom);
        createWall(-half, height / 2, half, height / 2 + boundsSize, R.id.physics_layout_body_left);
        createWall(width + half, height / 2, half, height / 2 + boundsSize, R.id.physics_layout_body_right);
    }

    /**
     * Centre and half sizes in pixels.
     */
    private void createWall(float centerX, float centerY, float halfWidth, float halfHeight, int id) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;
        bodyDef.position.set(pixelsToMeters(centerX), pixelsToMeters(centerY));

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(pixelsToMeters(halfWidth), pixelsToMeters(halfHeight));

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.userData = id;

        world.createBody(bodyDef).createFixture(fixtureDef);
    }

    private void createBody(View view) {
        PhysicsConfig config = (PhysicsConfig) view.getTag(R.id.physics_layout_config_tag);
        if (config == null && view.getLayoutParams() instanceof PhysicsFrameLayout.LayoutParams) {
            config = ((PhysicsFrameLayout.LayoutParams) view.getLayoutParams()).config;
        }
        if (config == null) {
            config = PhysicsConfig.create();
        }

        // A view that is not measured yet gets a one pixel body rather than an empty shape.
        float width = Math.max(view.getWidth(), 1);
        float height = Math.max(view.getHeight(), 1);

        BodyDef bodyDef = config.bodyDef;
        bodyDef.position.set(pixelsToMeters(view.getX() + width / 2), pixelsToMeters(view.getY() + height / 2));
        bodyDef.angle = (float) Math.toRadians(view.getRotation());
        Body previous = (Body) view.getTag(R.id.physics_layout_body_tag);
        if (previous != null) {
            bodyDef.linearVelocity.set(previous.getLinearVelocity());
            bodyDef.angularVelocity = previous.getAngularVelocity();
        }

        Shape shape;
        if (config.shape == PhysicsConfig.Shape.CIRCLE) {
            CircleShape circleShape = new CircleShape();
            circleShape.setRadius(pixelsToMeters(config.radius > 0 ? config.radius : Math.max(width, height) / 2));
            shape = circleShape;
        } else {
            PolygonShape boxShape = new PolygonShape();
            boxShape.setAsBox(pixelsToMeters(width / 2), pixelsToMeters(height / 2));
            shape = boxShape;
        }

        FixtureDef fixtureDef = config.fixtureDef;
        fixtureDef.shape = shape;
        fixtureDef.userData = view.getId();

        Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        view.setTag(R.id.physics_layout_body_tag, body);

        // A relayout during a drag must not let the new body fall away from the finger.
        if (view == touchedView && dragging) {
            touchedBodyType = body.getType();
            body.setType(BodyType.KINEMATIC);
        }
    }

    /*
     * Dragging. A touch on a child starts a drag once it moves past the touch slop, so taps still
     * reach the children. While dragged the body is kinematic and follows the finger.
     */

    boolean onInterceptTouchEvent(MotionEvent event) {
        if (!fling) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event);
                if (!dragging && touchedView != null && pastSlop(event)) {
                    startDrag();
                }
                return dragging;
        }
        return false;
    }

    boolean onTouchEvent(MotionEvent event) {
        if (!fling) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                // Only a touch on a draggable child is followed.
                return touchedView != null;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event);
                if (!dragging && touchedView != null && pastSlop(event)) {
                    startDrag();
                }
                if (dragging) {
                    moveTouchedView(event);
                }
                return touchedView != null;
        }
        return touchedView != null;
    }

    /**
     * Runs after the layout has dispatched each event, so a drag also ends when a touch listener
     * on the layout consumed the final event.
     */
    void afterTouchEvent(MotionEvent event) {
        if (touchedView == null) {
            return;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            trackVelocity(event);
            endTouch(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            endTouch(false);
        }
    }

    private void startTouch(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        touchedView = findDraggableChildAt(downX, downY);
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = VelocityTracker.obtain();
        trackVelocity(event);
        if (touchedView != null) {
            grabOffsetX = downX - touchedView.getX();
            grabOffsetY = downY - touchedView.getY();
        }
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
    }

    private boolean pastSlop(MotionEvent event) {
        return Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop;
    }

    private void startDrag() {
        Body body = (Body) touchedView.getTag(R.id.physics_layout_body_tag);
        if (body == null) {
            touchedView = null;
            return;
        }
        dragging = true;
        touchedBodyType = body.getType();
        body.setType(BodyType.KINEMATIC);
        body.setLinearVelocity(new Vec2(0, 0));
        body.setAngularVelocity(0);
        viewGroup.getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void moveTouchedView(MotionEvent event) {
        touchedView.setX(event.getX() - grabOffsetX);
        touchedView.setY(event.getY() - grabOffsetY);
        Body body = (Body) touchedView.getTag(R.id.physics_layout_body_tag);
        if (body != null) {
            body.setTransform(new Vec2(pixelsToMeters(touchedView.getX() + touchedView.getWidth() / 2f),
                    pixelsToMeters(touchedView.getY() + touchedView.getHeight() / 2f)), body.getAngle());
        }
    }

    /**
     * A released drag gives the body back its type and the finger's speed, in pixels per second
     * turned into meters per second.
     */
    private void endTouch(boolean fling) {
        if (dragging && touchedView != null) {
            Body body = (Body) touchedView.getTag(R.id.physics_layout_body_tag);
            if (body != null) {
                body.setType(touchedBodyType != null ? touchedBodyType : BodyType.DYNAMIC);
                if (fling && velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                    body.setLinearVelocity(new Vec2(pixelsToMeters(velocityTracker.getXVelocity()),
                            pixelsToMeters(velocityTracker.getYVelocity())));
                }
                body.setAwake(true);
            }
        }
        dragging = false;
        touchedView = null;
        touchedBodyType = null;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The topmost visible child under the point whose body is not static. Rotation is ignored.
     */
    private View findDraggableChildAt(float x, float y) {
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View child = viewGroup.getChildAt(i);
            Body body = (Body) child.getTag(R.id.physics_layout_body_tag);
            if (child.getVisibility() != View.VISIBLE || body == null || body.getType() == BodyType.STATIC) {
                continue;
            }
            if (x >= child.getX() && x < child.getX() + child.getWidth()
                    && y >= child.getY() && y < child.getY() + child.getHeight()) {
                return child;
            }
        }
        return null;
    }
}
