/*
 * Links CameraActivity's annotated fields and click handlers to views in its layout. The
 * constructor finds each ID under a source view, which is the activity's decor view by default,
 * and assigns the matching field as the expected type. It attaches click listeners for swap,
 * capture and cancel that call the activity's methods. It keeps the three clicked views so unbind
 * can later detach their listeners and null every field. Binding needs the layout to be set first,
 * which onCreate does before ButterKnife.bind.
 */
package com.zalrito.vouchrcommon.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.CircularProgressButton;
import com.otaliastudios.cameraview.CameraView;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.CreateToolbar;

public class CameraActivity_ViewBinding implements Unbinder {
    private CameraActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove them.
     */
    private View view7f0a0074;
    private View view7f0a00d6;
    private View view7f0a0098;

    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target) {
        // Binds against the whole window, so every ID in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.swapCamera, "field 'swapCamera' and method 'swapCamera'");
        target.swapCamera = Utils.castView(view, R.id.swapCamera, "field 'swapCamera'", ImageButton.class);
        view7f0a0074 = view;
        // Taps go through DebouncingOnClickListener, which ignores rapid repeat clicks before
        // calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.swapCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.capturePicture, "field 'actionButton' and method 'capturePicture'");
        target.actionButton = Utils.castView(view, R.id.capturePicture, "field 'actionButton'", FloatingActionButton.class);
        view7f0a00d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.capturePicture();
            }
        });
        target.acceptPictureButton = Utils.findRequiredViewAsType(source, R.id.acceptPictureButton, "field 'acceptPictureButton'", FloatingActionButton.class);
        target.progressButton = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressButton'", CircularProgressButton.class);
        target.infoButton = Utils.findRequiredViewAsType(source, R.id.infoButton, "field 'infoButton'", ImageButton.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.cameraActivityLayout, "field 'rootView'", ViewGroup.class);
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
        target.cameraActionToolbar = Utils.findRequiredViewAsType(source, R.id.cameraActionToolbar, "field 'cameraActionToolbar'", ViewGroup.class);
        target.createToolbar = Utils.findRequiredViewAsType(source, R.id.createToolbar, "field 'createToolbar'", CreateToolbar.class);
        // The cancel button has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelCamera'");
        view7f0a0098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelCamera();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swapCamera = null;
        target.actionButton = null;
        target.acceptPictureButton = null;
        target.progressButton = null;
        target.infoButton = null;
        target.rootView = null;
        target.cameraView = null;
        target.cameraActionToolbar = null;
        target.createToolbar = null;

        // Detaching the listeners drops their references to the activity.
        view7f0a0074.setOnClickListener(null);
        view7f0a0074 = null;
        view7f0a00d6.setOnClickListener(null);
        view7f0a00d6 = null;
        view7f0a0098.setOnClickListener(null);
        view7f0a0098 = null;
    }
}
