package org.andengine.extension.physics.box2d;

public final class R {

	public static final class string {
		public static final int challenge_mode_prompt = 2131296543;
		public static final int loading_resources = 2131296792;
		public static final int loading_scene = 2131296793;
		public static final int populating_scene = 2131296882;
	}

	public static final class color {

		public static final int black = 2131755031;
		public static final int white = 2131755269;
		public static final int zalrito_lightBlue = 2131755206;
		public static final int zalrito_light_grey = 2131755210;
	}
}
