// Stand-in for AndEngine (org.andengine, GLES2 API): IBitmapTextureAtlasSource, kept only as the type the atlas builder is typed with.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
