// Stand-in for AndEngine (org.andengine, GLES2 API): BlackPawnTextureAtlasBuilder, keeps the border spacing and padding; the fit check is in BuildableBitmapTextureAtlas.build.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {

    private final int mBorderSpacing;
    private final int mSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
        mBorderSpacing = pBorderSpacing;
        mSourcePadding = pSourcePadding;
    }

    /** Room a source takes in the atlas beyond its own size, along one axis. */
    public int getExtraSpace() {
        return 2 * (mBorderSpacing + mSourcePadding);
    }
}
