package com.zalrito.vouchrcreate.payment.formatter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a fixed prefix, such as "+1", at the start of an EditText. Whatever part of the prefix the
 * user deletes is put back on the next afterTextChanged; the rest of the text is kept after it.
 */
public class IrremovablePrefixTextWatcher implements TextWatcher {

    private final String prefix;
    private final EditText editText;

    public IrremovablePrefixTextWatcher(String prefix, EditText editText) {
        this.prefix = prefix;
        this.editText = editText;
    }

    /**
     * The EditText's current text without the prefix.
     */
    public String stringWithoutPrefix() {
        String text = editText.getText().toString();
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The prefix characters still at the start are matched in order, and the text after them is
     * kept: with prefix "+1", "+ 416" becomes "+1 416", "1 416" becomes "+1 416" and "" becomes
     * "+1". Text that already starts with the prefix is left alone, so the change this makes does
     * not change it again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(prefix)) {
            return;
        }
        int kept = 0;
        for (int i = 0; i < prefix.length() && kept < text.length(); i++) {
            if (text.charAt(kept) == prefix.charAt(i)) {
                kept++;
            }
        }
        s.replace(0, kept, prefix);
    }
}
