package com.calsadex.physicslayout;

public final class R {
    public static final class styleable {
        public static final int[] Physics = new int[]{2130772499, 2130772500, 2130772501, 2130772502, 2130772503, 2130772504, 2130772505, 2130772506, 2130772507};
        public static final int Physics_bounds = 1;
        public static final int Physics_boundsSize = 2;
        public static final int Physics_fling = 3;
        public static final int Physics_gravityX = 7;
        public static final int Physics_gravityY = 8;
        public static final int Physics_physics = 0;
        public static final int Physics_pixelsPerMeter = 4;
        public static final int Physics_positionIterations = 6;
        public static final int Physics_velocityIterations = 5;
        public static final int[] Physics_Layout = new int[]{2130772508, 2130772509, 2130772510, 2130772511, 2130772512, 2130772513, 2130772514};
        public static final int Physics_Layout_layout_bodyType = 2;
        public static final int Physics_Layout_layout_circleRadius = 1;
        public static final int Physics_Layout_layout_density = 6;
        public static final int Physics_Layout_layout_fixedRotation = 3;
        public static final int Physics_Layout_layout_friction = 4;
        public static final int Physics_Layout_layout_restitution = 5;
        public static final int Physics_Layout_layout_shape = 0;
    }

    public static final class id {
        public static final int circle = 2131820724;
        public static final int dynamic = 2131820726;
        public static final int kinematic = 2131820727;
        public static final int physics_layout_body_bottom = 2131820564;
        public static final int physics_layout_body_left = 2131820565;
        public static final int physics_layout_body_right = 2131820566;
        public static final int physics_layout_body_tag = 2131820567;
        public static final int physics_layout_bound_top = 2131820568;
        public static final int physics_layout_config_tag = 2131820569;
        public static final int rectangle = 2131820725;
        public static final int statik = 2131820728;
    }

    public static final class dimen {
        public static final int physics_layout_dp_per_meter = 2131493098;
    }

    public static final class attr {
        public static final int bounds = 2130772500;
        public static final int boundsSize = 2130772501;
        public static final int fling = 2130772502;
        public static final int gravityX = 2130772506;
        public static final int gravityY = 2130772507;
        public static final int layout_bodyType = 2130772510;
        public static final int layout_circleRadius = 2130772509;
        public static final int layout_density = 2130772514;
        public static final int layout_fixedRotation = 2130772511;
        public static final int layout_friction = 2130772512;
        public static final int layout_restitution = 2130772513;
        public static final int layout_shape = 2130772508;
        public static final int physics = 2130772499;
        public static final int pixelsPerMeter = 2130772503;
        public static final int positionIterations = 2130772505;
        public static final int velocityIterations = 2130772504;
    }
}
