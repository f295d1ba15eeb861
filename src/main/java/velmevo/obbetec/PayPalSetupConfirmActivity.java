/*
 * Shows a confirmation screen with a styled title, message and done button. Pressing done opens
 * ConfirmActivity and hands it the request URI this screen received in its launch intent, under
 * the same extra key.
 */
package velmevo.obbetec;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.create.ConfirmActivity;

public class PayPalSetupConfirmActivity extends ZalritoActivity {
    private TextView mTitleTextView;
    private TextView mPaypalMessageTextView;
    private Button mDoneButton;
    private String requestURI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pal_setup_confirm);
        getSupportActionBar().hide();
        initUI();

        Bundle bundle = getIntent().getExtras();
        // Read after initUI; the URI is only used when done is clicked, which comes after onCreate
        // has set it.
        requestURI = bundle.getString("ZalritoCreateRequest.requestURI");
    }

    private void initUI() {
        mTitleTextView = (TextView) findViewById(R.id.titleTextView);
        // All three views share the same typeface from Util.
        mTitleTextView.setTypeface(Util.getBurbankBigRegularBold());

        mPaypalMessageTextView = (TextView) findViewById(R.id.paypalMessageTextView);
        mPaypalMessageTextView.setTypeface(Util.getBurbankBigRegularBold());

        mDoneButton = (Button) findViewById(R.id.doneButton);
        mDoneButton.setTypeface(Util.getBurbankBigRegularBold());
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchConfirmActivity();
            }
        });
    }

    private void launchConfirmActivity() {
        Intent confirmIntent = new Intent(this, ConfirmActivity.class);
        // Uses the same key that onCreate reads, so ConfirmActivity gets the URI unchanged, or
        // null if none was passed.
        confirmIntent.putExtra("ZalritoCreateRequest.requestURI", requestURI);
        // This screen is not finished, so it stays on the back stack behind ConfirmActivity.
        startActivity(confirmIntent);
    }

}
