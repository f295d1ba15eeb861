package com.zalrito.vouchrcreate.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

/**
 * Headless fragment that runs one card.io scan for a view, which cannot receive activity results
 * itself. It is added to the activity, starts the scanner, hands the result to the listener and
 * removes itself.
 */
public class CardIORequestFragment extends Fragment {
    private static final String TAG = CardIORequestFragment.class.getSimpleName();
    private static final int REQUEST_CARD_IO_SCAN = 4512;

    public interface CardIoResponseListener {
        /**
         * card is null when the scan was canceled or gave no card.
         */
        void onCardIoResponse(CreditCard card);
    }

    private CardIoResponseListener listener;

    public static void requestScan(LoadingBaseActivity activity, CardIoResponseListener listener) {
        CardIORequestFragment fragment = new CardIORequestFragment();
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across a configuration change, so the listener is still there for the result.
        setRetainInstance(true);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(getActivity(), CardIOActivity.class), REQUEST_CARD_IO_SCAN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CARD_IO_SCAN) {
            return;
        }
        CreditCard card = null;
        if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            card = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
        }
        if (listener != null) {
            listener.onCardIoResponse(card);
        }
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
