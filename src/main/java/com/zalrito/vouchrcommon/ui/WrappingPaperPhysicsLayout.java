/*
 * Runs child views as bodies in a JBox2D world, lets the device's gravity sensor steer that
 * world's gravity, and hangs a tag view on a rope from a fixed corner body. Each layout pass
 * rebuilds static left, right and bottom walls, the corner body, a contact filter and the rope
 * joint. onDraw then paints each rope as a white line between its anchors. The sensor listener is
 * registered in init and again on attach, rewrites gravity on each reading and wakes child bodies
 * when the reading moves far enough. Callers can ask whether the tag is being dragged or whether a
 * touch lands on it.
 */
package com.zalrito.vouchrcommon.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calsadex.physicslayout.Physics;
import com.calsadex.physicslayout.PhysicsFrameLayout;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.callbacks.ContactFilter;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.MathUtils;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.RopeJointDef;

public class WrappingPaperPhysicsLayout extends PhysicsFrameLayout {

    /**
     * The rope's maximum length; the drag threshold below sits 3 dp above it, so a rope stretched
     * past its limit counts as pulled.
     */
    private static final int GIFT_TAG_JOINT_DEFAULT_LENGTH_IN_DP = 35;
    // тогда начинаем считать что тянет рукой
    private static final int GIFT_TAG_JOINT_DRAG_MINMIUM_LENGTH_IN_DP = 38;
    /**
     * Null until enableGravitySensor runs, which is why disableGravitySensor checks it.
     */
    private SensorManager sensorManager;
    private Sensor gravitySensor;
    /**
     * Cleared at the start of each onLayout and refilled by the two bound creators.
     */
    private List<Body> bounds = new ArrayList<>();
    /**
     * Replaced on every layout pass and used as end B of the rope joint.
     */
    private Body cornerBody = null;
    /**
     * Rebuilt in onLayout, then read by onDraw and isTagBeenDragging.
     */
    private List<Joint> joints  = new ArrayList<>();
    /**
     * Float.MIN_VALUE is the smallest positive float, used here as an "unset" marker for gravityY
     * and the last recorded readings. yCharge builds up while the device reports positive y and is
     * spent as an upward pull when y turns negative.
     */
    private final SensorEventListener sensorEventListener= new SensorEventListener() {

        float yChargeMax = 100f;

        float oldXGyro = Float.MIN_VALUE;
        float oldYGyro = Float.MIN_VALUE;

        float yCharge = 0;
        float gravityY = Float.MIN_VALUE;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
                Physics physics =  getPhysics();

                if (physics != null &&
                        physics.getWorld() != null &&
                        physics.getGravity() != null) {
                    // Latches whatever Y gravity the world holds at the first reading, e.g. 15 if
                    // onLayout has already run, and reuses it as the resting value afterwards.
                    if (gravityY == Float.MIN_VALUE) {
                        gravityY = physics.getGravity().y;
                    }

                    float xGyro = -event.values[0];
                    float yGyro = event.values[1];

                    // Example: yCharge 10 and y -2 give y -20 and yCharge 10 + min(-1, -6.67) =
                    // 3.33, so gravity points up for a while. Each such reading spends at least 1
                    // of charge, and once charge is gone gravity returns to gravityY.
                    if (yGyro < 0 && yCharge > 0) {
                        yGyro = yGyro * 10;
                        yCharge = yCharge + Math.min(-1, yGyro / 3);
                    } else {
                        // Charge grows by 1 per positive reading, capped at yChargeMax (100).
                        if (yGyro > 0) {
                            yCharge = Math.min(yCharge + 1, yChargeMax);
                        }
                        yGyro = gravityY;
                    }

                    physics.setGravity(xGyro, yGyro);

                    // The old values change only when a threshold is crossed, so small drifts add
                    // up until they exceed 1.5 in x or 2.5 in y.
                    if (MathUtils.abs(oldXGyro - xGyro) > 1.5 || MathUtils.abs(oldYGyro - yGyro) > 2.5) {
                        oldXGyro = xGyro;
                        oldYGyro = yGyro;
                        // будим все вьюшки, когда телефон поворачивают
                        for (int i = 0; i < WrappingPaperPhysicsLayout.this.getChildCount(); i++) {
                             View view = WrappingPaperPhysicsLayout.this.getChildAt(i);
                             // Children without a body under this tag key are skipped.
                             Body body = (Body)view.getTag(R.id.physics_layout_body_tag);
                             if (body != null) {
                                 body.setAwake(true);
                             }
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    private Paint linePaint = new Paint();

    public WrappingPaperPhysicsLayout(Context context) {
        super(context);
        init();
    }

    public WrappingPaperPhysicsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WrappingPaperPhysicsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so the sensor listener is live from construction, before the
     * view is attached.
     */
    protected void init() {
        enableGravitySensor();
        getPhysics().enableFling();
    }

    private void enableGravitySensor() {
        sensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        sensorManager.registerListener(sensorEventListener, gravitySensor, SensorManager.SENSOR_DELAY_GAME);
    }

    private void disableGravitySensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener, gravitySensor);
        }
    }

    /**
     * Re-registers the listener that onDetachedFromWindow removed, so reattached views respond to
     * tilt again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, gravitySensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        disableGravitySensor();
        super.onDetachedFromWindow();
    }

    /**
     * Returns the first child whose id is toTag or zalritoTag, or null if there is none; both the
     * rope setup and the hit test depend on it.
     */
    public View getZalritoTagView() {
        View anchor = null;

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getId() == R.id.toTag || view.getId() == R.id.zalritoTag) {
                anchor = view;
                break;
            }
        }

