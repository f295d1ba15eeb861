package velmevo.obbetec.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.obj.UserNetwork;

/**
 * One row of the email settings list. It is the root of the email_cell layout: the address, and
 * below it a note while the address still waits for its confirmation.
 */
public class EmailCell extends LinearLayout {

    private TextView emailTextView;
    private TextView statusTextView;

    public EmailCell(Context context) {
        super(context);
    }

    public EmailCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmailCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        emailTextView = (TextView) findViewById(R.id.emailCellTextView);
        statusTextView = (TextView) findViewById(R.id.emailCellStatusTextView);
    }

    /**
     * The address is the network's external id. Only a VERIFYING address shows the pending note.
     */
    public void setData(UserNetwork email) {
        emailTextView.setText(email.getExternalUserId());
        if (UserNetwork.VERIFYING.equals(email.getStatus())) {
            statusTextView.setText(R.string.pending_check_your_email_to_confirm_this_address);
            statusTextView.setVisibility(View.VISIBLE);
        } else {
            statusTextView.setVisibility(View.GONE);
        }
    }
}
