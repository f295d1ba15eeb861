package com.calsadex.physicslayout;

import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;

/**
 * How a child view of a PhysicsFrameLayout becomes a body: its shape and the Box2D body and
 * fixture definitions. The layout fills in position, angle, shape and fixture user data itself each
 * time it builds the body. Attach one to a view with Physics.setPhysicsConfig, or give the child
 * the layout_* attributes of the Physics_Layout styleable.
 */
public class PhysicsConfig {

    public enum Shape {
        RECTANGLE,
        CIRCLE
    }

    public Shape shape = Shape.RECTANGLE;
    /**
     * Circle radius in pixels; 0 or less uses half the larger side of the view.
     */
    public float radius = -1;
    public BodyDef bodyDef;
    public FixtureDef fixtureDef;

    /**
     * A dynamic rectangle with density 0.2, friction 0.3 and restitution 0.2.
     */
    public static PhysicsConfig create() {
        PhysicsConfig config = new PhysicsConfig();
        config.bodyDef = new BodyDef();
        config.bodyDef.type = BodyType.DYNAMIC;
        config.fixtureDef = new FixtureDef();
        config.fixtureDef.density = 0.2f;
        config.fixtureDef.friction = 0.3f;
        config.fixtureDef.restitution = 0.2f;
        return config;
    }
}
