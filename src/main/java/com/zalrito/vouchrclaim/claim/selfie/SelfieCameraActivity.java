package com.zalrito.vouchrclaim.claim.selfie;

import com.zalrito.vouchrclaim.claim.ClaimDataBundleFactory;
import com.zalrito.vouchrcommon.camera.CameraActivity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

public class SelfieCameraActivity extends CameraActivity {

    /**
     * Looks up the voucher for the zalrito id in the launch extras and lays its photo
     * instructions over this screen; a null voucher leaves the layout defaults.
     */
    protected void showInstructions() {
        final long zalritoId = ClaimDataBundleFactory.getLong(getIntent().getExtras(),
                ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID);
        final Voucher voucher = Engine.giftManager().getVoucher(zalritoId);
        final SelfieInstructionDialog selfieInstructionDialog = new SelfieInstructionDialog(this, voucher);
        selfieInstructionDialog.show();
    }
}