        return anchor;
    }

    /**
     * Order matters: the corner body must exist before the rope joint is built, since the joint
     * takes cornerBody as end B.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bounds.clear();
        createLeftAndRightBounds();
        createBottomBounds();
        createCornerBody();
        getPhysics().setGravityY(15);
        // Tag fixtures collide with nothing, and pairs involving a wall get default filtering. Any
        // other pair, such as two ordinary children, never collides.
        getPhysics().getWorld().setContactFilter(new ContactFilter() {
            @Override
            public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
                // метка ни с чем не сталкивается
                if (fixtureA.getUserData().equals(R.id.toTag) ||
                        fixtureA.getUserData().equals(R.id.zalritoTag) ||
                        fixtureB.getUserData().equals(R.id.toTag) ||
                        fixtureB.getUserData().equals(R.id.zalritoTag)) {
                    return false;
                }

                // то есть обертку будем отталкивать только при взаимодействии с границами
                if (fixtureA.getUserData().equals(R.id.physics_layout_body_bottom) ||
                    fixtureA.getUserData().equals(R.id.physics_layout_body_left) ||
                    fixtureA.getUserData().equals(R.id.physics_layout_body_right) ||
                    fixtureB.getUserData().equals(R.id.physics_layout_body_bottom) ||
                    fixtureB.getUserData().equals(R.id.physics_layout_body_left) ||
                    fixtureB.getUserData().equals(R.id.physics_layout_body_right)) {
                    // The default ContactFilter decides these pairs from the fixtures' filter
                    // data.
                    return super.shouldCollide(fixtureA, fixtureB);
                }

                return false;
            }
        });
        // создадим джоинтнусы
        joints.clear();
        View anchorView  = getZalritoTagView();
        if (anchorView != null) {

            Body bodyA = (Body) anchorView.getTag(R.id.physics_layout_body_tag);
            RopeJointDef d = new RopeJointDef();
            d.bodyA = bodyA;
            // The rope attaches 40% of the tag's height from its centre toward the top. For a 100
            // px tag that is 40 px, converted to meters.
            d.localAnchorA.set(0, -getPhysics().pixelsToMeters(anchorView.getHeight() * 0.4f));
            d.localAnchorB.set(0, 0);
            d.bodyB = cornerBody;
            // The tag and the corner never collide through the joint, matching the filter that
            // already excludes the tag.
            d.collideConnected = false;
            // 35 dp is converted to pixels, then to meters, for the rope limit.
            d.maxLength = getPhysics().pixelsToMeters(Util.dpToPixel(GIFT_TAG_JOINT_DEFAULT_LENGTH_IN_DP));
            Joint joint = getPhysics().getWorld().createJoint(d);
            joints.add(joint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // нарисуем джоинтс
        for (Joint joint: joints) {
            if (isValidJoint(joint)) {
                linePaint.setColor(Color.WHITE);
                linePaint.setStrokeWidth(Util.dpToPixel(2));
                Vec2 pointOnBodyA = new Vec2();
                joint.getAnchorA(pointOnBodyA);
                Vec2 pointOnBodyB = new Vec2();
                joint.getAnchorB(pointOnBodyB);
                canvas.drawLine(getPhysics().metersToPixels(pointOnBodyA.x), getPhysics().metersToPixels(pointOnBodyA.y),  getPhysics().metersToPixels(pointOnBodyB.x), getPhysics().metersToPixels(pointOnBodyB.y), linePaint);
            }
        }

    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
    }

    /**
     * Reads the first fixture's user data on body A as a view id, as the contact filter does. A
     * joint counts as valid when that view is still found in this hierarchy and body B reports a
     * position; null gives false.
     */
    private boolean isValidJoint(Joint joint) {
        if (joint != null) {
            int tagId = (int) joint.getBodyA().getFixtureList().getUserData();
            View view = findViewById(tagId);
            Vec2 localPointB = joint.getBodyB().getPosition();
            return  view != null && localPointB != null;
        }

        return false;
    }

    /**
     * Euclidean distance between the two anchors in pixels, turned into dp. Example: anchors 30 px
     * and 40 px apart give 50 px, which is 25 dp at density 2.
     */
    private float getJointLengthInDp(Joint joint) {
        Vec2 pointOnBodyA = new Vec2();
        joint.getAnchorA(pointOnBodyA);
        Vec2 pointOnBodyB = new Vec2();
        joint.getAnchorB(pointOnBodyB);

        return Util.pixelToDp( (float)Math.sqrt(Math.pow(getPhysics().metersToPixels(pointOnBodyB.x) - getPhysics().metersToPixels(pointOnBodyA.x), 2) + Math.pow(getPhysics().metersToPixels(pointOnBodyB.y) - getPhysics().metersToPixels(pointOnBodyA.y), 2)));
    }

    /**
     * True as soon as any valid rope reports exactly zero reaction force or is stretched to at
     * least 38 dp. Zero force means the rope is not pulling on the tag.
     */
    public boolean isTagBeenDragging()  {
        for (Joint joint: joints) {
            if (!isValidJoint(joint)) {
                continue;
            }

            Vec2 tf = new Vec2();
            // With inv_dt 1.0 the reported force equals the joint's last impulse, unscaled.
            joint.getReactionForce(1.0f, tf);

            if (Math.abs(tf.x) == 0f && Math.abs(tf.y) == 0f
                    || getJointLengthInDp(joint) >= GIFT_TAG_JOINT_DRAG_MINMIUM_LENGTH_IN_DP) {
                return true;
            }
        }
        return false;
    }

    /**
     * The hit rect is in this layout's coordinates, which is also what getX and getY of an event
     * given to this view use. Coordinates are cut to int before the test.
     */
    public boolean isTagBeingClicked (MotionEvent motionEvent)
    {
        View view = getZalritoTagView();
        if (view != null) {
            Rect hitBox = new Rect();
            view.getHitRect(hitBox);

           int posX =  (int)motionEvent.getX();
           int posY = (int)motionEvent.getY();

            if (hitBox.contains(posX, posY)) {
                return true;
            }

        }

        return false;
    }

    /**
     * setAsBox takes half-extents, so this is a 2 m by 2 m static box centred at the world origin,
     * serving as the rope's fixed end.
     */
    private void createCornerBody() {
        Physics physics = getPhysics();
        World world = physics.getWorld();

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;

        PolygonShape tempShape = new PolygonShape();
        tempShape.setAsBox(1, 1);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = tempShape;
        fixtureDef.density = .5f;
        fixtureDef.friction = 0.3f;
        fixtureDef.restitution = 0.5f;
        fixtureDef.userData = R.id.physics_corner_anchor_id;

        int cornerLeftX = 0;
        int cornerY = 0;

        bodyDef.position.set(cornerLeftX, cornerY);

        Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        cornerBody = body;
    }

    /**
     * The floor's half-height equals the offset added to its centre, so its top edge lies at 80%
     * of the measured height. Example: 1000 px tall puts the floor at 800 px.
     */
    private void createBottomBounds() {
        Physics physics = getPhysics();
        World world = physics.getWorld();

        int w = getMeasuredWidth();
        int h = (int)(getMeasuredHeight() * 0.8f);
        float boundsSize = Util.dpToPixel(300);
        int boundSize = Math.round(boundsSize);

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;
        PolygonShape tempShape = new PolygonShape();
        // The half-width is the full view width, so centred at x 0 the box spans from minus the
        // width to plus the width, covering the whole view.
        tempShape.setAsBox((int)physics.pixelsToMeters(w), (int)physics.pixelsToMeters(boundSize));

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = tempShape;
        fixtureDef.density = .5f;
        fixtureDef.friction = 0.3f;
        fixtureDef.restitution = 0.5f;
        fixtureDef.userData = R.id.physics_layout_body_bottom;

        int boundsH = (int) physics.pixelsToMeters(boundSize);
        bodyDef.position.set(0, physics.pixelsToMeters(h) + boundsH);

        Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);

        bounds.add(body);
    }


    /**
     * Each wall is as tall as twice the window height and is centred at y 0. The left wall's right
     * edge falls at x 0, and the right wall's left edge at the view width.
     */
    private void createLeftAndRightBounds() {
        Physics physics = getPhysics();
        World world = physics.getWorld();

        int w = getMeasuredWidth();
        int h = ViewUtil.getWindowSize(getContext()).y;
        float boundsSize = Util.dpToPixel(300);
        int boundSize = Math.round(boundsSize);
        int boundsW = (int) physics.pixelsToMeters(boundSize);
        int boundsH = (int) physics.pixelsToMeters(h);

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;
        PolygonShape tempShape = new PolygonShape();
        tempShape.setAsBox(boundsW, boundsH);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = tempShape;
        fixtureDef.density = .5f;
        fixtureDef.friction = 0.3f;
        fixtureDef.restitution = 0.5f;
        // The same body and fixture definitions are reused for the second wall; only the user data
        // and position change between the two createBody calls.
        fixtureDef.userData = R.id.physics_layout_body_left;

        int left;
        int top;
        //left bound
        left = -boundsW;
        bodyDef.position.set(left, 0);
        Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);

        bounds.add(body);

        //right bound
        fixtureDef.userData = R.id.physics_layout_body_right;
        top = 0;
        bodyDef.position.set(physics.pixelsToMeters(w) + boundsW, top);
        body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        bounds.add(body);
    }


}
