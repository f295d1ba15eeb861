// Stand-in for Fabric (io.fabric.sdk.android:fabric, not served): with() accepts the kits, logs their
// names (tag "Fabric", debug) and starts nothing.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.d("Fabric", "kit " + kit.getClass().getName());
        }
        return new Fabric();
    }
}
