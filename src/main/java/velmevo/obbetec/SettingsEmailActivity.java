/*
 * Shows the signed-in user's primary email and a list of their other addresses, and lets the user
 * add an address, delete one or make one primary. Each change goes through an asynchronous
 * Engine.userManager() call behind a loading overlay. On success, init() rebuilds the screen from
 * the profile held by the user manager; onStart first requests a fresh profile. The list adapter
 * reads the shared _emails field, which getData() fills with the profile's addresses minus the
 * primary one, so every list and context-menu position refers to that trimmed list. Tapping a row
 * while signed in opens its context menu; otherwise it starts LoginActivity.
 */
package velmevo.obbetec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.UserNetwork;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.util.SULogger;

import java.lang.ref.WeakReference;
import java.util.List;

import velmevo.obbetec.ui.components.EmailCell;

public class SettingsEmailActivity extends ZalritoActivity {
    /**
     * Request code passed with the LoginActivity intent when a user who is not signed in taps a
     * row.
     */
    private static final int REQUEST_FB_LOGIN = 1;

    private BurbankTextView _primaryEmail;
    private ListView _tableView;
    private EditText _newEmail;
    /**
     * Rows shown in the list; assigned by getData() and read directly by TableAdapter, null until
     * the first profile load.
     */
    private List<UserNetwork> _emails;
    /**
     * Weak handle to this activity, used as the Context for a toast and the login intent built
     * inside callbacks.
     */
    private WeakReference<SettingsEmailActivity> _weakThis;
    private TableAdapter _tableDelegate = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _weakThis = new WeakReference<SettingsEmailActivity>(this);
        setContentView(R.layout.activity_setting_email);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Find Views
        _primaryEmail = (BurbankTextView) findViewById(R.id.setting_email_email);
        _tableView = (ListView) findViewById(R.id.setting_email_list);
        _newEmail = (EditText) findViewById(R.id.setting_email_new_email);

