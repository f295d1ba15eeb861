// Stand-in for AndEngine (org.andengine, GLES2 API): TextureOptions, keeps the three option constants the games name (filtering is not applied).
package org.andengine.opengl.texture;

public class TextureOptions {

    public static final TextureOptions NEAREST = new TextureOptions();
    public static final TextureOptions BILINEAR = new TextureOptions();
    public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions();

    private TextureOptions() {
    }
}
