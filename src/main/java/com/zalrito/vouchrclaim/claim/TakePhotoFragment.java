/*
 * Claim step that shows a selfie instruction dialog over a black screen and advances once the
 * camera returns an image. onCreateView keeps the argument bundle and shows the dialog for the
 * voucher whose id it holds. onResume builds a fresh CameraOpsManager that reports back through
 * this fragment's CameraOpsListener methods. Pressing done launches the camera through that
 * manager, and onActivityResult passes the camera's result back to it. onImageReceived adds
 * DATA_TYPE_CLAIM_IMAGE_URI, the key ShareScreenFragment.validateInput looks for.
 */
package com.zalrito.vouchrclaim.claim;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrito.vouchrclaim.claim.engine.ClaimFragmentType;
import com.zalrito.vouchrclaim.claim.selfie.SelfieInstructionDialog;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsListener;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.util.SULogger;

public class TakePhotoFragment extends ClaimFlowFragment implements CameraOpsListener, SelfieInstructionDialog.Listener {

    private Bundle extraClaimData;
    private CameraOpsManager cameraOpsManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        extraClaimData = getArguments();
        View view = new FrameLayout(getContext());
        view.setBackgroundColor(Color.BLACK);

        init((ViewGroup) view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replaced on every resume; the cast requires the host context to be a ClaimActivity.
        cameraOpsManager = new CameraOpsManager((ClaimActivity) getContext());
        cameraOpsManager.setCameraOpsListener(this);
    }

    public void init(ViewGroup view) {
        long zalritoId = ClaimDataBundleFactory.getLong(extraClaimData, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID);
        Voucher voucher = Engine.giftManager().getVoucher(zalritoId);

        SelfieInstructionDialog selfieInstructionDialog = new SelfieInstructionDialog(getContext(), voucher);
        selfieInstructionDialog.setListener(this);

        selfieInstructionDialog.show(view);
    }

    /**
     * Builds a bundle from the current one with the image Uri added and sends it forward.
     */
    @Override
    public void onImageReceived(Uri uri) {
        extraClaimData = ClaimDataBundleFactory.createClaimBundle(extraClaimData)
                .addUri(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_IMAGE_URI, uri)
                .getBundle();

        requestClaimFlowForward(extraClaimData);
    }

    /**
     * GIF and bitmap results are ignored, so only a Uri moves the flow on.
     */
    @Override
    public void onGifReceived(SimpleMedia gif) {}

    @Override
    public void onBitmapReceived(Bitmap bitmap) {}

    @Override
    public void onCancel() {
        SULogger.v("Canceled", "Cancel");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results go to the manager created in onResume, or created here if the result
        // arrives before the first resume.
        if (cameraOpsManager == null) {
            cameraOpsManager = new CameraOpsManager((ClaimActivity) getContext());
            cameraOpsManager.setCameraOpsListener(this);
        }
        cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean canAdvance() {
        return true;
    }

    @Override
    public String getType() {
        return ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_TAKE_PHOTO;
    }

    @Override
    public boolean onDonePressed() {
        cameraOpsManager.launchImageCameraActivity(true);
        return true;
    }
}
