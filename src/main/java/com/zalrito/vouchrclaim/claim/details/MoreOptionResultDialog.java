/*
 * Shows a title-less dialog with a title, a body and a done button. The texts are passed to the
 * constructor and applied in onCreate once the layout is set, and a null or empty text leaves the
 * layout's own text in place. The done button cancels the dialog, so a registered cancel listener
 * runs and the dialog is dismissed.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.BurbankButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;

public class MoreOptionResultDialog extends Dialog {

    private BurbankTextView _titleText;
    private BurbankTextView _bodyText;
    private BurbankButton _done_btn;
    
    private String title;
    private String body;

    public MoreOptionResultDialog(Context context, String title, String body) {
        super(context);
        this.title = title;
        this.body = body;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Window window = getWindow();
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.more_option_result_dialog);
        // A transparent window background, so only the layout's own shape shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        // initUI must run first because populateData writes to the views it looks up.
        initUI();
        populateData();
    }

    private void populateData() {
        if(!TextUtils.isEmpty(title)){
            _titleText.setText(title);
        }
        if(!TextUtils.isEmpty(body)){
            _bodyText.setText(body);
        }
    }

    private void initUI(){
        _titleText = (BurbankTextView) findViewById(R.id.titleText);
        _bodyText = (BurbankTextView) findViewById(R.id.bodyText);
        _done_btn = (BurbankButton) findViewById(R.id.done_btn);
        
        _done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
    }

    private void closeDialog(){
        cancel();
    }
}
