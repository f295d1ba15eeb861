/*
 * Shows the captured selfie with a row of share buttons and a privacy note. When the done button
 * is pressed, it uploads the selfie as JPEG bytes together with the claim data to claim the
 * voucher. onCreateView reads the argument bundle into _extraClaimData, looks up the voucher by
 * its id and gives the selfie Uri to each share button; done later reads the same bundle again for
 * the upload parameters. isUploading is raised before the claim call and lowered in both onError
 * and onNext. If the voucher was already claimed before the upload, success finishes the activity
 * instead of moving the flow forward.
 */
package com.zalrito.vouchrclaim.claim;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.engine.ClaimFragmentType;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.AnimationUtil;
import com.zalrito.vouchrcommon.util.SULogger;

import java.io.IOException;

import rx.Subscriber;

public class ShareScreenFragment extends ClaimFlowFragment {
    @BindView(R.id.selfieImage)
    protected ImageView selfieImage;

    @BindView(R.id.selfieShareToolbar)
    protected ViewGroup selfieShareToolbar;

    @BindView(R.id.privacyLayout)
    protected ViewGroup privacyLayout;

    @BindView(R.id.privacyImageView)
    protected ImageView privacyImageView;

    @BindView(R.id.privacyTextView)
    protected TextView privacyTextView;

    /**
     * Argument bundle read by both validateInput and done, so it must be set in onCreateView
     * before the done button can do anything.
     */
    private Bundle _extraClaimData;
    /**
     * When true, a press of done only hides the keyboard instead of uploading.
     */
    private boolean isKeyboardVisible;
    /**
     * True from just before the claim request is sent until onError or onNext runs; reported
     * through isUploading().
     */
    private boolean isUploading;
    /**
     * Captured in done before the request, so onNext branches on the voucher's claimed state at
     * send time, not on the voucher the request returns.
     */
    private boolean isPreviouslyClaimed = false;

