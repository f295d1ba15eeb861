/*
 * Backs a contact picker list. setContactsData wraps each contact in a DataWrapper and skips
 * contacts whose email equals one of the user's own email network ids. It then hands the list to
 * an AsyncTask that moves Zalrito-network friends to the top under section headers and sorts the
 * rest by first name, and the result is stored into _data on the main thread. A text search runs
 * on an Rx computation thread over a copy of _data and switches the adapter to _searchdata until
 * clearSearch is called. Every BaseAdapter callback reads through getDataSet, so positions, ids
 * and view types refer to whichever list is active.
 */
package com.zalrito.vouchrcreate.create.sendto;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.UserNetwork;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;
import com.zalrito.vouchrcommon.engine.v3.obj.HomeFeedItem;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactListAdapter extends BaseAdapter {


    /**
     * Each value's number is what getItemViewType returns, so the numbers must stay distinct and
     * below getViewTypeCount (6); adding a type means raising that count too.
     */
    public enum CellType {
        UNKNOWN(0), DIVIDER(1), CONTACT_SELECTION(2), CONTACT_GROUP_SELECTION(3), ACTION_CELL(4), HOME_FEED_ITEM(5);

        private int _value;


        private CellType(int type) {
            _value = type;
        }

        public int getValue() {
            return _value;
        }
    }

    private Context context;
    /**
     * The full row list, replaced wholesale when a sort finishes; searches work on a copy of it.
     */
    private ArrayList<DataWrapper> _data = new ArrayList<>();
    /**
     * Set only when a filter result arrives, so the full list stays visible until the first match
     * set is ready.
     */
    private boolean _isSearching;
    /**
     * Rows matching the latest search, cleared and refilled in place on the main thread.
     */
    private ArrayList<DataWrapper> _searchdata = new ArrayList<>();
    /**
     * The in-flight filter, kept so that a newer search or clearSearch can cancel it before its
     * stale result lands.
     */
    private Subscription filterSubscription = null;

    public ContactListAdapter(Context context) {
        this.context = context;
    }


    /**
     * Runs on an AsyncTask and rearranges dataSet in place, since _sortedDataSet is the same list.
     * The callback gets the result on the main thread. Resulting order: Zalrito header, optional
     * permission promo, Zalrito friends, "other friends" header, then the remaining contacts by
     * first name.
     */
    private void sortData(ArrayList<DataWrapper> dataSet, final Callback<ArrayList<DataWrapper>> callback) {


        // Only doInBackground runs off the main thread; onPostExecute delivers to the callback on
        // the UI thread, which is where _data gets replaced.
        AsyncTask<String, String, ArrayList<DataWrapper>> sortDataAsyncTask = new AsyncTask<String, String, ArrayList<DataWrapper>>() {
            @Override
            protected ArrayList<DataWrapper> doInBackground(String... params) {

                ArrayList<DataWrapper> _sortedDataSet = dataSet;

                // Header rows have no backing model, so they get random ids, new on every sort.
                DataWrapper zalritoFriendsHeaderWrapper = new DataWrapper(context.getString(R.string.friends_with_zalrito), CellType.DIVIDER, new Random().nextLong());

                //create action wrapper for requesting addt permissions
                String actionString = "zalrito://facebook_permission/user_friends";
                Uri uri = Uri.parse(actionString);


                // The promo row is a HomeFeedItem whose messages are an image-and-text item
                // followed by an OK button, with the deep link above as its action.
                JSONObject item1JSONObject = new JSONObject();
                try {
                    item1JSONObject.put("text", context.getString(R.string.see_which_friends_are_using_zalrito_so_you_can_surprise_them_where_they_are_right_now));
                    item1JSONObject.put("type", DataDisplayItem.DataDisplayItemType.DD_TYPE_LEFT_IMAGE_AND_TEXT.getType());
                    item1JSONObject.put("mediaUrl", Engine.getWebUrl() + "/images/feeds/" + "icon_fb_permission_user_friends.png");

                } catch (JSONException e) {
                    // A failed put is only logged, and the item is still built from whatever keys
                    // were set.
                    e.printStackTrace();
                }

                DataDisplayItem item1 = new DataDisplayItem(item1JSONObject);

                JSONObject item2JSONObject = new JSONObject();
                try {
                    item2JSONObject.put("text", context.getString(android.R.string.ok));
                    item2JSONObject.put("type", DataDisplayItem.DataDisplayItemType.DD_TYPE_BUTTON.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                DataDisplayItem item2 = new DataDisplayItem(item2JSONObject);

                List<DataDisplayItem> messages = new ArrayList<>();
                messages.add(item1);
                messages.add(item2);

                // Timestamped with the current time on each sort.
                HomeFeedItem addFriendsModel = new HomeFeedItem(actionString, uri,
                        HomeFeedItem.HomeFeedEventType.PROMO_ACTION, new Date(), messages, HomeFeedItem.HomeFeedSourceType.ZALRITO);

                DataWrapper addFriendsPermissionWrapper = new DataWrapper(addFriendsModel, CellType.HOME_FEED_ITEM, new Random().nextLong());


                DataWrapper otherFriendsHeaderWrapper = new DataWrapper(context.getString(R.string.other_friends), CellType.DIVIDER, new Random().nextLong());

                List<DataWrapper> zalritoFriends = new ArrayList<>();
                // Only contact rows whose primary network is "zalrito" are pulled out to be
                // shown in their own section.
                for (DataWrapper dw : _sortedDataSet) {
                    if (dw.getType() == CellType.CONTACT_SELECTION) {
                        Contact zalritoContact = (Contact) dw.getData();
                        // The match is exact and case-sensitive, so only the network name
                        // "zalrito" qualifies.
                        if (zalritoContact.getContactPrimaryUserNetwork().getNetworkName().equals("zalrito")) {
                            zalritoFriends.add(dw);
                        }
                    }

                }

                // remove the friends found in above
                for (DataWrapper dw : zalritoFriends) {
                    // DataWrapper does not override equals, so remove matches by identity, and
                    // each call scans the list.
                    _sortedDataSet.remove(dw);
                }


                // Every row left here is a contact row, because setContactsData wraps only
                // contacts. Collections.sort is stable, so contacts whose lower-cased first names
                // are equal keep their incoming order.
                Collections.sort(_sortedDataSet, new Comparator<DataWrapper>() {
                    @Override
                    public int compare(DataWrapper lhs, DataWrapper rhs) {
                        if (lhs.getType() == CellType.CONTACT_SELECTION && rhs.getType() == CellType.CONTACT_SELECTION) {
                            Contact lc = (Contact) lhs.getData();
                            Contact rc = (Contact) rhs.getData();
                            // Null first names compare as empty and so sort first. Both sides are
                            // lower-cased with Locale.US, so "bob" and "Anna" order as Anna, then
                            // bob.
                            return (lc.getContactFirstName() == null ? "" : lc.getContactFirstName()).toLowerCase(Locale.US).compareTo((rc.getContactFirstName() == null ? "" : rc.getContactFirstName()).toLowerCase(Locale.US));
                        }
                        return 0;
                    }
                });

                // A null set is treated as no declined permissions. Every row below is inserted at
                // index 0, so rows are added in reverse of their final order: the other-friends
                // header first, the Zalrito header last.
                Set<String> declinedPermissions = Engine.facebookManager().getDeclinedPermissions();

                ///// always set other friends header at org position

                _sortedDataSet.add(0, otherFriendsHeaderWrapper);


                // For example, with two Zalrito friends and the permission declined, the top
                // rows are: Zalrito header, promo, friend, friend, other-friends header.
                if (zalritoFriends.size() > 0) {
                    // put the zalrito friends at the top
                    _sortedDataSet.addAll(0, zalritoFriends);

                    // The promo row appears only when the user_friends permission was declined.
                    if (declinedPermissions != null) {
                        if (declinedPermissions.contains("user_friends")) {
                            _sortedDataSet.add(0, addFriendsPermissionWrapper);
                        }
                    }


                    _sortedDataSet.add(0, zalritoFriendsHeaderWrapper);

                } else {

                    // With no Zalrito friends, the Zalrito header is shown only to frame the
                    // promo; otherwise the list starts at the other-friends header.
                    if (declinedPermissions != null) {
                        if (declinedPermissions.contains("user_friends")) {
                            _sortedDataSet.add(0, addFriendsPermissionWrapper);
                            _sortedDataSet.add(0, zalritoFriendsHeaderWrapper);
                        }
                    }
                }


                return _sortedDataSet;
            }

            @Override
            protected void onPostExecute(ArrayList<DataWrapper> dataSet) {
                super.onPostExecute(dataSet);
                // Runs on the main thread; the list it receives is the caller's list, now
                // reordered.
                callback.onSuccess(dataSet);
            }
        };

        // Returns at once; the adapter's data changes only when onPostExecute delivers the result.
        sortDataAsyncTask.execute();
    }

    /**
     * Looks only in the full list, not in search results, and tests each row's payload with its
     * own equals; returns null when no payload equals the contact.
     */
    public DataWrapper getItemForContact(Contact contact) {
        for (DataWrapper wrapper : _data) {
            if (wrapper.getData().equals(contact)) return wrapper;
        }
        return null;
    }

    /**
     * Only contact rows are searched, so headers and the promo never show in results. Name and
     * email match case-insensitively, phone by plain substring: "ann" matches a contact named
     * "Joanne", and "555" matches phone "416-555-0100".
     */
    public void searchAndFilterContainingText(final String text) {
        if (filterSubscription != null) {
            // Cancels the previous filter so an older, slower result cannot overwrite this one.
            filterSubscription.unsubscribe();
        }
        filterSubscription = Observable.fromCallable(new Callable<List<DataWrapper>>() {
            @Override
            public List<DataWrapper> call() throws Exception {
                String name, email, phone;
                List<DataWrapper> foundData = new ArrayList<>();
                // The copy is iterated on the worker thread instead of _data itself.
                LinkedList<DataWrapper> dataCopy = new LinkedList<DataWrapper>(_data);
                for (DataWrapper dataWrapper : dataCopy) {
                    if (dataWrapper.getType() == CellType.CONTACT_SELECTION) {
                        Contact c = (Contact) dataWrapper.getData();
                        name = c.getFullName();
                        email = c.getContactEmail();
                        phone = c.getPhoneNumber();
                        if (name.toUpperCase().contains(text.toUpperCase())
                                || (phone != null && phone.contains(text))
                                || (email != null && email.toUpperCase().contains(text.toUpperCase()))) {
                            foundData.add(dataWrapper);
                        }
                    }
                }
                return foundData;
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<DataWrapper>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<DataWrapper> dataWrappers) {
                        // onNext runs on the main thread, so the list the ListView reads changes
                        // there before notifyDataSetChanged.
                        _isSearching = true;
                        _searchdata.clear();
                        _searchdata.addAll(dataWrappers);
                        notifyDataSetChanged();
                    }
                });
    }

    public void clearSearch() {
        if (filterSubscription != null) {
            // Unsubscribing first stops a pending result from switching the adapter back into
            // search mode after it has been cleared.
            filterSubscription.unsubscribe();
        }
        _isSearching = false;
        _searchdata.clear();
        notifyDataSetChanged();
    }

    public List<DataWrapper> getDataSet() {
        return _isSearching ? _searchdata : _data;
    }

    private boolean canAddContact(Contact c) {

        User user = Engine.userManager().getMyProfile();

        // With no profile loaded, no contact is filtered out.
        if (user != null) {

            // skip contacts that share one of my own email addresses
            for (UserNetwork n : user.getEmailAddresses()) {

                // equalsIgnoreCase returns false for a null argument, so contacts with no email
                // are always kept.
                if (n.getExternalUserId() != null && n.getExternalUserId().equalsIgnoreCase(c.getContactEmail())) {
                    return false;

                }
            }
        }


        //TODO check if the phone number is a duplicate

        return true;
    }

    /**
     * Builds the rows, then replaces _data asynchronously; the list keeps its previous contents
     * until the sort completes.
     */
    public void setContactsData(List<Contact> contacts, Set<Contact> alreadySelectedContacts) {
        ArrayList<DataWrapper> newData = new ArrayList<>();
        for (Contact contact : contacts) {
            // The row id is the hash of the contact id, so a contact keeps the same id across
            // reloads, but two contact ids with equal hashes share one.
            DataWrapper wrapper = new DataWrapper(contact, CellType.CONTACT_SELECTION, contact.getContactId().hashCode());
            // Must come before setSelected, which stores true only for a row that is already
            // selectable.
            wrapper.setCanBeSelected(true);
            // Membership uses Contact's equals and hashCode.
            if (alreadySelectedContacts != null && alreadySelectedContacts.contains(contact)) {
                wrapper.setSelected(true);
            }

            if (canAddContact(contact)) {

                newData.add(wrapper);
            }
        }
        sortData(newData, new Callback<ArrayList<DataWrapper>>() {
            @Override
            public void onSuccess(ArrayList<DataWrapper> data) {
                // A null result leaves the current rows in place; the adapter is notified either
                // way.
                if (data != null) {
                    _data = data;
                }
                ContactListAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable err) {
                _data.clear();
            }
        });
    }

    @Override
    public int getCount() {
        return getDataSet().size();
    }

    @Override
    public DataWrapper getItem(int position) {
        return getDataSet().get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DataWrapper data = getItem(position);
        View cell = convertView;
        // getItemViewType keys view reuse by CellType, so a recycled convertView already has this
        // row type's layout; a new layout is inflated only when none is given.
        if (cell == null) {
            if (data.getType() == CellType.CONTACT_SELECTION) {
                cell = mInflater.inflate(R.layout.contact_selection_cell, parent, false);
            } else if (data.getType() == CellType.HOME_FEED_ITEM) {
                cell = mInflater.inflate(R.layout.home_feed_action, parent, false);
                View imageLayout = cell.findViewById(R.id.divider_image_layout);
                // Hidden once at inflation; because of view types, a recycled feed row only ever
                // comes back as a feed row, so the setting holds.
                imageLayout.setVisibility(View.GONE);

            } else {
                // Dividers, group rows, action rows and unknown rows all use this layout.
                cell = mInflater.inflate(R.layout.group_selection_cell, parent, false);
            }
        }
        switch (data.getType()) {
            case DIVIDER:
                final TextView dividerTextView = (TextView) cell.findViewById(R.id.dividerTextView);
                final RelativeLayout friendInfoLaytout = (RelativeLayout) cell.findViewById(R.id.friendInfoLayout);
                // Divider rows are forced to 30 dp, converted to pixels for the device density.
                cell.getLayoutParams().height = Util.dpToPixel(30);
                friendInfoLaytout.setVisibility(View.INVISIBLE);
                dividerTextView.setVisibility(View.VISIBLE);
                cell.setBackgroundColor(ContextCompat.getColor(context, R.color.zalrito_close_white));
                dividerTextView.setText((String) data.getData());
                break;
            case CONTACT_SELECTION:
                final RelativeLayout fiLaytout = (RelativeLayout) cell.findViewById(R.id.friendInfoLayout);
                final TextView friendUsername = (TextView) cell.findViewById(R.id.friendUsername);
                final TextView friendNetwork = (TextView) cell.findViewById(R.id.addressTextView);
                final ImageView friendNetworkImageView = (ImageView) cell.findViewById(R.id.friendTypeImageView);
                final ProfileWebImage friendAvatar = (ProfileWebImage) cell.findViewById(R.id.friendAvatar);
                final TextView dTV = (TextView) cell.findViewById(R.id.dividerTextView);
                // Cleared because a recycled row may still show the previous contact's subtitle
                // when this contact has none.
                friendNetwork.setText(null);
                cell.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                fiLaytout.setVisibility(View.VISIBLE);
                dTV.setVisibility(View.INVISIBLE);
                Contact c = (Contact) data.getData();
                // First and last name are joined with a space, and a missing part is skipped: only
                // a first name "Ann" gives "Ann ", only a last name "Smith" gives "Smith".
                StringBuilder fullNameSB = new StringBuilder();
                if (c.getContactFirstName() != null) {
                    fullNameSB.append(c.getContactFirstName()).append(" ");
                }
                if (c.getContactLastName() != null) {
                    fullNameSB.append(c.getContactLastName());
                }
                friendUsername.setText(fullNameSB.toString());
                String homeCity = c.getContactHomeCity();

                String email = c.getContactEmail();

                String phone = c.getContactPhone();

                if (homeCity != null && homeCity.length() > 0) {
                    friendNetwork.setText(homeCity);
                } else if (email != null && email.length() > 0) {
                    friendNetwork.setText(email);
                } else if (phone != null && phone.length() > 0) {
                    friendNetwork.setText(phone);
                }
                friendAvatar.setContact(c);
                boolean isFacebook = c.getContactPrimaryUserNetwork().getNetworkName().equals("facebook");
                boolean isZalrito = c.getContactPrimaryUserNetwork().getNetworkName().equals("zalrito");
                boolean isAddressBook = c.getContactPrimaryUserNetwork().getNetworkName().equals("addressbook");
                // Hidden by default; only Facebook and address book contacts show a network icon,
                // Zalrito contacts show none.
                friendNetworkImageView.setVisibility(View.GONE);
                if (isFacebook) {
                    friendNetworkImageView.setVisibility(View.VISIBLE);
                    friendNetworkImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_fbsm));
                } else if (isAddressBook) {
                    friendNetworkImageView.setVisibility(View.VISIBLE);
                    friendNetworkImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_contactssm));
                }
                // A new listener is set on each bind and replaces the earlier one.
                cell.setOnTouchListener(new SpringTouchListener());
                break;

            case CONTACT_GROUP_SELECTION:
                final ImageView gFriendTypeImageView = (ImageView) cell.findViewById(R.id.friendTypeImageView);
                final ProfileWebImage gProfileAvatarImageView = (ProfileWebImage) cell.findViewById(R.id.friendAvatar);
                final TextView gMainTextView = (TextView) cell.findViewById(R.id.mainTextView);
                gMainTextView.setText((String) data.getData());
                gFriendTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_help));
                gProfileAvatarImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_token_anyfriend));
                break;
            case ACTION_CELL:
                break;
            case HOME_FEED_ITEM:
                break;
            // UNKNOWN falls through to the default branch.
            case UNKNOWN:

            default:
                final TextView unknownTV = (TextView) cell.findViewById(R.id.mainTextView);
                unknownTV.setText(R.string.unknown_type);
                break;
        }

        // Only layouts that contain a check image show selection state; for other layouts the
        // lookup returns null and this step is skipped.
        ImageView checkImage = (ImageView) cell.findViewById(R.id.checkImageView);
        if (checkImage != null) {
            checkImage.setImageDrawable(data.isSelected() ? ContextCompat.getDrawable(context, R.drawable.icon_selected_on) : ContextCompat.getDrawable(context, R.drawable.icon_selected_off));
        }
        return cell;

    }

    @Override
    public int getItemViewType(int position) {
        // The list uses this number to recycle views only between rows of the same type.
        return getItem(position).getType().getValue();
    }

    @Override
    public int getViewTypeCount() {
        // Must be greater than the largest CellType value (5), since Android requires view types
        // from 0 to count minus one.
        return 6;
    }

    /**
     * Returns the full list whatever the search state. A later sort replaces the field, so a
     * reference held from an earlier call does not see the new list.
     */
    public ArrayList<DataWrapper> getData() {
        return _data;
    }
}
