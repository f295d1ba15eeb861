package com.zalrito.vouchrcommon.ui.imagesearch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;

/**
 * Wrapping paper page that lets the user pick a photo of their own. The gallery is opened through
 * the CameraOpsManager of the hosting screen, so the picked image comes back to that screen's
 * CameraOpsListener. Create it through IntentBuilder.build() and set the manager before the button
 * can be tapped.
 */
public class UploadWrappingPaperFragment extends Fragment {

    @BindView(R.id.uploadButton)
    protected TextView uploadButton;

    private CameraOpsManager cameraOpsManager;

    public static IntentBuilder newInstance() {
        return new IntentBuilder();
    }

    public void setCameraOpsManager(CameraOpsManager cameraOpsManager) {
        this.cameraOpsManager = cameraOpsManager;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_wrapping_paper, container, false);
        ButterKnife.bind(this, view);
        uploadButton.setText(R.string.choose_existing);
        return view;
    }

    @OnClick(R.id.uploadButton)
    protected void openGallery() {
        if (cameraOpsManager != null) {
            cameraOpsManager.launchImageGalleryActivity();
        }
    }

    public static class IntentBuilder {
        public UploadWrappingPaperFragment build() {
            return new UploadWrappingPaperFragment();
        }
    }
}