    /**
     * Looked up by the id in the arguments and may be null, in which case no privacy note is set
     * and the previously-claimed check is skipped.
     */
    private Voucher voucher;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each newly created view starts in the not-uploading state.
        isUploading = false;
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.fragment_share_screen, container, false);

        // Must run before any of the @BindView fields are used; the fields are filled through
        // ShareScreenFragment_ViewBinding.
        ButterKnife.bind(this, v);
        _extraClaimData = getArguments();

        long zalritoId = ClaimDataBundleFactory.getLong(_extraClaimData, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID);
        setVoucher(zalritoId);

        Uri imageUri = ClaimDataBundleFactory.getUri(_extraClaimData, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_SELFIE_IMAGE);

        // The defaults describe the friends case; they stay in place for FRIENDS without a promo
        // and for any privacy value that matches neither branch.
        if(voucher != null){
            String privacyDescription = getString(R.string.any_zalrito_friend_can_see_your_photo);
            int privacyIcon = R.drawable.privacy_friends;

            // A null privacy leaves privacyLayout at whatever visibility the layout file gives it.
            if(voucher.getPrivacy() != null) {

                switch (voucher.getPrivacy()) {
                    case PRIVATE:
                        privacyDescription = getString(R.string.only_you_and_x_can_see_your_photo, voucher.getCreator().getShortUsername());

                        // A to-field in the ZALRITO_MODE realm replaces the private text that
                        // names the creator.
                        if(voucher.getToField() != null && voucher.getToField().getRealm().equals(Realm.ZALRITO_MODE)){
                            privacyDescription = getString(R.string.only_the_participants_in_the_race_can_see_your_photo);
                        }

                        privacyIcon = R.drawable.privacy_private;
                        break;
                    case FRIENDS:
                        // Sponsored and reward promos use the creator's first name. Otherwise the
                        // first payment-merchant entry's name wins over the merchant's own name: a
                        // list [A, B] yields A, and an empty or null list falls back to getName().
                        // A promo with no merchant keeps the empty name.
                        String merchantName = "";
                        if (voucher.getPromo() != null) {
                            if(voucher.getPromo().getPromoType().equals(Promo.PromoType.PROMO_TYPE_SPONSORED) || voucher.getPromo().getPromoType().equals(Promo.PromoType.REWARD)) {
                                merchantName= voucher.getCreator().getFirstName();
                            } else if(voucher.getPromo().getMerchant() != null) {
                                if(voucher.getPromo().getMerchant().getPaymentMerchantInfoList() != null && voucher.getPromo().getMerchant().getPaymentMerchantInfoList().size() > 0){
                                    merchantName= voucher.getPromo().getMerchant().getPaymentMerchantInfoList().get(0).getName();
                                } else {
                                    merchantName= voucher.getPromo().getMerchant().getName();
                                }
                            }

                            privacyDescription = getString(R.string.x_and_zalrito_friends_can_see_your_photo,
                                    merchantName);
                        }
                        break;
                }

                // Reached only when a voucher with a non-null privacy exists.
                privacyLayout.setVisibility(View.VISIBLE);

                privacyImageView.setImageResource(privacyIcon);
                privacyTextView.setText(privacyDescription);
            }
        }


        // Every child of the toolbar is cast to SocialMediaShareButton, so any other view placed
        // in it throws ClassCastException here.
        for (int i = 0; i < selfieShareToolbar.getChildCount(); i++) {
            SocialMediaShareButton button = (SocialMediaShareButton) selfieShareToolbar.getChildAt(i);

            button.setImageUri(imageUri);
            button.setOnTouchListener(new SpringTouchListener());
        }

        AnimationUtil.animateViewEntrance(selfieShareToolbar, 300, 100);
        selfieImage.setImageURI(imageUri);

        return v;
    }

    /**
     * Shows a toast only when the fragment is attached and SULogger logging is on. A detached
     * fragment logs an error instead and never calls getActivity().
     */
    private void showToast(String message, int length) {
        if (isAdded()) {
            if (SULogger.isLogEnabled())
                Toast.makeText(getActivity(), message, length).show();
        }
        else
            SULogger.e("showToast", " not added");
    }

    /**
     * The step is ready only when the bundle carries DATA_TYPE_CLAIM_IMAGE_URI, which
     * TakePhotoFragment adds in onImageReceived; the upload itself reads
     * DATA_TYPE_CLAIM_SELFIE_IMAGE.
     */
    private boolean validateInput() {
        return _extraClaimData.containsKey(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_IMAGE_URI.getTypeString());
    }

    @Override
    public boolean canAdvance() {
        return validateInput();
    }

    @Override
    public String getType() {
        return ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_SHARE;
    }

    /**
     * hideSoftInputFromWindow needs a window token, so a new View is used when nothing has focus.
     * The fragment must be attached, since getActivity() is dereferenced.
     */
    public void closeKeyBoard(){
        View view = getActivity().getCurrentFocus();

        if (view == null){
            view = new View(getActivity());
        }

        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        isKeyboardVisible = false;
    }

    public boolean isUploading(){return isUploading;}

    /**
     * If the keyboard is marked visible, the press only closes it. Otherwise, when validateInput
     * passes, it shows the loading overlay, turns the selfie into JPEG bytes and sends claimGift.
     * When input is missing, nothing happens.
     */
    @OnClick(R.id.thankYouDoneButton)
    protected void done() {
        if(isKeyboardVisible){
            closeKeyBoard();
        } else if (validateInput()) {
            getParentActivity().showLoadingActivityOnTop();

            // Stays null if reading the bitmap throws or returns null; the claim is still sent,
            // with null bytes.
            byte[] bytes = null;

            Uri imageUri = ClaimDataBundleFactory.getUri(_extraClaimData,ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_SELFIE_IMAGE);

            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);

                if (bitmap != null) {
                    bytes = CameraOpsManager.getJPEGBytesFromBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Set after the decode and before subscribing, so isUploading() is true for the whole
            // request.
            isUploading = true;

            if(voucher != null && voucher.isClaimed()){
                isPreviouslyClaimed = true;
            }

            long zalritoId = ClaimDataBundleFactory.getLong(_extraClaimData,ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID);
            String thankYouComment = ClaimDataBundleFactory.getString(_extraClaimData, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_THANK_YOU_MSG);
            double lat = ClaimDataBundleFactory.getDouble(_extraClaimData,ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_LAT);
            double lon = ClaimDataBundleFactory.getDouble(_extraClaimData,ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_LON);

            // Only onNext and onError do work. Both lower isUploading first, then skip all UI
            // steps when getParentActivity() is null.
            new ClaimControllerReal().claimGift(bytes,zalritoId,thankYouComment,lat,lon)
                    .subscribe(new Subscriber<Voucher>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            isUploading = false;
                            if(getParentActivity() != null) {
                                getParentActivity().dismissLoadingActivityOnTop();
                                showToast(getContext().getString(R.string.claim_failed), Toast.LENGTH_SHORT);

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                // Only the engine's own Error type with a message gets that
                                // message appended under an "Issue" heading; any other throwable
                                // gets the generic text.
                                if (e instanceof com.zalrito.vouchrcommon.engine.obj.error.Error && e.getMessage() != null) {
                                    builder.setMessage(Engine.getAppContext().getString(R.string.we_could_not_complete_your_request) + "\n\nIssue\n\n" + e.getMessage());
                                } else {
                                    builder.setMessage(Engine.getAppContext().getString(R.string.uh_oh_something_went_wrong));
                                }

                                builder.setTitle(R.string.error_claiming_gift);

                                builder.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Dismissing the error dialog ends the whole activity, so
                                        // a failed claim leaves the flow.
                                        getActivity().finish();
                                    }
                                });

                                builder.create().show();
                            }
                        }

                        @Override
                        public void onNext(Voucher voucher) {
                            isUploading = false;
                            if(getParentActivity() != null){
                                getParentActivity().dismissLoadingActivityOnTop();

                                // A voucher claimed before this upload returns success to the
                                // caller at once; a first claim moves the flow on with the same
                                // argument bundle.
                                if (isPreviouslyClaimed) {
                                    ((ClaimActivity) getActivity()).returnSuccessAndFinish();
                                }else{
                                    requestClaimFlowForward(_extraClaimData);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Leaves voucher null when the gift manager has no entry for the id; onCreateView and done
     * both check for that.
     */
    private void setVoucher(long zalritoId) {
        voucher = Engine.giftManager().getVoucher(zalritoId);
    }
}
