// Stand-in for AndEngine (org.andengine, GLES2 API): ITextureAtlasBuilder, keeps the builder type and its exception.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {

    class TextureAtlasBuilderException extends Exception {

        public TextureAtlasBuilderException(final String pMessage) {
            super(pMessage);
        }
    }
}
