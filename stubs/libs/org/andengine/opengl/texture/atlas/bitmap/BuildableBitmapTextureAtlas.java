// Stand-in for AndEngine (org.andengine, GLES2 API): BuildableBitmapTextureAtlas, keeps the sizes of the images added and checks in build() that each fits.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

    private final List<Point> mSourceSizes = new ArrayList<>();

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    void addSource(final int pWidth, final int pHeight) {
        mSourceSizes.add(new Point(pWidth, pHeight));
    }

    public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        int extra = 0;
        if (pTextureAtlasBuilder instanceof BlackPawnTextureAtlasBuilder) {
            extra = ((BlackPawnTextureAtlasBuilder<?, ?>) pTextureAtlasBuilder).getExtraSpace();
        }
        // Each source is checked alone here, so several that fit one by one still pass, whereas
        // AndEngine packs them all together and throws when they do not fit jointly.
        for (Point size : mSourceSizes) {
            if (size.x + extra > getWidth() || size.y + extra > getHeight()) {
                throw new ITextureAtlasBuilder.TextureAtlasBuilderException("Could not place a " + size.x + "x" + size.y
                        + " source in a " + getWidth() + "x" + getHeight() + " atlas.");
            }
        }
    }
}
