// Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview, not served): a white bar with
// one EditText, hinted "Search" as the library's is, hidden (GONE) until opened. Clicking the menu item
// given to setMenuItem opens it (while the view is enabled) and focuses the text; each text change goes
// to the OnQueryTextListener's onQueryTextChange, and the keyboard's action / enter key to
// onQueryTextSubmit. closeSearch() clears the text (reported as a change to "") and hides the bar.
// setEnabled also enables the EditText.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final EditText searchText;
    private OnQueryTextListener onQueryTextListener;
    private boolean searchOpen;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setHint("Search");
        searchText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextSubmit(v.getText().toString());
                }
                return true;
            }
        });
        setVisibility(GONE);
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (isEnabled()) {
                    showSearch();
                }
                return true;
            }
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.onQueryTextListener = listener;
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchOpen = false;
        searchText.setText("");
        searchText.clearFocus();
        setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        searchText.setEnabled(enabled);
    }

    private void showSearch() {
        if (searchOpen) {
            return;
        }
        searchOpen = true;
        setVisibility(VISIBLE);
        searchText.requestFocus();
    }
}