         // Enable Context Menus
        _tableDelegate = new TableAdapter(this);
        _tableView.setAdapter(_tableDelegate);
        // Registering lets both long presses and row taps (via showContextMenuForChild) open the
        // email_options menu.
        registerForContextMenu(_tableView);
    }

     @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // The action bar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.email_options, menu);

        // menuInfo comes from the registered ListView, so it carries the adapter position of the
        // pressed row.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo ) menuInfo;

        UserNetwork email = _tableDelegate.getItem(info.position);
        String status = email.getStatus();

        MenuItem primary = menu.findItem(R.id.setPrimary);

        // Set-as-primary is offered only when the status string is exactly "ACTIVE"; the delete
        // item stays visible for every row.
        if (status.equals("ACTIVE")) {
               primary.setVisible(true);
        } else {
            primary.setVisible(false);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position indexes the trimmed _emails list, which excludes the primary address.
        AdapterView.AdapterContextMenuInfo info  = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();

        switch (item.getItemId()){
            case R.id.delete:
                deleteDialog(info.position);
                break;

            case R.id.setPrimary:
                primaryEmail(info.position);
                break;
        }
        // Reports every item as handled, including ids not matched above.
        return true;

    }

    @Override
    protected void onStart() {
        // Each time the screen starts, the profile is fetched again before the list is rebuilt.
        updateProfile();
        super.onStart();
    }

    private void updateProfile() {
        updateProfile(null);
    }

    /**
     * With a User (from an add, delete or set-primary success), the request is skipped and init()
     * rebuilds from the profile the user manager holds; init() does not read u itself. With null,
     * the profile is requested and init() runs on success.
     */
    private void updateProfile(final User u) {
        if (u != null) {
            dismissLoadingActivityOnTop();
            init();
        } else {
            long uId = Engine.userManager().getMyUserId();

            showLoadingActivityOnTop();
            Engine.userManager().requestProfile(uId, true, true, new Callback<User>() {
                @Override
                public void onSuccess(User u) {
                    dismissLoadingActivityOnTop();
                    init();
                }

                @Override
                public void onError(Throwable err) {
                    dismissLoadingActivityOnTop();

                    // The error toast appears only when SULogger logging is enabled, but the
                    // screen closes through done() either way.
                    if (SULogger.isLogEnabled()) {
                        Toast.makeText(_weakThis.get(), R.string.error_updating_profile, Toast.LENGTH_LONG).show();
                    }
                    done();
                }
            });
        }
    }

    private void primaryEmail(int position){
        UserNetwork un = _tableDelegate.getItem(position);
        String externalUserId = un.getExternalUserId();

        // A row with a null or empty external user id is ignored without any feedback.
        if (externalUserId != null && !"".equals(externalUserId)) {
            showLoadingActivityOnTop();

            Engine.userManager().updatePrimaryEmail(externalUserId, new Callback<User>() {
                @Override
                public void onSuccess(User u) {
                    dismissLoadingActivityOnTop();
                    // Refreshes from the returned user without another profile request.
                    updateProfile(u);
                }

                @Override
                public void onError(Throwable err) {
                    SULogger.e(SettingsEmailActivity.class, "seting new primay user network failed", err);
                    dismissLoadingActivityOnTop();
                    // The toast is shown only when logging is enabled; otherwise the failure is
                    // just logged and the screen stays as it was.
                    if (SULogger.isLogEnabled())
                        Toast.makeText(getApplicationContext(), R.string.uh_oh_something_went_wrong, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Asks for confirmation; only Yes calls deleteEmail, with the row position captured when the
     * dialog was built.
     */
    private void deleteDialog(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.del_email_address);
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteEmail(position);
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(android.R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Does nothing unless the user is signed in. It sets the primary label, attaches the row-click
     * and editor listeners, reloads _emails and notifies the adapter. Each call replaces the
     * earlier listeners rather than adding more.
     */
    private void init() {
        boolean isLoggedIn = Engine.userManager().isLoggedIn();
        if (isLoggedIn) {

            User me = Engine.userManager().getMyProfile();

            // A null or empty primary email falls back to a string looked up by key from
            // Engine.settings().
            if (me.getEmail() != null && !"".equals(me.getEmail())){
                _primaryEmail.setText(me.getEmail());
            } else {
                _primaryEmail.setText(Engine.settings().resourceForKey(this, "txt_default_home_city"));
            }

            _tableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Login state is checked again at tap time, since it may have changed after
                    // init() ran.
                    boolean isLoggedIn = Engine.userManager().isLoggedIn();

                    if (isLoggedIn) {
                        parent.showContextMenuForChild(view);

                    } else {
                        Intent intent = new Intent(_weakThis.get(), LoginActivity.class);
                        intent.putExtra("ca.obbetec.obbetec.fb.key", "img_login_create");
                        intent.putExtra("ca.obbetec.obbetec.fb.msg1", "txt_login_details_msg1");
                        intent.putExtra("ca.obbetec.obbetec.fb.msg2", "txt_login_details_msg2");

                        startActivityForResult(intent, REQUEST_FB_LOGIN);
                    }
                }
            });

            // getData() must run before notifyDataSetChanged so the adapter's count and rows
            // reflect the new list.
            getData();

            _tableDelegate.notifyDataSetChanged();

            _newEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                    @Override
                                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                        // Submits on the keyboard's Search or Done action,
                                                        // or on an Enter key-down; an Enter key-up and other
                                                        // actions fall through and return false.
                                                        if (actionId == EditorInfo.IME_ACTION_SEARCH
                                                                || actionId == EditorInfo.IME_ACTION_DONE
                                                                || event != null
                                                                && event.getAction() == KeyEvent.ACTION_DOWN
                                                                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                                                            // Blank input is ignored, yet the action is still
                                                            // reported as consumed, so the field and keyboard
                                                            // stay as they are.
                                                            if (v != null && ! "".equals(v.getText().toString())) {
                                                                addEmail(v.getText().toString());
                                                                // Runs as soon as addEmail has started the request,
                                                                // so the field is cleared and hidden before the
                                                                // result arrives.
                                                                hideInput();
                                                            }

                                                            // return true if the callback consumed the action
                                                            return true;
                                                        }

                                                        // return false if you have not consumed the action
                                                        return false;
                                                    }
                                                }
            );
        }
    }

    private void addEmail(String emailAddress) {
        // An address that fails the format check sends nothing and only shows a toast when logging
        // is enabled.
        if (validEmailFormat(emailAddress)) {
            showLoadingActivityOnTop();

            Engine.userManager().addUserNetwork(emailAddress, "email", null, new Callback<User>() {
                @Override
                public void onSuccess(User u) {
                    dismissLoadingActivityOnTop();
                    updateProfile(u);
                }

                @Override
                public void onError(Throwable err) {
                    SULogger.e(SettingsEmailActivity.class, "add user network failed", err);
                    dismissLoadingActivityOnTop();
                    if (SULogger.isLogEnabled())
                        Toast.makeText(getApplicationContext(), R.string.uh_oh_something_went_wrong, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            if (SULogger.isLogEnabled())
                Toast.makeText(getApplicationContext(), R.string.invalid_email_addr, Toast.LENGTH_LONG).show();
        }
    }

    private void deleteEmail(int position) {
        UserNetwork un = _tableDelegate.getItem(position);
        String externalUserId = un.getExternalUserId();

        // As in primaryEmail, a row without an external user id is silently ignored.
        if (externalUserId != null && !"".equals(externalUserId)) {
            showLoadingActivityOnTop();

            Engine.userManager().removeUserNetwork(externalUserId, "email", new Callback<User>() {
                @Override
                public void onSuccess(User u) {
                    dismissLoadingActivityOnTop();
                    updateProfile(u);
                }

                @Override
                public void onError(Throwable err) {
                    SULogger.e(SettingsEmailActivity.class, "remove user network failed", err);
                    dismissLoadingActivityOnTop();
                    if (SULogger.isLogEnabled())
                        Toast.makeText(getApplicationContext(), R.string.uh_oh_something_went_wrong, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Reveals the hidden entry field, focuses it and opens the soft keyboard for it.
     */
    public void showInput(View view) {
        _newEmail.setVisibility(View.VISIBLE);
        _newEmail.requestFocusFromTouch();
        InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        lManager.showSoftInput(_newEmail, 0);
    }

    /**
     * Hides the keyboard for whichever view has focus, then empties the entry field and sets it
     * GONE so it takes no layout space.
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        _newEmail.setText("");
        _newEmail.setVisibility(View.GONE);
    }


    /**
     * Replaces _emails with the profile's addresses, then drops the first entry whose external
     * user id equals the primary email. For example, with [a, b, c] and primary b, index reaches
     * 1, b is removed and the list becomes [a, c]. Only one match is removed.
     */
    public void getData() {
        _emails = Engine.userManager().getMyProfile().getEmailAddresses();

        // A null or empty list returns early; a null list leaves the adapter count at 0.
        if (_emails == null || _emails.size() <= 0) {
            return;
        }

        User me = Engine.userManager().getMyProfile();

        int index = 0;
        for (UserNetwork un : _emails) {
            if (un.getExternalUserId() != null && un.getExternalUserId().equals(me.getEmail())) {
                _emails.remove(index); //remove primary email
                // Breaking right after the removal stops the for-each loop before it advances over
                // the changed list.
                break;
            }
            index++;
        }
    }

    private boolean validEmailFormat(String email) {
        if (email.contains("@") && email.contains(".")) {
            return true;
        }
        return false;
    }

    /**
     * Called when the profile load fails; hides the keyboard tied to the entry field, then closes
     * the screen.
     */
    public void done() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(_newEmail.getWindowToken(), 0);
        }
        finish();
    }

    /**
     * Serves rows straight from the outer _emails field, so a reassignment by getData() shows once
     * notifyDataSetChanged is called.
     */
    private class TableAdapter extends BaseAdapter {
        /**
         * Weak reference to the activity, used only as the inflation context.
         */
        private WeakReference<SettingsEmailActivity> parent;

        public TableAdapter(SettingsEmailActivity parent) {
            this.parent = new WeakReference<SettingsEmailActivity>(parent);
        }

        private List<UserNetwork> getData() {
            return _emails;
        }

        @Override
        public int getCount() {
            List<UserNetwork> data = getData();
            // A null list counts as zero rows.
            return data == null ? 0 : data.size();
        }

        @Override
        public UserNetwork getItem(int position) {
            List<UserNetwork> data = getData();
            // The position must lie within the current trimmed _emails list.
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id comes from the item's hashCode, so ids are only as distinct as those hashes.
            return getItem(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup p) {
            UserNetwork email = getItem(position);

            // A recycled view is reused as-is because every row is an EmailCell; a new one is
            // inflated without a parent.
            EmailCell v = (EmailCell) convertView;
            if (v == null) {
                v = (EmailCell) LayoutInflater.from(parent.get()).inflate(R.layout.email_cell, null, false);
            }

            v.setData(email);
            return v;
        }
    }
}
