/*
 * Lets the user pick the recipient of a send: a contact row, the whole friends group, or a typed
 * email or phone number. The chosen contact ids and a realm type go back to the caller as an
 * activity result. onCreate loads contacts from several sources, and asynchronous callbacks later
 * refresh the adapter with new data. Row taps go through friendSelected, which checks the contact
 * and may open DeliveryDetailsDialog before actionDoneButton finishes. The token views in
 * selectedFriendLayout mirror selectedContacts and realm, and every select or deselect path
 * rebuilds them. IntentBuilder writes the same two extras that getExtras reads.
 */
package com.zalrito.vouchrcreate.create.sendto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.ABContact;
import com.zalrito.vouchrcommon.engine.obj.FacebookUser;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.v3.obj.HomeFeedItem;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchFriendActivity extends LoadingBaseActivity {

    /**
     * Extra key for an ArrayList of contact id strings. It is used both in the launch intent for
     * pre-selection and in the result intent.
     */
    public static final String CONTACT_ID_LIST = "SearchFriendActivity.CONTACT_ID_LIST";
    /**
     * Extra key for the realm's type string. On input it is parsed with Realm.get, and UNKNOWN is
     * mapped to NONE.
     */
    public static final String REALM = "SearchFriendActivity.REALM";

    @BindView(R.id.closeButton)
    protected ImageView closeButton;

    @BindView(R.id.doneButton)
    protected TextView doneButton;

    @BindView(R.id.selectedFriendLayout)
    protected FrameLayout selectedFriendLayout;

    /**
     * Contacts currently chosen. It is created in onCreate before getExtras, because getExtras
     * adds to it. As a HashSet its iteration order is not fixed, so which contact counts as
     * "first" for the token is whichever the copy lists first.
     */
    private Set<Contact> selectedContacts;
    /**
     * Kept in a field so onDestroy can dismiss a dialog that is still showing.
     */
    private DeliveryDetailsDialog addFriendInfoDialog;

    @BindView(R.id.searchEditTextView)
    protected EditText searchEditTextView;

    @BindView(R.id.zalritoFriendLayoutListView)
    protected ListView zalritoFriendLayoutListView;

    /**
     * Friend user ids. The list is replaced by the cached list, by an empty list, or by the data
     * from the requestFriends callback.
     */
    private List<Long> zalritoFriends = new ArrayList<>();
    /**
     * Backing list handed whole to the adapter on each refresh. Callbacks reassign it as well as
     * append to it.
     */
    private List<Contact> allContacts = new ArrayList<>();

    /**
     * NONE while single contacts are chosen and ZALRITO_MODE while the all-friends token is shown.
     * Its type string is returned in the REALM extra.
     */
    private Realm realm;
    private ContactListAdapter contactListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);

        ButterKnife.bind(this);

        ThemeUtil.setStatusBarColor(R.color.zalrito_darkTurqoise, this);

        // When the config hides friends, the list is empty, so updateFriendContacts adds no friend
        // contacts.
        if (Engine.getCreateConfig().showZalritoFriends()) {
            zalritoFriends = Engine.userManager().getMyFriends();
            // A null cache triggers a network request. requestFriends assigns an empty list before
            // asking, and the callback later refreshes the contacts.
            if(zalritoFriends == null) {
                requestFriends(false);
            }
        } else {
            zalritoFriends = new ArrayList<>();
        }

        allContacts.addAll(Engine.contactManager().getContacts());

        // From here allContacts is whatever list updateContacts returns for the friend contacts.
        allContacts = updateFriendContacts(zalritoFriends);
        // Must exist before getExtras runs, which adds the pre-selected contacts into it.
        selectedContacts = new HashSet<>();
        // Default realm, overridden by getExtras when the REALM extra holds a known type.
        realm = Realm.NONE;
        getExtras();
        // The listeners installed here use contactListAdapter, which is assigned just below. They
        // fire only on later user input.
        initUI();

        contactListAdapter = new ContactListAdapter(this);
        zalritoFriendLayoutListView.setAdapter(contactListAdapter);
        // First render with local data. Each callback below calls setContactsData again with the
        // current list.
        contactListAdapter.setContactsData(allContacts, selectedContacts);

        // request contact list
        Engine.contactManager().acquireContactList(this, new Callback<List<Contact>>() {
            @Override
            public void onSuccess(List<Contact> data) {
                // Device contacts are appended to whatever list allContacts references at that
                // moment. No de-duplication happens here.
                allContacts.addAll(data);
                contactListAdapter.setContactsData(allContacts, selectedContacts);
            }

            // Errors are ignored, and the list keeps its current data.
            @Override
            public void onError(Throwable err) {

            }
        });

        Engine.contactManager().getFacebookFriends(new Callback<List<FacebookUser>>() {

            @Override
            public void onSuccess(List<FacebookUser> facebookFriends) {
                if(facebookFriends != null) {
                    // Sized for the input, but null FacebookUser entries are skipped, so the
                    // result can be shorter.
                    ArrayList<Contact> facebookFriendContacts = new ArrayList<>(facebookFriends.size());
                    for (FacebookUser facebookUser: facebookFriends) {
                        if(facebookUser != null) {
                            facebookFriendContacts.add(new Contact(facebookUser));
                        }
                    }
                    // Facebook friends go through updateContacts, and its result replaces
                    // allContacts, like the Obbetec friends above.
                    allContacts = Engine.contactManager().updateContacts(facebookFriendContacts);
                    contactListAdapter.setContactsData(allContacts, selectedContacts);
                }
            }

            @Override
            public void onError(Throwable err) {
                // Only logged, and the list shown stays as it was.
                SULogger.e(getClass().getSimpleName(), "Error getting facebook friends");
            }
        });

        // Always true because the set is created above. It re-runs selectContacts so that the
        // tokens and row flags reflect ids passed in the extras.
        if(selectedContacts != null){
            selectContacts(selectedContacts);
        }

        // Final refresh so that rows flagged by selectContacts are drawn as selected.
        contactListAdapter.setContactsData(allContacts, selectedContacts);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Engine.analyticsManager().trackScreen(this, "Recipient_Picker");
    }

    /** Adds the friends with a known profile to the contacts and returns the updated list. */
    private List<Contact> updateFriendContacts(List<Long> friendIds) {
        List<Contact> zalritoContacts = new ArrayList<>();
        // friendIds must be non-null, and each Long is unboxed. Ids without a profile are skipped:
        // for ids [5, 9] with only 5 known, one Contact is added.
        for (long friendId: friendIds) {
            User userProfile = Engine.userManager().getProfile(friendId);
            if(userProfile != null) {
                zalritoContacts.add(new Contact(userProfile));
            }
        }
        // Callers assign this returned list to allContacts instead of keeping their own.
        return Engine.contactManager().updateContacts(zalritoContacts);
    }

    /**
     * force is passed straight to userManager.requestFriends. onCreate passes false.
     */
    private void requestFriends(boolean force) {
        zalritoFriends = new ArrayList<>();
        Engine.userManager().requestFriends(new Callback<List<Long>>() {
            @Override
            public void onSuccess(List<Long> data) {
                zalritoFriends = data;
                // The adapter can still be null here, because onCreate calls requestFriends before
                // creating the adapter. In that case the refresh is skipped.
                if (data != null && contactListAdapter != null) {
                    allContacts = updateFriendContacts(data);
                    contactListAdapter.setContactsData(allContacts, selectedContacts);
                }
            }

            @Override
            public void onError(Throwable err) {

            }
        }, force);
    }

    /**
     * Runs once from onCreate, after selectedContacts and realm have their defaults.
     */
    private void getExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            if(extras.containsKey(CONTACT_ID_LIST)) {

                // Each id is resolved through the contact manager, and ids that resolve to null
                // are dropped silently.
                List<String> contactIds = extras.getStringArrayList(CONTACT_ID_LIST);
                List<Contact> contacts = new ArrayList<>();

                if(contactIds != null) {
                    for(String id: contactIds) {
                        Contact c = Engine.contactManager().getContactById(id);
                        if (c != null) {
                            contacts.add(c);
                        }
                    }
                }

                selectedContacts.addAll(contacts);
            }

            if(extras.containsKey(SearchFriendActivity.REALM)) {
                // An unrecognised type comes back as UNKNOWN and is turned into NONE, so the
                // screen starts in single-selection mode.
                realm = Realm.get(extras.getString(REALM));
                if(realm.equals(Realm.UNKNOWN)) {
                    realm = Realm.NONE;
                }
            }
        }
    }

    /**
     * Leaves group mode: realm goes back to NONE, the token shows the first selected contact
     * again, and the group row plus every contact row whose primary network is "zalrito" are
     * unselected.
     */
    public void deselectAllZalritoFriends(){
        realm = Realm.NONE;
        clearAllTokens(); // remove all tokens
        // Copied into a list because addContactAsToken takes one. Only the first contact gets a
        // token.
        List<Contact> list = new ArrayList<>(selectedContacts);
        addContactAsToken(list); // add back a token for the selected contacts
        // Only the wrappers' flags change here. The adapter is not notified, so callers such as
        // friendSelected must call notifyDataSetChanged.
        for(DataWrapper wrapper: contactListAdapter.getData()) {
            if (wrapper != null) {
                if (wrapper.getType() == ContactListAdapter.CellType.CONTACT_GROUP_SELECTION
                        || (wrapper.getType() == ContactListAdapter.CellType.CONTACT_SELECTION &&
                            ((Contact)wrapper.getData()).getContactPrimaryUserNetwork().getNetworkName().equals("zalrito"))) {

                    wrapper.setSelected(false);
                }
            }

        }
    }

    /**
     * Enters group mode: the single selection is cleared and one token without an avatar stands
     * for all friends. The group row and "zalrito" rows are selected and every other row is
     * unselected.
     */
    public void selectAllZalritoFriends() {
        realm = Realm.ZALRITO_MODE;
        // deselectContacts empties selectedContacts, so in group mode no single contact id is
        // returned.
        deselectContacts(selectedContacts); // remove previous contact
        clearAllTokens(); // remove all tokens
        // Passing a null contact with shouldShowImage true makes addToken hide the avatar view.
        addToken(null, getString(R.string.all_zalrito_friends), true);

        // Every row's flag is rewritten, so a previously selected single contact row ends up
        // unselected.
        for(DataWrapper wrapper : contactListAdapter.getData()) {
            if (wrapper != null && (wrapper.getType() == ContactListAdapter.CellType.CONTACT_GROUP_SELECTION
                    || (wrapper.getType() == ContactListAdapter.CellType.CONTACT_SELECTION &&
                        ((Contact)wrapper.getData()).getContactPrimaryUserNetwork().getNetworkName().equals("zalrito")))) {

                wrapper.setSelected(true);
            } else {
                wrapper.setSelected(false);
            }
        }
    }

    /**
     * Adds to the set and rebuilds the tokens from the whole set, showing only the first contact.
     * Contacts without a row in the adapter get no flag. The adapter is not notified here.
     */
    public void selectContacts(final Collection<Contact> contactsToAdd){
        selectedContacts.addAll(contactsToAdd);
        clearAllTokens(); // remove all tokens
        List<Contact> list = new ArrayList<>(selectedContacts);
        addContactAsToken(list); // add back a token for the selected contacts

        for(Contact contact : contactsToAdd) {
            DataWrapper wrapper = contactListAdapter.getItemForContact(contact);
            if(wrapper != null){
                wrapper.setSelected(true);
            }
        }
    }

    /**
     * Unselects the given rows, then empties all of selectedContacts, not just the contacts passed
     * in. The clear must stay after the loop, because callers pass selectedContacts itself and
     * clearing first would leave nothing to unselect.
     */
    public void deselectContacts(final Collection<Contact> contactsToRemove){
        clearAllTokens(); // remove all tokens

        // Deselect contacts
        for(Contact contact : contactsToRemove) {
            DataWrapper wrapper = contactListAdapter.getItemForContact(contact);
            if(wrapper != null){
                wrapper.setSelected(false);
            }
        }

        contactListAdapter.notifyDataSetChanged();
        selectedContacts.clear();
    }

    /**
     * finish runs without setResult, so the caller receives RESULT_CANCELED.
     */
    @OnClick(R.id.closeButton)
    protected void close() {
        hideKeyboard(searchEditTextView);
        finish();
    }

    //populate contact selection when an item is touched
    @OnItemClick(R.id.zalritoFriendLayoutListView)
    protected void friendSelected(int position) {
        // position indexes the adapter's current list, which may be filtered by the search text.
        DataWrapper wrapper = contactListAdapter.getItem(position);
        // Every tap starts from single-selection mode.
        realm = Realm.NONE;
        if(wrapper != null) {
            switch (wrapper.getType()) {
                case CONTACT_SELECTION:
                    //clean up previous contact(s)
                    deselectContacts(selectedContacts);

                    //Add current contact
                    Contact selectedContact = (Contact) wrapper.getData();
                    selectedContacts.add(selectedContact);

                    // Taken when the row's selected flag is still true at this point. It empties
                    // the selection again.
                    if (wrapper.isSelected()) {
                        deselectContacts(selectedContacts);
                    } else {
                        /* Checking if friend has email or has first and last name */
                        boolean checkFriendInfo = hasFirstNameAndLastName(selectedContact); //true if friend has first and last name
                        // There are three outcomes. A valid email plus a full name selects and
                        // finishes, unless it is the user's own email. A missing first or last
                        // name opens the dialog. A full name with no valid email selects and
                        // finishes. For example, "Ann" with no last name opens the dialog whatever
                        // her email is.
                        boolean isEmailValid = Util.isEmailValid(selectedContact.getContactEmail());

                        if (isEmailValid && checkFriendInfo) {
                            //check if friend has the same email as the user, never show delivery details dialog for user's email
                            if(compareWithMyEmail(selectedContact.getContactEmail())) {
                                // Own email: the contact is taken back out of the set, leaving
                                // nothing selected.
                                selectedContacts.remove(selectedContact);
                                showErrorDialog();
                                searchEditTextView.setText("");
                            } else {
                                selectContacts(selectedContacts);
                                // actionDoneButton decides by the search text. If the text is
                                // "555", it is treated as a phone number and opens the dialog
                                // instead of returning the selection.
                                actionDoneButton();
                            }

                        } else if (!checkFriendInfo) {
                            //friend lacks first or last name, display delivery details dialog

                            showDeliveryDetailDialog(selectedContact);

                        } else {
                            //friend has first and last name, display friend as token and finish
                            selectContacts(selectedContacts);
                            actionDoneButton();

                        }
                    }

                    break;

                case CONTACT_GROUP_SELECTION:
                    // realm was set to NONE above, so this check never matches here and the group
                    // row always runs selectAllZalritoFriends.
                    if (realm == Realm.OBBETEC_FRIENDS) {
                        deselectAllZalritoFriends();
                    } else {
                        selectAllZalritoFriends();
                    }
                    // selectAllZalritoFriends emptied selectedContacts, so the result carries an
                    // empty id list and the ZALRITO_MODE type.
                    actionDoneButton();
                    break;

                case HOME_FEED_ITEM:
                    // After launching the home feed item's deep link, actionDoneButton returns the
                    // current selection.
                    Uri action = ((HomeFeedItem) wrapper.getData()).getAction();
                    Engine.deepLinkManager().launchUri(action, this);
                    actionDoneButton();
                    break;
            }
        }

        //Make sure to always notify
        contactListAdapter.notifyDataSetChanged();
        // Runs for every tap, including taps whose wrapper is null.
        hideKeyboard(searchEditTextView);
    }


    public void initUI() {

        //add visual click to buttons
        doneButton.setOnTouchListener(new SpringTouchListener());
        closeButton.setOnTouchListener(new SpringTouchListener());

        zalritoFriendLayoutListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Any non-idle state, touch scrolling or a fling, hides the keyboard.
                if (scrollState != SCROLL_STATE_IDLE) {
                    hideKeyboard(searchEditTextView);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });


        //clean out the text view and/or change the zalrito list accordingly to the text in textview
        searchEditTextView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                // Reads the field rather than s. Empty text restores the unfiltered list.
                if (searchEditTextView.getText().length() == 0) { //clean out text view and/or list
                    contactListAdapter.clearSearch();
                } else {
                    //text is not empty, filter contacts accordingly
                    contactListAdapter.searchAndFilterContainingText(searchEditTextView.getText().toString());
                }
            }
        });

        //handle done from keyboard
        searchEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions return false, so the system handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_DONE) { //when done from text view is pressed
                    //prompt delivery details if the input is an email or a number
                    String textInput = searchEditTextView.getText().toString();
                    // Email is checked first. For example, "12345" is not an email but is numeric,
                    // so it becomes a phone contact.
                    boolean isEmailValid = Util.isEmailValid(textInput);
                    Util.isPhoneValid(textInput);
                    boolean isNumeric = Util.isNumeric(textInput);

                    if (isEmailValid) {
                        //check if the email inputted is user's email
                        if(compareWithMyEmail(textInput)) {
                            showErrorDialog();
                            searchEditTextView.setText("");
                        } else {

                            // The new Contact wraps an ABContact holding only the email, and the
                            // dialog collects the remaining details.
                            ABContact emailFriend = new ABContact();
                            emailFriend.setEmail(textInput);
                            Contact c = new Contact(emailFriend);
                            showDeliveryDetailDialog(c);
                            contactListAdapter.clearSearch();
                        }
                    } else if (isNumeric) {
                        //email is invalid, input is numeric
                        ABContact phoneFriend = new ABContact();
                        phoneFriend.setPhone(textInput);
                        Contact c = new Contact(phoneFriend);
                        showDeliveryDetailDialog(c);
                        contactListAdapter.clearSearch();
                    }

                    // DONE is consumed even when the text is neither an email nor a number. In
                    // that case nothing else happens.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The message comes from a single string resource.
     */
    private String getErrorDialogMessage() {
        String message = "";
        message += getResources().getString(R.string.you_can_send_free_gift);
        return message;
    }

    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getErrorDialogMessage())
                .setTitle(R.string.send_yourself_error_title);

        builder.setPositiveButton(R.string.got_it, new DialogInterface.OnClickListener() {
            // No action is needed, because the dialog closes when its button is clicked.
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button
            }
        });
        builder.show();
    }

    private boolean compareWithMyEmail(String targetEmail){
        targetEmail = targetEmail.trim();
        boolean result = false;
        if(Engine.userManager().getMyProfile() != null && Engine.userManager().getMyProfile().getEmail() != null) {
            String myEmail = Engine.userManager().getMyProfile().getEmail();
            myEmail = myEmail.trim();
            if(targetEmail.equalsIgnoreCase(myEmail)){
                result = true;
            }
        }

        return result;
    }

    @OnClick(R.id.doneButton)
    protected void actionDoneButton() {

        String friendEmailOrPhoneNumber = searchEditTextView.getText().toString();

        boolean isEmailValid = Util.isEmailValid(friendEmailOrPhoneNumber);
        boolean isNumeric = Util.isNumeric(friendEmailOrPhoneNumber);

        if (isEmailValid) {

            //check if user friend is themselves
            if(compareWithMyEmail(friendEmailOrPhoneNumber)) {
                showErrorDialog();
                searchEditTextView.setText("");
            } else {
                ABContact emailFriend = new ABContact();
                emailFriend.setEmail(friendEmailOrPhoneNumber);
                Contact c = new Contact(emailFriend);
                showDeliveryDetailDialog(c);
                contactListAdapter.clearSearch();
            }

        } else if (isNumeric) {
            ABContact phoneFriend = new ABContact();
            phoneFriend.setPhone(friendEmailOrPhoneNumber);
            Contact c = new Contact(phoneFriend);
            showDeliveryDetailDialog(c);
            contactListAdapter.clearSearch();
        } else {
            // Result path, taken when the text is empty or is neither an email nor numeric.
            Intent returnIntent = new Intent();
            List<Contact> contacts = new ArrayList<>(selectedContacts);

            ArrayList<String> contactIds = new ArrayList<>();
            for(Contact contact: contacts) {
                // Only ids are returned, in the HashSet's iteration order.
                contactIds.add(contact.getContactId());
            }

            returnIntent.putExtra(CONTACT_ID_LIST, contactIds);
            // Uses the same type string format that getExtras parses with Realm.get.
            returnIntent.putExtra(REALM, realm.getType());
            setResult(Activity.RESULT_OK, returnIntent);
            hideKeyboard(searchEditTextView);
            finish();
        }
    }

    /**
     * Removes CardView children only, so other children of the layout stay. The search field is
     * shown again afterwards.
     */
    public void clearAllTokens() {
        int childCount = selectedFriendLayout.getChildCount();
        //remove all previous selections
        for (int i = 0; i < childCount; i++) {
            if (selectedFriendLayout.getChildAt(i) instanceof CardView) {
                selectedFriendLayout.removeView(selectedFriendLayout.getChildAt(i));
            }
        }
        searchEditTextView.setVisibility(View.VISIBLE);
    }

    public void addToken(final Contact contact, String text, boolean shouldShowImage) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflating against selectedFriendLayout without attaching yields
        // FrameLayout.LayoutParams, and the cast below relies on that.
        final View token = inflater.inflate(R.layout.selected_friend_cell, selectedFriendLayout, false);

        //set friend's username
        final TextView friendUsername = (TextView) token.findViewById(R.id.friendUsername);
        friendUsername.setTextColor(ContextCompat.getColor(this, R.color.textBlack));

        friendUsername.setText(text);

        // When shouldShowImage is false, the avatar keeps whatever visibility the layout gives it.
        if(shouldShowImage) {
            //set friend's profile image
            ProfileWebImage friendAvatar = (ProfileWebImage) token.findViewById(R.id.friendAvatar);
            if (contact != null) {
                friendAvatar.setContact(contact);
                friendAvatar.setVisibility(View.VISIBLE);
            } else {
                friendAvatar.setVisibility(View.GONE);
            }
        }

        // The search field stays hidden while a token is shown. clearAllTokens or a long-press
        // shows it again.
        searchEditTextView.setVisibility(View.GONE);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) token.getLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL;
        token.setLayoutParams(params);

        selectedFriendLayout.addView(token);

        //listen to this view for touch animation
        token.setOnTouchListener(new SpringTouchListener());

        //listen to this view for being held down
        token.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In group mode, deselectAllZalritoFriends re-adds a token only for
                // selectedContacts, which is empty there. deselectContacts then clears the set and
                // the tokens.
                selectedFriendLayout.removeView(token); //remove token if it is held down
                searchEditTextView.setVisibility(View.VISIBLE);
                if (realm == Realm.ZALRITO_MODE) {
                    deselectAllZalritoFriends();
                }
                deselectContacts(selectedContacts);
                return true;
            }
        });
    }

    /**
     * A null list removes every child of the layout, not only tokens. An empty list changes
     * nothing. Otherwise only the first contact gets a token.
     */
    public void addContactAsToken(List<Contact> contacts) {
        if(contacts == null) {
            selectedFriendLayout.removeAllViews();
        } else if(contacts.size() > 0){
            Contact contact = contacts.get(0);
            addToken(contact, contact.getContactShortUsername(), true);
        }
    }

    //hide virtual keyboard
    private void hideKeyboard(EditText textView) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
    }

    /**
     * A null or empty first or last name counts as missing.
     */
    private boolean hasFirstNameAndLastName(Contact contact) {
        return !TextUtils.isEmpty(contact.getContactFirstName()) && !TextUtils.isEmpty(contact.getContactLastName());
    }

    public void showDeliveryDetailDialog(final Contact contact) {
        // The field is replaced, so onDestroy can only dismiss the dialog opened most recently.
        addFriendInfoDialog = new DeliveryDetailsDialog(this, contact);
        addFriendInfoDialog.setDoneBtnListener(new DeliveryDetailsDialog.DoneBtnListener() {
            @Override
            public void onButtonClicked(Contact contact) {
                // The text is cleared before actionDoneButton runs, so that call takes the result
                // path instead of reopening the dialog for the typed email or number.
                searchEditTextView.setText("");
                List<Contact> contacts = new ArrayList<>();
                contacts.add(contact);
                // The contact returned by the dialog is saved in the contact manager before it is
                // selected and returned.
                Engine.contactManager().updateContact(contact);
                selectContacts(contacts);
                contactListAdapter.notifyDataSetChanged();
                hideKeyboard(searchEditTextView);
                actionDoneButton();
            }
        });

        addFriendInfoDialog.setCancelBtnListener(new DeliveryDetailsDialog.CancelBtnListener() {
            @Override
            public void onButtonClicked(Contact selectedFriend) {
                // Cancelling only clears the search text. The selection stays unchanged.
                searchEditTextView.setText("");
            }
        });

        addFriendInfoDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed so the dialog's window does not outlive it.
        if(addFriendInfoDialog != null) {
            addFriendInfoDialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Builds the launch intent in the format that getExtras reads.
     */
    public static class IntentBuilder {

        private Realm realm;
        private ArrayList<String> contactIds;

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        private IntentBuilder() {
            // These defaults mean build always writes both extras: NONE's type and a possibly
            // empty id list.
            this.realm = Realm.NONE;
            this.contactIds = new ArrayList<>();
        }

        public IntentBuilder setRealm(Realm realm) {
            this.realm = realm;
            return this;
        }

        public IntentBuilder addContacts(List<Contact> contacts) {

            // A null list is ignored. Repeated calls append, so ids can repeat, and duplicates
            // collapse once they are resolved into the selected set.
            if(contacts != null) {

                for (Contact currContact : contacts) {
                    contactIds.add(currContact.getContactId());
                }
            }

            return this;
        }

        public Intent build(FragmentActivity activityToStartOn) {
            Intent i = new Intent(activityToStartOn, SearchFriendActivity.class);
            i.putExtra(SearchFriendActivity.REALM, realm.getType());
            i.putStringArrayListExtra(SearchFriendActivity.CONTACT_ID_LIST, contactIds);
            return i;
        }

        public void startForResult(FragmentActivity activityToStartOn, int requestCode) {
            // The result arrives in the caller's onActivityResult under requestCode.
            activityToStartOn.startActivityForResult(build(activityToStartOn), requestCode);
        }
    }
}
