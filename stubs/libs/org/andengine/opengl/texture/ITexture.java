// Stand-in for AndEngine (org.andengine, GLES2 API): ITexture, keeps load() (nothing to upload without GL).
package org.andengine.opengl.texture;

public interface ITexture {

    void load();
}
