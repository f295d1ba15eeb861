// Stand-in for AndEngine (org.andengine, GLES2 API): FontManager, keeps nothing; only passed around.
package org.andengine.opengl.font;

public class FontManager {
}
