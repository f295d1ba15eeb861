package com.zalrito.vouchrcreate.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcreate.R;

/**
 * Last screen of the create flow, shown once a gift is sent. Done (or back) ends the flow the
 * way it ends when no confirmation is needed: the feed, then the new gift's details.
 */
public class YouDidItActivity extends LoadingBaseActivity {
    private static final String VOUCHER_ID = "YouDidItActivity.VOUCHER_ID";

    private long voucherId;

    public static void startActivity(Context context, long voucherId) {
        Intent intent = new Intent(context, YouDidItActivity.class);
        intent.putExtra(VOUCHER_ID, voucherId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_did_it);
        voucherId = getIntent().getLongExtra(VOUCHER_ID, 0);

        ((TextView) findViewById(R.id.youDidItTitleTextView)).setText(R.string.you_did_it);
        ((TextView) findViewById(R.id.youDidItMessageTextView)).setText(R.string.your_gift_is_sent);
        findViewById(R.id.youDidItDoneButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    @Override
    public void onBackPressed() {
        done();
    }

    /**
     * finishGiftCreate opens the feed and finishes this screen; the details open on top of the
     * feed.
     */
    private void done() {
        Engine.deepLinkManager().finishGiftCreate(voucherId, this);
        Engine.deepLinkManager().openGiftDetails(voucherId, null, this);
    }
}
