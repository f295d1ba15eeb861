/*
 * A claim-flow step in which the user decorates a captured photo in a DoodleView and then sends
 * the exported result forward. onCreateView binds the views and calls init. init reads the launch
 * arguments (filter index, mirror flag, source image URI) into fields, and onViewCreated later
 * reads the same arguments to load the voucher's filters, so init must run first. A help overlay
 * stays on screen until drawing, a mode or colour change, Done or a tap hides it, and that choice
 * is persisted. Done asks the toolbar to export, and the file comes back through fileReady, which
 * enables canAdvance and forwards the claim data.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimDataBundleFactory;
import com.zalrito.vouchrclaim.claim.ClaimFlowFragment;
import com.zalrito.vouchrclaim.claim.engine.ClaimFragmentType;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.recieve.selfie.SelfieFilterManager;
import com.zalrito.vouchrcommon.ui.components.CreateToolbar;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.io.File;
import java.util.List;

import me.obbetec.doodle.DoodleViewListener;
import me.obbetec.doodle.views.DoodleView;

import rx.functions.Action1;

public class SelfieFragment extends ClaimFlowFragment implements SelfieListener {

    @BindView(R.id.doodleView)
    protected DoodleView doodleView;

    @BindView(R.id.selfieToolbar)
    protected SelfieToolbar selfieActionToolbar;

    @BindView(R.id.toolbar)
    protected CreateToolbar toolbar;

    @BindView(R.id.selfieWrapperView)
    protected View selfieWrapper;

    @BindView(R.id.overLayImage)
    protected ImageView overlayImageView;

    @BindView(R.id.overlayHelpButton)
    protected ImageButton overlayHelpButton;

    /**
     * Stays null until fileReady runs, so canAdvance reports false until an export has finished.
     */
    private File imageFile;

    /**
     * Position in the filter list to select once the filters load; it comes from the FILTER_INDEX
     * argument.
     */
    private int filterIndex;

    /**
     * Starts as the fragment's arguments and is replaced in fileReady by a bundle that also
     * carries the selfie image URI.
     */
    private Bundle _extraClaimData;

    /**
     * Persistence key that records whether the help overlay should appear automatically; it
     * defaults to true when nothing has been saved.
     */
    private final String OVERLAY_SHOW = "OVERLAY_SHOW";

    private boolean mirrorImage = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View selfieView = inflater.inflate(R.layout.activity_selfie, container, false);
        ButterKnife.bind(this, selfieView);

        // Adds the status bar height to the top padding so the toolbar content sits below the
        // status bar.
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop()+ ViewUtil.getStatusBarHeight(getContext()) ,
            toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        boolean shouldShowOverlay = Engine.persistManager().getBoolean(OVERLAY_SHOW, true);

        // When the stored flag is false, nothing is changed here, so the overlay keeps whatever
        // visibility the layout gives it.
        if (shouldShowOverlay) {
            overlayImageView.setVisibility(View.VISIBLE);
        }
        init();

        return selfieView;
    }

    @OnClick(R.id.overLayImage)
    protected void hideOverlay() {
        // After the fade, the end action restores alpha to 1 and sets the view GONE, so a later
        // showOverlay displays it fully opaque. The false flag is saved on every call, even when
        // the overlay is already hidden.
        overlayImageView.animate()
            .alpha(0f)
            .withEndAction(new Runnable() {
                @Override
                public void run() {
                    overlayImageView.setAlpha(1f);
                    overlayImageView.setVisibility(View.GONE);

                }
            })
            .start();
        Engine.persistManager().saveBoolean(OVERLAY_SHOW, false);
    }

    @OnClick(R.id.overlayHelpButton)
    protected void showOverlay() {
        // Works as a toggle. Showing the overlay again does not write true back, so it will not
        // reappear automatically the next time the view is created.
        if (overlayImageView.getVisibility() == View.VISIBLE) {
            hideOverlay();
        } else {
            overlayImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        doodleView.addDoodleViewListener(new DoodleViewListener() {
            @Override
            public void startedDrawing() {
                hideOverlay();
            }

            @Override
            public void onColorChanged(int color) {
                hideOverlay();
            }

            @Override
            public void onFilterCountChanged(int count) {

            }

            @Override
            public void exportedBitmapComplete(Bitmap bitmap) {

            }

            @Override
            public void modeChanged(DoodleView.Mode mode) {
                displayHelpIcon(mode);
                hideOverlay();
            }

            // While the text dialog is open, Done and Cancel are hidden so that neither can export
            // or leave mid-edit.
            @Override
            public void textDialogChanged(boolean showing) {
                toolbar.showDone(!showing);
                toolbar.showCancel(!showing);
            }
        });

        final SelfieFilterManager filterManager = new SelfieFilterManager();
        // Relies on _extraClaimData, which init sets during onCreateView. Running this before init
        // would look up the id in a null bundle.
        final long zalritoId = ClaimDataBundleFactory.getLong(_extraClaimData,
                ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID);
        final Voucher voucher = Engine.giftManager().getVoucher(zalritoId);
        filterManager.getSelfies(voucher).subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> filters) {
                doodleView.setFilters(filters);
                // Must follow setFilters so that the index points into the list just supplied. For
                // example, index 2 selects the third filter returned for this voucher.
                doodleView.setCurrentFilter(filterIndex);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure only the stack trace is printed, and the doodle view is left without
                // filters.
                throwable.printStackTrace();
            }
        });
    }

    private void displayHelpIcon(DoodleView.Mode mode) {
        // Mode NONE fades the help button in to full alpha and shows it. Every other mode fades it
        // out and removes it from layout.
        if (mode.equals(DoodleView.Mode.NONE)) {
            overlayHelpButton.animate()
                .alpha(1f)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        overlayHelpButton.setVisibility(View.VISIBLE);
                    }
                })
                .start();
        } else {
            overlayHelpButton.animate()
                .alpha(0f)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        overlayHelpButton.setVisibility(View.GONE);
                    }
                })
                .start();
        }
    }


    private void init() {

        _extraClaimData = getArguments();

        filterIndex = ClaimDataBundleFactory.getInt(_extraClaimData, ClaimDataBundleFactory.ClaimDataType.FILTER_INDEX);
        mirrorImage = ClaimDataBundleFactory.getBoolean(_extraClaimData,
                ClaimDataBundleFactory.ClaimDataType.MIRROR_IMAGE);

        // Registers this fragment as the toolbar's SelfieListener, which is the route by which
        // fileReady receives the exported file.
        selfieActionToolbar.setDoodleView(doodleView);
        selfieActionToolbar.setSelfieListener(this);

        toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.zalrito_darkBlue));

        final Uri imageUri = ClaimDataBundleFactory.getUri(_extraClaimData,
                ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_IMAGE_URI);
        // Without an image URI the doodle view gets no source image. The mirror flag tells it
        // whether to flip the picture.
        if (imageUri != null) {
            doodleView.setImagePath(imageUri.getPath(), mirrorImage);
        }
    }

    @OnClick(R.id.done)
    protected void onDone() {
        // The export result arrives later through fileReady, not as a return value.
        selfieActionToolbar.exportImage();
        hideOverlay();
    }

    @OnClick(R.id.cancel)
    protected void onCancel() {
        getActivity().onBackPressed();
    }

    @Override
    public boolean requestClaimFlowBack() {
        // When the toolbar consumes the back press, false stops the claim flow from stepping back.
        // The null check covers a call made while the views are not bound.
        if (selfieActionToolbar != null && selfieActionToolbar.handleBackPressed()) {
            return false;
        }
        return super.requestClaimFlowBack();
    }

    @Override
    public FragmentTransaction modifyTransition(FragmentTransaction transition) {
        // Shared-element transitions need API 21, so older devices use the transaction unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            transition.addSharedElement(doodleView, doodleView.getTransitionName());
        }
        return transition;
    }

    @Override
    public boolean canAdvance() {
        return imageFile != null;
    }

    @Override
    public String getType() {
        return ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_SELFIE;
    }

    @Override
    public void fileReady(File file) {
        imageFile = file;
        // Adds the selfie image URI to the existing claim data through the factory's builder. For
        // example, arguments holding the voucher id, filter index and source image URI are
        // forwarded with all of those plus DATA_TYPE_CLAIM_SELFIE_IMAGE.
        this._extraClaimData = ClaimDataBundleFactory.createClaimBundle(_extraClaimData)
                .addUri(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_SELFIE_IMAGE, Uri.fromFile(imageFile))
                .getBundle();
        requestClaimFlowForward(_extraClaimData);
    }

}
