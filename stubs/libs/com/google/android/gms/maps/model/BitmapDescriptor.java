// Stand-in for Google Maps Android API (play-services-maps) BitmapDescriptor: a marker image, kept as
// either a Bitmap or a drawable resource id (see BitmapDescriptorFactory).
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /**
     * The image as a drawable at its own size, for the stand-in map view to draw.
     */
    Drawable toDrawable(Context context) {
        Drawable drawable = bitmap != null
                ? new BitmapDrawable(context.getResources(), bitmap)
                : ContextCompat.getDrawable(context, resourceId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
