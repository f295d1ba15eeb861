/*
 * Screen for editing one text message. The caller passes the starting message, title, hint and
 * footer as extras. The edited text comes back under MESSAGE with RESULT_OK; cancel returns
 * RESULT_CANCELED with no text. A text watcher compares each edit with the starting message and
 * switches the done button image. The done button finishes only when the text differs, while the
 * Enter key finishes in any case.
 */
package com.zalrito.vouchrcreate.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.CreateToolbar;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

public class EditMessageActivity extends LoadingBaseActivity {

  @BindView(R.id.editTextToolbar) protected CreateToolbar toolbar;
  @BindView(R.id._create_secret_msg_comment_textView) protected TextView _footerTextView;
  @BindView(R.id.addMessageEditText) protected EditText _messageEditText;
  @BindView(R.id.done) protected ImageButton _okButton;

  /**
   * Extra keys read from the input bundle; MESSAGE is also the key of the result intent.
   */
  public static final String MESSAGE = "MESSAGE";
  public static final String FOOTER = "FOOTER";
  public static final String TITLE = "TITLE";
  public static final String HINT = "HINT";

  private String _editableMessage;
  private String _footer;
  private String _title;
  private String _hint;
  /**
   * True while the current text differs from the starting message; isDirty updates it on every
   * edit.
   */
  private boolean _isDirty;



  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_message);
    ButterKnife.bind(this);

    final Bundle extras = getIntent().getExtras();
    if (extras != null) {
      _editableMessage = extras.getString(MESSAGE);
      _footer = extras.getString(FOOTER);
      _title = extras.getString(TITLE);
      _hint = extras.getString(HINT);
    }
    _isDirty = false;
    initUI();
    //Set Checker
    changeCheckBtnStatus(_isDirty);
  }

  private boolean isDirty(String changedMsg) {
    // With no starting message, equals(null) is false, so any text counts as changed, even empty
    // text.
    _isDirty = !changedMsg.equals(_editableMessage);
    return _isDirty;
  }

  private void changeCheckBtnStatus(boolean isDirty) {
    if (isDirty) {
      _okButton.setImageResource(R.drawable.btn_done_on);
    } else {
      _okButton.setImageResource(R.drawable.btn_done_off);
    }
  }

  private void initUI() {
    _messageEditText.setTypeface(Util.getBurbankSmallMedium());
    // The text is set before the watcher is added, so loading it does not mark the screen as
    // changed.
    if (_editableMessage != null && !_editableMessage.isEmpty()) {
      _messageEditText.setText(_editableMessage);
    }

    _messageEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        changeCheckBtnStatus(isDirty(s.toString()));
      }
    });

    // Places the cursor after the existing text.
    _messageEditText.setSelection(_messageEditText.getText().length());
    _messageEditText.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter acts, so one press returns the message once; this path
        // skips the changed-text check.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
            (keyCode == KeyEvent.KEYCODE_ENTER)) {
          finishAndReturnMessage();
          return true;
        }
        return false;
      }
    });

    if (_hint != null) {
      // Show hint
      _messageEditText.setHint(_hint);
    }

    if (_title != null) {
      // Set Title
      toolbar.setText(_title);
    }

    if (_footer != null) {
      // Set footer
      _footerTextView.setText(_footer);
    } else
      _footerTextView.setVisibility(View.GONE);
  }

  //**************Events******************************
  @OnClick(R.id.cancel) protected void cancelClicked() {
    Intent returnIntent = new Intent();
    setResult(RESULT_CANCELED, returnIntent);
    finish();
  }

  @OnClick(R.id.done) protected void doneClicked() {
    // Unchanged text leaves the screen open; e.g. editing "Hi" to "Hi!" and back to "Hi" makes
    // Done do nothing.
    if (_isDirty) {
      finishAndReturnMessage();
    }
  }

  private void finishAndReturnMessage() {
    Intent returnIntent = new Intent();
    returnIntent.putExtra(MESSAGE, _messageEditText.getText().toString());
    setResult(RESULT_OK, returnIntent);
    finish();
  }
}
