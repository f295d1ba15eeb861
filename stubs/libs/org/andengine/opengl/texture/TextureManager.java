// Stand-in for AndEngine (org.andengine, GLES2 API): TextureManager, keeps nothing (no GL textures); only passed around.
package org.andengine.opengl.texture;

public class TextureManager {
}
