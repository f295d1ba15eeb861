/*
 * Collects a recipient's email or phone number and first and last name in a dialog, checks them,
 * and passes a rebuilt Contact to a done listener. The constructor loads the layout, wires views
 * in initUI, fills the fields from the given Contact and focuses the first empty one. While the
 * first field is edited, a watcher enables the done button only when the text is a valid email or
 * phone. Done runs updateDeliveryDetails, which marks bad fields with red hints and, once all
 * pass, builds the new Contact, notifies the listener and dismisses. A separate path loads
 * address-book emails from the cache or from ContactsContract in an AsyncTask, keeps them in
 * findGroupSelectionCellList, and shows them in a ContactEmailDialog whose choice fills the first
 * field.
 */
package com.zalrito.vouchrcreate.create.sendto;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrito.vouchrcommon.engine.CacheManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.ABContact;
import com.zalrito.vouchrcommon.engine.obj.UserNetwork;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryDetailsDialog extends Dialog {
    private TextView dialogTitle;

    private EditText emailOrPhoneEditText;
    private EditText firstNameEditText;
    private EditText lastNameEditText;

    private Button cancelBtn;
    private Button bringUpEmailListButton;
    private Button doneBtn;

    private Activity context;

    /**
     * Starts as the caller's Contact and is replaced by a new instance in updateDeliveryDetails,
     * which carries over its id, home city, photo fields and external networks.
     */
    private Contact contact;

    /**
     * Address-book entries shared by the background loader, the cache writer and the email picker;
     * each entry carries a single email.
     */
    private ArrayList<ABContact> findGroupSelectionCellList = new ArrayList<ABContact>();
    private ContactEmailDialog contactEmailDialog;
    private ContactDataAsyncTask contactDataAsyncTask;
    private DoneBtnListener doneBtnListener;
    private CancelBtnListener cancelBtnListener;

    /**
     * setContentView has to come before initUI, because initUI looks its views up by id in that
     * layout.
     */
    public DeliveryDetailsDialog(Activity context, Contact contact) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_friend_info_dialog);
        this.context = context;
        this.contact = contact;
        this.initUI();
        // Email takes priority: a Contact with both an email and a phone shows only the email.
        if (contact.getContactEmail() != null) {
            this.emailOrPhoneEditText.setText(contact.getContactEmail());
        } else if (contact.getContactPhone() != null) {
            this.emailOrPhoneEditText.setText(contact.getContactPhone());
        }
        // With no valid phone and no valid email the button starts disabled; the text watcher
        // turns it back on once the first field holds a valid value.
        if (!Util.isPhoneValid(contact.getContactPhone()) && !Util.isEmailValid(contact.getContactEmail())) {
            doneBtn.setEnabled(false);
            doneBtn.setBackgroundResource(R.drawable.btn_donegreen);
        }
        // These run after initUI, so they decide what the name fields finally show.
        firstNameEditText.setText(contact.getContactFirstName());
        lastNameEditText.setText(contact.getContactLastName());
        // Focus goes to the first empty field in order: with an email set and a blank first name,
        // the keyboard opens on the first-name field; with both filled, it opens on the last name.
        if (TextUtils.isEmpty(emailOrPhoneEditText.getText())) {
            openKeyboard(emailOrPhoneEditText);
        } else {
            if (TextUtils.isEmpty(firstNameEditText.getText())) {
                openKeyboard(firstNameEditText);
            } else {
                openKeyboard(lastNameEditText);
            }

        }
    }

    /**
     * requestFocus moves focus at once, while post defers the touch focus and the showSoftInput
     * call until the view's message queue runs, after the dialog content is in place.
     */
    private void openKeyboard(final EditText editText) {
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocusFromTouch();
                InputMethodManager lManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                lManager.showSoftInput(editText, 0);
            }
        });
    }


    /**
     * Validates all three fields and either marks the failures in red or finishes the dialog;
     * nothing is saved unless every check passes.
     */
    public void updateDeliveryDetails() {
        String emailOrPhone = this.emailOrPhoneEditText.getText().toString();
        String fName = this.firstNameEditText.getText().toString();
        String lName = this.lastNameEditText.getText().toString();

        boolean isEmailValid = Util.isEmailValid(emailOrPhone);
        boolean isPhoneValid = Util.isPhoneValid(emailOrPhone);
        // Trimming makes whitespace-only input count as empty; the text is cleared so the red hint
        // can be seen in its place.
        if (TextUtils.isEmpty(emailOrPhone.trim())) {
            emailOrPhoneEditText.setText("");
            emailOrPhoneEditText.setHint(R.string.add_email_or_phone_number);
            emailOrPhoneEditText.setHintTextColor(ContextCompat.getColor(context, R.color.textRed));
        } else if (!isEmailValid && !isPhoneValid) {
            emailOrPhoneEditText.setText("");
            emailOrPhoneEditText.setHint(R.string.please_verify_email_or_phone_num);
            emailOrPhoneEditText.setHintTextColor(ContextCompat.getColor(context, R.color.textRed));
        }

        if (TextUtils.isEmpty(fName.trim())) {
            firstNameEditText.setText("");
            firstNameEditText.setHint(R.string.first_name);
            firstNameEditText.setHintTextColor(ContextCompat.getColor(context, R.color.textRed));
        }

        if (TextUtils.isEmpty(lName.trim())) {
            lastNameEditText.setText("");
            lastNameEditText.setHint(R.string.last_name);
            lastNameEditText.setHintTextColor(ContextCompat.getColor(context, R.color.textRed));
        }

        // All three fields are non-empty and the first is an email or a phone; only then is a
        // Contact built.
        if (!TextUtils.isEmpty(emailOrPhone.trim()) && !TextUtils.isEmpty(fName.trim()) && !TextUtils.isEmpty(lName.trim()) && !(!isPhoneValid & !isEmailValid)) {

            //Add the phone number as a user network
            ArrayList<UserNetwork> uns = new ArrayList<>(this.contact.getContactExternalNetworks());
            // A phone entry is kept as an extra UserNetwork of type "phone" rather than in the
            // email slot, for example a valid number adds one network and leaves the email null.
            if (isPhoneValid) {
                UserNetwork phoneUN = new UserNetwork(emailOrPhone, "phone");
                uns.add(phoneUN);
            }

            // The email argument is the entered text only when it is a valid email, otherwise
            // null.
            this.contact = new Contact(this.contact.getContactId(), fName, lName, isEmailValid ?
                    emailOrPhone : null, this.contact.getContactHomeCity(), this.contact.getContactPhotoURL(),
                    this.contact.getContactLocalPhotoURI(), uns);

            if (doneBtnListener != null)
                doneBtnListener.onButtonClicked(this.contact);

            // Dismissal happens only on success; on any failure the dialog stays open with its red
            // hints.
            this.dismiss();
        }
    }

    /**
     * Looks up every view, sets fonts and attaches listeners; the text it sets here is overwritten
     * by the constructor afterwards.
     */
    public void initUI() {

        dialogTitle = (TextView) this.findViewById(R.id._dialogTitle);
        dialogTitle.setTypeface(Util.getBurbankBigRegularBold());

        cancelBtn = (Button) this.findViewById(R.id._cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener always gets null instead of a Contact.
                if (cancelBtnListener != null)
                    cancelBtnListener.onButtonClicked(null);

                DeliveryDetailsDialog.this.dismiss();

            }
        });

        doneBtn = (Button) this.findViewById(R.id._doneBtn);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDeliveryDetails();
            }
        });

        bringUpEmailListButton = (Button) this.findViewById(R.id._bringUpEmailListButton);
        bringUpEmailListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cached list is used before the address book is queried.
                String contactData = checkCachedContactData();
                if (contactData != null) {
                    initContactList(contactData);
                } else {
                    // A new load starts only when no task exists or the previous one has finished,
                    // so repeated taps never run two loads at once.
                    if ((contactDataAsyncTask == null || contactDataAsyncTask.getStatus() != AsyncTask.Status.RUNNING) &&
                            (contactDataAsyncTask == null || contactDataAsyncTask.getStatus() == AsyncTask.Status.FINISHED)) {
                        contactDataAsyncTask = new ContactDataAsyncTask();
                        contactDataAsyncTask.execute("");
                    }
                }
            }
        });
        // The button is hidden here while its listener stays attached.
        bringUpEmailListButton.setVisibility(View.GONE);

        emailOrPhoneEditText = (EditText) this.findViewById(R.id._emailEditText);
        emailOrPhoneEditText.setTypeface(Util.getBurbankBigRegularMedium());
        emailOrPhoneEditText.setText(contact.getContactEmail());
        emailOrPhoneEditText.addTextChangedListener(new TextWatcher() {
            // A single formatter instance kept per watcher and fed only phone text.
            PhoneNumberFormattingTextWatcher textWatcher = new PhoneNumberFormattingTextWatcher();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit turns the hint back to grey, undoing the red set by
                // updateDeliveryDetails.
                emailOrPhoneEditText.setHintTextColor(ContextCompat.getColor(context, R.color.textGrey));
                boolean isEmailValid = Util.isEmailValid(s.toString());
                boolean isPhoneValid = Util.isPhoneValid(s.toString());

                // The button state follows every keystroke: "a@b" style text or a phone number
                // enables it, anything else disables it and dims it to 0.8 alpha.
                if (!isEmailValid && !isPhoneValid) {
                    //disable button
                    doneBtn.setEnabled(false);
                    doneBtn.setAlpha(0.8f);
                    doneBtn.setBackgroundResource(R.drawable.btn_donegreen);
                } else {
                    //enable button
                    doneBtn.setEnabled(true);
                    doneBtn.setAlpha(1f);
                    doneBtn.setBackgroundResource(R.drawable.btn_donewhite);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone formatter runs only on valid phone text, so email text is left as
                // typed.
                boolean isPhoneValid = Util.isPhoneValid(s.toString());
                if (isPhoneValid) {
                    textWatcher.afterTextChanged(s);
                }
            }
        });

        firstNameEditText = (EditText) this.findViewById(R.id._firstNameEditText);
        firstNameEditText.setTypeface(Util.getBurbankBigRegularMedium());
        firstNameEditText.setText(contact.getContactLastName());
        firstNameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                firstNameEditText.setHintTextColor(ContextCompat.getColor(context, R.color.textGrey));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lastNameEditText = (EditText) this.findViewById(R.id._lastNameEditText);
        lastNameEditText.setTypeface(Util.getBurbankBigRegularMedium());
        lastNameEditText.setText(contact.getContactLastName());
        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastNameEditText.setHintTextColor(ContextCompat.getColor(context, R.color.textGrey));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public DoneBtnListener getDoneBtnListener() {
        return doneBtnListener;
    }

    public void setDoneBtnListener(DoneBtnListener doneBtnListener) {
        this.doneBtnListener = doneBtnListener;
    }

    public CancelBtnListener getCancelBtnListener() {
        return cancelBtnListener;
    }

    public void setCancelBtnListener(CancelBtnListener cancelBtnListener) {
        this.cancelBtnListener = cancelBtnListener;
    }

    /**
     * A new picker is made only when none is showing, so repeated calls never stack dialogs.
     */
    private void showDialog() {
        //Init & show dialog
        if (contactEmailDialog == null || !contactEmailDialog.isShowing()) {
            contactEmailDialog = new ContactEmailDialog(context, findGroupSelectionCellList);
            contactEmailDialog.setContactEmailListDoneBtnListener(new ContactEmailDialog.ContactEmailListDoneBtnListener() {
                @Override
                public void onButtonClicked(String email) {
                    emailOrPhoneEditText.setText(email);
                }
            });
            contactEmailDialog.show();
        }
    }


    /**
     * Rebuilds the picker list from the cached string, then shows the picker.
     */
    private void initContactList(String cashedData) {
        findGroupSelectionCellList.clear();
        // StringTokenizer treats its delimiter string as a set of characters, so every '|' splits
        // and the trailing separator yields no empty token.
        StringTokenizer st = new StringTokenizer(cashedData, "||");
        while (st.hasMoreTokens()) {
            try {
                ABContact friendCell = new ABContact(new JSONObject(st.nextToken()));
                friendCell.setFriend_type(ABContact.CONTACT_FRIEND);
                // Entries with a null or empty email are dropped, so the picker lists only
                // addresses.
                if (friendCell.getEmail() != null &&
                        friendCell.getEmail().length() > 0) {
                    findGroupSelectionCellList.add(friendCell);
                }
            } catch (JSONException e) {
                // A token that is not valid JSON is logged and skipped; the rest still load.
                e.printStackTrace();
            }
        }
        showDialog();
    }

    /**
     * Returns null when the cache has no entry, which sends the caller to the background load.
     */
    private String checkCachedContactData() {
        String casheData = null;
        if (Engine.cacheManager().has(CacheManager.SEND_TO_CONTACT))
            casheData = (String) Engine.cacheManager().get(CacheManager.SEND_TO_CONTACT);
        return casheData;
    }

    /**
     * Writes each address-book entry as JSON followed by "||", for example two entries give
     * "{...}||{...}||", the format initContactList reads back.
     */
    private void setContactDataInCache() {
        String cacheStr = "";
        for (int i = 0; i < findGroupSelectionCellList.size(); i++) {
            if (findGroupSelectionCellList.get(i).getFriend_type() == ABContact.CONTACT_FRIEND) {
                cacheStr = cacheStr + findGroupSelectionCellList.get(i).toJSON().toString();
                cacheStr += "||";
            }
        }
        Engine.cacheManager().set(CacheManager.SEND_TO_CONTACT, cacheStr);
    }

    /**
     * Reads every device contact with its emails off the main thread and fills
     * findGroupSelectionCellList.
     */
    private class ContactDataAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            ContentResolver cr = context.getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null);

            // A null cursor is treated as a count of zero, so no rows are read.
            if ((cur != null ? cur.getCount() : 0) > 0) {
                while (cur != null && cur.moveToNext()) {
                    ABContact otherFriendCell = new ABContact();
                    otherFriendCell.setFriend_type(ABContact.CONTACT_FRIEND);

                    String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    // The display name is split on whitespace: "Ana Maria Lopez" gives first name
                    // "Ana" and last name "Maria", while the full name keeps all three words.
                    StringTokenizer st = new StringTokenizer(name != null ? name : "");
                    if (st.hasMoreTokens())
                        otherFriendCell.setFirst_name(st.nextToken());
                    if (st.hasMoreTokens())
                        otherFriendCell.setLast_name(st.nextToken());
                    otherFriendCell.setFull_name(name);

                    //Avatar
                    Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id));
                    uri = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
                    otherFriendCell.setPhotoUri(uri);

                    // One email query runs per contact, filtered by that contact's id.
                    Cursor emailCur = cr.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            new String[]{id}, null);

                    if ((emailCur != null ? emailCur.getCount() : 0) != 0 || emailCur != null) {
                        while (emailCur.moveToNext()) {
                            // Each email gets its own copy of the contact, so a person with two
                            // addresses appears twice in the list.
                            ABContact friendCell = new ABContact(otherFriendCell);
                            String email = emailCur.getString(
                                    emailCur.getColumnIndex(ContactsContract.CommonDataKinds.
                                            Email.DATA));
                            friendCell.setEmail(email);
                            findGroupSelectionCellList.add(friendCell);

                        }
                    }
                    emailCur.close();
                }
            }
            if (cur != null)
                cur.close();

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // onPostExecute runs on the main thread; the picker is shown first and the loaded list
            // is then cached for the next tap.
            showDialog();
            setContactDataInCache();
        }
    }

    /**
     * Receives the rebuilt Contact after a successful done.
     */
    public interface DoneBtnListener {
        void onButtonClicked(Contact contact);
    }

    /**
     * Called on cancel, always with a null Contact.
     */
    public interface CancelBtnListener {
        void onButtonClicked(Contact contact);
    }
}
