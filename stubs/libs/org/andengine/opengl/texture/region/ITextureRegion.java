// Stand-in for AndEngine (org.andengine, GLES2 API): ITextureRegion, keeps the region's size and the decoded image it shows.
package org.andengine.opengl.texture.region;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface ITextureRegion {

    float getWidth();

    float getHeight();

    Bitmap getBitmap();

    /** The part of getBitmap() this region shows. */
    Rect getSourceRect();
}
