/*
 * Lets the user edit a gift title and hands it back to the calling activity as a result. onCreate
 * binds the views, reads any starting title from the GIFT_TITLE extra and calls initUI, which
 * pre-fills the field and wires its listeners. The Enter key and the add button both finish with
 * RESULT_OK and the text, while cancel finishes with RESULT_CANCELED. The clear button is visible
 * only while the field holds text.
 */
package com.zalrito.vouchrcreate.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

public class TitleInputActivity extends LoadingBaseActivity  {

    public static final String GIFT_TITLE_KEY = "GIFT_TITLE";

    @BindView(R.id.addTitleEditText)
    protected EditText addTitleEditText;

    @BindView(R.id.addButton)
    protected BottomBarButton okButton;

    @BindView(R.id.cancelButton)
    protected BottomBarButton cancelbutton;

    @BindView(R.id.textClearBtn)
    protected Button textClearBtn;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_title_input);

        ButterKnife.bind(this);


        // Without extras, title stays null; setText(null) then shows an empty field and the clear
        // button starts hidden.
        Bundle ext = getIntent().getExtras();
        if (ext != null) {
            title = ext.getString(GIFT_TITLE_KEY);
        }

        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is reported each time it becomes visible again, not
        // only on creation.
        Engine.analyticsManager().trackScreen(this, "Create_Title");
    }

    private void changeCheckBtnStatus(boolean visible) {
        if (visible) {
            textClearBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's layout space, so nothing shifts when it toggles.
            textClearBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void initUI() {
        addTitleEditText.setTypeface(Util.getDefaultFontMedium(), Typeface.BOLD);

        addTitleEditText.setText(title);
        // Must follow setText so the cursor lands after the pre-filled text, e.g. at offset 5 for
        // "Happy".
        addTitleEditText.setSelection(addTitleEditText.getText().length());
        // The listener is added after the initial setText, so that first fill never reaches it,
        // and the last step of initUI sets the starting visibility instead.
        addTitleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeCheckBtnStatus(!TextUtils.isEmpty(s.toString()));
            }
        });

       addTitleEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean keyDispath = false;
                // Only the ACTION_DOWN of Enter finishes, so the key's down and up events cannot
                // trigger it twice, and returning true consumes the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER){
                    finishAndReturnTitle();
                    keyDispath = true;
                }
                return keyDispath;
            }
        });

      okButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              finishAndReturnTitle();
          }
      });

      cancelbutton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent returnIntent = new Intent();
              setResult(Activity.RESULT_CANCELED, returnIntent);
              finish();
          }
      });

        textClearBtn = (Button)findViewById(R.id.textClearBtn);
        textClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which hides this button.
                addTitleEditText.setText("");
            }
        });

        changeCheckBtnStatus(!TextUtils.isEmpty(title));
    }

    private void finishAndReturnTitle() {
        Intent returnIntent = new Intent();
        // The result extra key is "title", not GIFT_TITLE_KEY, so callers must read it under
        // "title".
        returnIntent.putExtra("title", addTitleEditText.getText().toString());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

}
