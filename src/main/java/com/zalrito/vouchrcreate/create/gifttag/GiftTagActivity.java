/*
 * Hosts the gift tag editor: onCreate reads realm, contact ids, viewer ids and an open date from
 * extras written by IntentBuilder, resolves them through the Engine managers and prepopulates
 * GiftTagView. The view reports back through GiftTagListener: done packs the recipient, realm,
 * viewers and claimable date into a result intent and finishes, while cancel finishes with
 * RESULT_CANCELED. Results from pickers started with the request codes below arrive in
 * onActivityResult and are pushed into the view. Confirming the instruction overlay switches the
 * view into race mode and hides the overlay.
 */
package com.zalrito.vouchrcreate.create.gifttag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.sendto.InstructionListener;
import com.zalrito.vouchrcreate.create.sendto.ZalritoModeInstructionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftTagActivity extends LoadingBaseActivity implements InstructionListener, GiftTagListener {
    /**
     * Matched in onActivityResult, where the returned FRIEND_IDS are resolved to profiles and
     * passed to addFriends.
     */
    public static final int FRIEND_IDS_REQUEST_CODE = 23576; // for new add friend request

    /**
     * Matched in onActivityResult, where the returned FRIEND_IDS are resolved to profiles and
     * passed to addFriendsToRace.
     */
    public static final int FRIEND_RACE_REQUEST_CODE = 23577; // for add people to race request

    @BindView(R.id.gitTagView)
    protected GiftTagView giftTagView;

    @BindView(R.id.zalritoInstruction)
    protected ZalritoModeInstructionView zalritoModeInstructionView;

    /**
     * Extra keys shared by IntentBuilder.build and onCreate; both sides must use the same strings
     * or the view opens empty.
     */
    private static final String REALM = "REALM";
    private static final String CONTACT_ID_LIST = "CONTACT_ID_LIST";
    private static final String VIEWERS_LIST = "VIEWERS_LIST";
    private static final String OPEN_DATE_TIME = "OPEN_DATE_TIME";

    /**
     * Last recipient chosen through recipient selection; null when none of the returned ids
     * resolved to a contact.
     */
    private Contact recipientContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_tag);
        ButterKnife.bind(this);

        Engine.analyticsManager().track("Create_Zalrito_GiftTag_Enter", null);

        // Without extras the view is not prepopulated and only the listeners are set. The loops
        // below assume both id lists are present, which build guarantees even when they are empty.
        if (getIntent().getExtras() != null) {
            Realm  realm = Realm.get(getIntent().getExtras().getString(REALM));

            ArrayList<String> contacts = getIntent().getStringArrayListExtra(CONTACT_ID_LIST);
            ArrayList<String> viewers = getIntent().getStringArrayListExtra(VIEWERS_LIST);

            List<Contact> contactObjs = new ArrayList<>();
            for (String contactId : contacts)
                contactObjs.add(Engine.contactManager().getContactById(contactId));
            List<User> viewerObjs = new ArrayList<>();
            for (String viewerId : viewers)
                viewerObjs.add(Engine.userManager().getProfile(Long.valueOf(viewerId)));

            Contact contact = null;
            // Only the first contact becomes the recipient; ids [a, b] prepopulate with contact a
            // and ignore b.
            if (!contactObjs.isEmpty()) contact = contactObjs.get(0);

            // A missing date defaults to 0, the same value done treats as no customized open date.
            long date = getIntent().getExtras().getLong(OPEN_DATE_TIME, 0);

            giftTagView.prepopulate(contact, realm, viewerObjs, date);
        }
        // Listeners are set whether or not extras were present.
        zalritoModeInstructionView.setListener(this);
        giftTagView.setGiftTagListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Engine.analyticsManager().trackScreen(this, "Create_GiftTag");
    }

    @Override
    public void confirmZalritoMode() {
        giftTagView.makeRace();
        zalritoModeInstructionView.setVisibility(View.GONE);
    }

    @Override
    public void closeZalritoModeInstruction() {
        zalritoModeInstructionView.setVisibility(View.GONE);
    }

    public void showZalritoModeInstruction() {
        zalritoModeInstructionView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so the view keeps its current state.
        if (resultCode == RESULT_OK) {
            if (requestCode == 6) { // Recipient selection
                ArrayList<String> contactIds = data.getStringArrayListExtra("SearchFriendActivity.CONTACT_ID_LIST");
                Realm.get(data.getExtras().getString("SearchFriendActivity.REALM"));

                List<Contact> contacts = new ArrayList<>();
                for (String id : contactIds) {
                    Contact contact = Engine.contactManager().getContactById(id);
                    // Unresolved ids are dropped, so the recipient is the first id that resolves:
                    // [missing, b] gives b.
                    if (contact != null) contacts.add(contact);
                }
                recipientContact = null;
                if (!contacts.isEmpty()) {
                    recipientContact = contacts.get(0);
                }

                // The view receives the recipient with an empty viewer list.
                giftTagView.showContacts(recipientContact, new ArrayList<User>());
            } else if (requestCode == FRIEND_IDS_REQUEST_CODE) {
                ArrayList<String> ids = data.getStringArrayListExtra("FRIEND_IDS");

                List<User> users = new ArrayList<>();
                for (String id : ids) {
                    // Unlike recipient selection, each profile is added without a null check.
                    User user = Engine.userManager().getProfile(Long.valueOf(id));
                    users.add(user);
                }

                giftTagView.addFriends(users);
            } else if (requestCode == FRIEND_RACE_REQUEST_CODE) {
                ArrayList<String> ids = data.getStringArrayListExtra("FRIEND_IDS");

                List<User> users = new ArrayList<>();
                for (String id : ids) {
                    User user = Engine.userManager().getProfile(Long.valueOf(id));
                    users.add(user);
                }

                giftTagView.addFriendsToRace(users);
            }
        }
    }

    @Override
    public void done(Contact contact, Realm realm, List<Long> viewers, long claimable) {
        // The caller then gets the same result code as cancel, but no close analytics event is
        // tracked.
        if (realm != Realm.ZALRITO_MODE && contact == null) { // for all realm but zalrito mode, contact is required
            setResult(RESULT_CANCELED);
            finish();
        } else {
            Intent returnIntent = new Intent();
            // These keys are the same ones onActivityResult reads for request code 6.
            returnIntent.putExtra("SearchFriendActivity.REALM", realm.getType());

            ArrayList<String> contactList = new ArrayList<>();
            // In zalrito mode the contact list is always sent empty, even when a contact was
            // passed in.
            if (realm != Realm.ZALRITO_MODE && contact != null) contactList.add(String.valueOf(contact.getContactId()));
            returnIntent.putExtra("SearchFriendActivity.CONTACT_ID_LIST", contactList);

            // The claimable time goes back as the prepopulate date; 0 means no open date was
            // customized.
            returnIntent.putExtra("VoucherBuilderActivity.PREPOPULATE_DATE", claimable);

            ArrayList<String> viewerList = new ArrayList<>();
            // Viewer ids are sent as strings, so [42, 7] becomes ["42", "7"].
            for (long viewer : viewers)
                viewerList.add(String.valueOf(viewer));
            returnIntent.putExtra("PREPOPULATE_VIEWERS", viewerList);

            // The result is set before analytics and finish so it is in place when the activity
            // closes.
            setResult(Activity.RESULT_OK, returnIntent);

            HashMap<String, String> props = new HashMap<>();
            // Logged from contact != null, even in zalrito mode, where the contact is not
            // returned.
            props.put("customizedRecipient", String.valueOf(contact != null));
            props.put("customizedOpenDate", String.valueOf(claimable != 0));
            props.put("addedViewers", String.valueOf(!viewers.isEmpty()));

            Engine.analyticsManager().track("Create_Zalrito_GiftTag_Done", props);

            finish();
        }
    }

    @Override
    public void cancel() {
        // Unlike the done path, this also tracks the close event.
        setResult(RESULT_CANCELED);
        Engine.analyticsManager().track("Create_Zalrito_GiftTag_Close", null);
        finish();
    }

    public static class IntentBuilder {
        /**
         * Defaults mean build always writes every extra: realm NONE, empty id lists and a dateTime
         * of 0.
         */
        private Realm realm = Realm.NONE;
        private ArrayList<String> contactIds = new ArrayList<>();
        private ArrayList<String> viewers = new ArrayList<>();
        private long dateTime;

        private IntentBuilder(){}

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setRealm(Realm realm) {
            this.realm = realm;
            return this;
        }

        /**
         * A null list is skipped; ids are appended, so repeated calls accumulate contacts.
         */
        public IntentBuilder addContacts(List<Contact> contacts) {
            if (contacts != null) {
                for (Contact currContact : contacts) {
                    contactIds.add(currContact.getContactId());
                }
            }
            return this;
        }

        /**
         * Replaces any earlier viewers rather than appending, unlike addContacts.
         */
        public IntentBuilder addViewers(List<User> viewers) {
            ArrayList<String> v = new ArrayList<>();

            for (User user : viewers)
                v.add(String.valueOf(user.getId()));

            this.viewers = v;
            return this;
        }

        public IntentBuilder setOpenDateTime(long dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        public Intent build(FragmentActivity activity) {
            Intent intent = new Intent(activity, GiftTagActivity.class);
            // The realm is stored as its type and turned back into a Realm with Realm.get in
            // onCreate.
            intent.putExtra(REALM, realm.getType());
            intent.putStringArrayListExtra(CONTACT_ID_LIST, contactIds);
            intent.putStringArrayListExtra(VIEWERS_LIST, viewers);
            intent.putExtra(OPEN_DATE_TIME, dateTime);
            return intent;
        }

        /**
         * The caller's onActivityResult receives done's extras under this requestCode.
         */
        public void startForResult(FragmentActivity activityToStartOn, int requestCode) {
            Intent intent = build(activityToStartOn);
            activityToStartOn.startActivityForResult(intent, requestCode);
        }
    }
}
