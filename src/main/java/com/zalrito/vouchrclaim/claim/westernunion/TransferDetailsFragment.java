/*
 * A Fragment shown for one zalrito, created through newInstance, which puts the id into the
 * arguments. onCreate reads the id and builds a ZalritoDetailController. onCreateView then binds
 * the views and subscribes to the controller's voucher and transaction-status streams, with
 * results delivered on the main thread. The voucher fills the amount text, and the status decides
 * whether the error panel or the MTCN is shown. Arguments must be present before onCreateView,
 * because it uses detailController, which only onCreate sets.
 */
package com.zalrito.vouchrclaim.claim.westernunion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivityLocation;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailController;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.server.westernunion.models.TransactionStatusResponse;
import com.zalrito.vouchrcommon.util.CurrencyUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows the amount and transfer status for one zalrito, with an error panel for failed requests
 * and statuses that are not available.
 */
public class TransferDetailsFragment extends Fragment {

    /**
     * Stays at -1 when the fragment has no arguments; otherwise it holds the id passed to
     * newInstance.
     */
    private long zalritoId = -1;

    /**
     * The Bundle key used both to write and to read the id.
     */
    private static String ZALRITO_ID = "ZALRITO_ID";

    ZalritoDetailController detailController;

    @BindView(R.id.transferLayout)
    LinearLayout transferLayout;

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.errorImage)
    ImageView errorImage;

    @BindView(R.id.errorTitle)
    TextView errorTitle;

    @BindView(R.id.errorBody)
    TextView errorBody;

    @BindView(R.id.headerImageView)
    ImageView headerImageView;

    @BindView(R.id.amountTextView)
    TextView amountTextView;

    @BindView(R.id.mtcnTrackingNumber)
    TextView mtcnTrackingNumber;

    /**
     * Putting the id into the arguments means it comes back in onCreate, including after the
     * system recreates the fragment; for example, newInstance(42) leads to zalritoId = 42.
     */
    public static TransferDetailsFragment newInstance(long zalritoId) {
        TransferDetailsFragment fragment = new TransferDetailsFragment();
        Bundle args = new Bundle();
        args.putLong(ZALRITO_ID, zalritoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.zalritoId = getArguments().getLong(ZALRITO_ID);

            this.detailController = new ZalritoDetailController(zalritoId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_details, container, false);
        // Binding must happen before the subscriptions, because their callbacks write to the bound
        // views.
        ButterKnife.bind(this, view);

        // observeOn moves the callbacks to the main thread, since they update views.
        detailController.getZalrito().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Voucher>() {
            @Override
            public void onCompleted() {
            }

            // A failure while loading the voucher is ignored, so the amount text keeps whatever
            // the layout shows.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Voucher voucher) {
                updateZalrito(voucher);
            }
        });

        detailController.getTransactionStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TransactionStatusResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the status request shows the generic error panel, with fixed
                // strings in place of server text.
                errorLayout.setVisibility(LinearLayout.VISIBLE);
                errorImage.setImageResource(R.drawable.icon_error);
                errorTitle.setText(R.string.error);
                errorBody.setText(R.string.uh_oh_something_went_wrong);
            }

            @Override
            public void onNext(TransactionStatusResponse transactionDetailsResponse) {
                // Three outcomes: UNKNOWN and REMOVED show the error icon, HOLD shows a timer
                // icon, and both of those use the server's status label and message. AVAILABLE
                // hides the panel. A status not listed here leaves the views unchanged.
                switch (transactionDetailsResponse.getTransactionStatus()) {
                    // Falls through to share the REMOVED branch.
                    case UNKNOWN:
                    case REMOVED: {
                        errorLayout.setVisibility(LinearLayout.VISIBLE);
                        errorImage.setImageResource(R.drawable.icon_error);
                        errorTitle.setText(transactionDetailsResponse.getStatusDetails().getStatusLabel());
                        errorBody.setText(transactionDetailsResponse.getStatusDetails().getMessage());
                        break;
                    }

                    case HOLD: {
                        errorLayout.setVisibility(LinearLayout.VISIBLE);
                        errorImage.setImageResource(R.drawable.icon_timer);
                        errorTitle.setText(transactionDetailsResponse.getStatusDetails().getStatusLabel());
                        errorBody.setText(transactionDetailsResponse.getStatusDetails().getMessage());
                        break;
                    }

                    case AVAILABLE: {
                        errorLayout.setVisibility(LinearLayout.GONE);
                        // AVAILABLE is the only branch that fills the tracking number.
                        mtcnTrackingNumber.setText(transactionDetailsResponse.getMoneyTransferControl().getMtcn());
                        break;
                    }
                }
            }
        });

        return view;
    }

    /**
     * Opens the locations screen for this same zalrito id.
     */
    @OnClick(R.id.showLocationsButton)
    public void showLocationsPressed() {
        // Starts the location screen with the same id this fragment loaded, which is -1 if no
        // arguments were given.
        ZalritoDetailActivityLocation.IntentBuilder.init()
                .setZalritoId(zalritoId)
                .start(getActivity());
    }

    private void updateZalrito(Voucher voucher) {
        populateBalance(voucher.getCurrency(), voucher.getAmount());
    }

    private void populateBalance(String currency, double balance) {

        String balanceSb = CurrencyUtil.formatCurrency(currency, balance, true, false);

        // The currency code is added after a space, so for currency "USD" the text ends in " USD"
        // after the formatted amount.
        amountTextView.setText(balanceSb + " " + currency);


    }
}
