/*
 * Untitled dialog that lists error messages one per line and closes on its done button; the whole
 * view is built in the constructor.
 */
package com.zalrito.vouchrcreate.create;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalrito.vouchrcreate.R;

import java.util.ArrayList;

public class ErrorDialog extends Dialog {
    private Button _doneBtn;
    private ArrayList<String> errorList;
    private TextView errorListTextView;

    public ErrorDialog(Context context, ArrayList<String> errorList) {
        super(context);
        this.errorList = errorList;
        // The no-title feature must be requested before setContentView, which Android enforces.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.error_info_dialog);
        errorListTextView = (TextView) findViewById(R.id.errorListTextView);
        errorListTextView.setText(getErrorList());

        _doneBtn = (Button) findViewById(R.id._doneBtn);
        _doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
    }

    private String getErrorList() {
        // Appends a line break after each message, so ["a", "b"] gives "a", newline, "b", newline,
        // and an empty list gives empty text.
        String returnValue = "";
        for (int i = 0; i < errorList.size(); i++) {
            returnValue += errorList.get(i);
            returnValue += "\n";
        }
        return returnValue;
    }
}
