package velmevo.obbetec.start;

import android.app.Activity;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The device's focus: an activity's focused view is the one its window holds, as on a device (the field the person
 * tapped, or the one the app moved the focus to). Robolectric's ShadowActivity answers only a view a test set, so
 * an app that asks for it to hide the keyboard was told of none.
 */
@Implements(Activity.class)
public class ShadowWindowFocus extends ShadowActivity {
    @Implementation
    @Override
    protected View getCurrentFocus() {
        return realActivity.getWindow() == null ? null : realActivity.getWindow().getCurrentFocus();
    }
}
