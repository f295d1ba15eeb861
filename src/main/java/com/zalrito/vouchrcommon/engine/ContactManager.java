/*
 * Loads device address-book contacts into an id-keyed map that the rest of the engine reads.
 * acquireContactList asks for READ_CONTACTS permission through Dexter. If it is granted, the
 * device's email rows and then its phone rows are read on a computation thread. Each row becomes a
 * contact only if its display name starts with a capitalised word and its value passes the email
 * or phone check. Each pass merges its results through updateContacts and sends
 * NOTIF_CONTACTS_UPDATED, and the callback gets the combined list on the main thread. All map
 * access is synchronized, and startup must create the map first.
 */
package com.zalrito.vouchrcommon.engine;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.FragmentActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.ABContact;
import com.zalrito.vouchrcommon.engine.obj.FacebookUser;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactManager {

	private static final String CACHE_KEY_CONTACTS = "ContactManager.CACHE_KEY_CONTACTS";
	/**
	 * 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms, which fits within int range.
	 */
	private static final int CACHE_CONTACTS_TTL = 1000 * 60 * 60 * 24 * 2;  // cache for 48 hrs max
    public static final String NOTIF_CONTACTS_UPDATED = "com.zalrito.zalrito.ContactManager.NOTIF_CONTACTS_UPDATED";

	public static enum ContactNetworkType {
		ZALRITO_FRIENDS,
		ADDRESS_BOOK_CONTACTS,
		FACEBOOK_FRIENDS,
		FOURSQUARE_FRIENDS,
		GOOGLE_PLUS_FRIENDS;
	}

	/**
	 * Keyed by getContactId(). LinkedHashMap keeps first-insertion order, and re-putting an
	 * existing id replaces the value without moving it.
	 */
	private Map<String, Contact> contactMap;

	@DebugLog
	public void startup() {
		contactMap = new LinkedHashMap<>();
	}

	public void shutdown() {
	}
	/**
	 * Returns a new list, so callers can change it without touching the map.
	 */
	public synchronized List<Contact> getContacts() {
		return new ArrayList<Contact>(contactMap.values());
	}

	public synchronized Contact getContactById(String contactId) {
		return contactMap.get(contactId);
	}

	/**
	 * Unlike updateContacts, this also saves the whole map as a list in the cache with the 48-hour
	 * TTL and sends NOTIF_CONTACTS_UPDATED.
	 */
	public synchronized void updateContact(Contact c) {
		contactMap.put(c.getContactId(), c);
		Engine.cacheManager().set(CACHE_KEY_CONTACTS, new ArrayList<Contact>(contactMap.values()), true, CACHE_CONTACTS_TTL);
        Util.sendNotice(NOTIF_CONTACTS_UPDATED, null);
    }

	/**
	 * Sorts the caller's list in place, then merges it into the map. A null list leaves the map
	 * unchanged. The returned list follows map order, not the sorted order, because ids already
	 * present keep their old position.
	 */
	public synchronized List<Contact> updateContacts(List<Contact> contacts) {
		if (contacts != null) {
	        Collections.sort(contacts, new Comparator<Contact>() {
	            @Override
	            public int compare(Contact lhs, Contact rhs) {
	                // A null contact or one with no first name sorts ahead of named contacts. For
	                // example, [Zoe, null-name, Adam] becomes [null-name, Adam, Zoe].
	                if (lhs == null || lhs.getContactFirstName() == null) {
	                    return (rhs == null || rhs.getContactFirstName() == null) ? 0 : -1;
	                }
	                if (rhs == null || rhs.getContactFirstName() == null) {
	                    return (lhs == null || lhs.getContactFirstName() == null) ? 0 : 1;
	                }
	                return lhs.getContactFirstName().compareTo(rhs.getContactFirstName());
	            }
	        });
			// If the list holds the same id twice, the later element's value is the one kept.
			for (Contact c : contacts) {
	            contactMap.put(c.getContactId(), c);
			}
		}
	    return new ArrayList<Contact>(contactMap.values());
	}

	public void acquireContactList(FragmentActivity activity, final Callback<List<Contact>> callback) {

		// Only the granted path loads contacts. On denial the callback is never called.
		Dexter.withActivity(activity)
				.withPermission(Manifest.permission.READ_CONTACTS)
				.withListener(new PermissionListener() {
					@Override
					public void onPermissionGranted(PermissionGrantedResponse response) {

						// Runs two passes with the same parsing rules, first over email data rows
						// and then over phone data rows, and adds both into allContacts.
						Observable<List<Contact>> obs = Observable.fromCallable(new Callable<List<Contact>>() {
							@Override
							public List<Contact> call() throws Exception {

								List<Contact> allContacts = new ArrayList<>();
								ArrayList<Contact> activeContactVAR = new ArrayList<Contact>();

								String[] PROJECTION = new String[]{
										Contacts._ID,
										CommonDataKinds.Email.DATA,
										Contacts.DISPLAY_NAME,
										Contacts.PHOTO_THUMBNAIL_URI
								};

								ContentResolver cr = Engine.getAppContext().getContentResolver();
								Cursor cur = cr.query(CommonDataKinds.Email.CONTENT_URI, PROJECTION, null, null,
										null);
								// A null cursor is treated as zero rows, so the pass is skipped.
								int contactSize = (cur != null) ? cur.getCount() : 0;
								if (contactSize > 0) {
									final int idColIndex = cur.getColumnIndex(Contacts._ID);
									final int displayNameColIndex = cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
									//Gets the photo
									final int photoThumbnailColIndex = cur.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);
									//Gets the email
									final int emailColIndex = cur.getColumnIndex(CommonDataKinds.Email.DATA);

									while (cur.moveToNext()) {

										// Each row is parsed in its own try block. A null display
										// name or an id that is not numeric throws, and only that
										// row is dropped.
										try{
											String contactId = cur.getString(idColIndex);
											String display_name = cur.getString(displayNameColIndex);
											ABContact aContact = new ABContact();
											aContact.setFriend_type(ABContact.CONTACT_FRIEND);
											aContact.setId(Long.valueOf(contactId));
											aContact.setFull_name(display_name);

											boolean isValidContact = false;
											boolean isFirstWordValid = false;
											// Parse name
											StringTokenizer st = new StringTokenizer(display_name);
											if (st.hasMoreTokens()) {
												String firstName = st.nextToken();
												// The first whitespace token must be a capital
												// letter followed by letters only. "Anna Lee"
												// passes; "anna" or "Jean-Luc" fails, and the row is
												// then rejected at the final check.
												isFirstWordValid = (firstName != null && firstName.matches("[A-Z][a-zA-Z]*"));
												if (isFirstWordValid) {
													aContact.setFirst_name(firstName);
												}
											}
											// Only the second token is used as a last name, and it
											// is set only if it matches. For "Mary O'Neil Smith",
											// "O'Neil" is kept and "Smith" is ignored.
											String lastName = st.hasMoreTokens()? st.nextToken() : null;

											boolean isSecondWordValid = (lastName != null && lastName.matches("[a-zA-Z]+([ '-][a-zA-Z]+)*"));
											if (isSecondWordValid) {
												aContact.setLast_name(lastName);
											}

											// thumbnail
											String thumbUriString = cur.getString(photoThumbnailColIndex);
											if (thumbUriString != null) {
												Uri localPhotoUri = Uri.parse(thumbUriString);
												aContact.setPhotoUri(localPhotoUri);
											}

											boolean isEmailValid = false;
											boolean isPhoneValid = false;
											String email = cur.getString(emailColIndex);
											// The same column value is tested by both validators,
											// and it is stored as the email, the phone or both,
											// depending on which checks pass.
											isEmailValid = Util.isEmailValid(email);
											isPhoneValid = Util.isPhoneValid(email);
											if (isEmailValid) {
												aContact.setEmail(email);
											}
											if (isPhoneValid) {
												aContact.setPhone(email);
											}

											// Rows need a valid first word and at least one
											// passing check. The last name is optional.
											isValidContact = (isEmailValid || isPhoneValid) && isFirstWordValid;

											if (isValidContact) {
												Contact contact = new Contact(aContact);
												activeContactVAR.add(contact);
											}
										}
										catch (Exception e){
											e.printStackTrace();
										}
									}

									cur.close();

									allContacts.addAll(Contact.contactListFromIContacts(activeContactVAR));
									// Merging here lets the email-based contacts appear in the map
									// and in listeners before the phone pass finishes.
									updateContacts(allContacts);
									Util.sendNotice(NOTIF_CONTACTS_UPDATED, null);
									// Clearing matters because the phone pass adds to this same
									// list and then appends all of it to allContacts, so the email
									// contacts would otherwise be added twice.
									activeContactVAR.clear();
								} else if (cur != null) {
									cur.close();
								}

								String[] PROJECTION1 = new String[]{
										Contacts._ID,
										CommonDataKinds.Phone.DATA,
										Contacts.DISPLAY_NAME,
										Contacts.PHOTO_THUMBNAIL_URI
								};

								// The phone pass applies the same name, id and validation rules as
								// the email pass, this time to the phone number column.
								cur = cr.query(CommonDataKinds.Phone.CONTENT_URI, PROJECTION1, null, null,
										null);
								contactSize = (cur != null) ? cur.getCount() : 0;
								if (contactSize > 0) {
									final int idColIndex = cur.getColumnIndex(Contacts._ID);
									final int displayNameColIndex = cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
									//Gets the photo
									final int photoThumbnailColIndex = cur.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);
									//Gets the phone number
									final int phoneColIndex = cur.getColumnIndex(CommonDataKinds.Phone.DATA);

									while (cur.moveToNext()) {

										try{
											String contactId = cur.getString(idColIndex);
											String display_name = cur.getString(displayNameColIndex);
											ABContact aContact = new ABContact();
											aContact.setFriend_type(ABContact.CONTACT_FRIEND);
											aContact.setId(Long.valueOf(contactId));
											aContact.setFull_name(display_name);

											boolean isValidContact = false;
											boolean isFirstWordValid = false;
											// Parse name
											StringTokenizer st = new StringTokenizer(display_name);
											if (st.hasMoreTokens()) {
												String firstName = st.nextToken();
												isFirstWordValid = (firstName != null && firstName.matches("[A-Z][a-zA-Z]*"));
												if (isFirstWordValid) {
													aContact.setFirst_name(firstName);
												}
											}
											String lastName = st.hasMoreTokens()? st.nextToken() : null;

											boolean isSecondWordValid = (lastName != null && lastName.matches("[a-zA-Z]+([ '-][a-zA-Z]+)*"));
											if (isSecondWordValid) {
												aContact.setLast_name(lastName);
											}

											// thumbnail
											String thumbUriString = cur.getString(photoThumbnailColIndex);
											if (thumbUriString != null) {
												Uri localPhotoUri = Uri.parse(thumbUriString);
												aContact.setPhotoUri(localPhotoUri);
											}

											boolean isEmailValid = false;
											boolean isPhoneValid = false;
											String email = cur.getString(phoneColIndex);
											isEmailValid = Util.isEmailValid(email);
											isPhoneValid = Util.isPhoneValid(email);
											if (isEmailValid) {
												aContact.setEmail(email);
											}
											if (isPhoneValid) {
												aContact.setPhone(email);
											}

											isValidContact = (isEmailValid || isPhoneValid) && isFirstWordValid;

											if (isValidContact) {
												Contact contact = new Contact(aContact);
												activeContactVAR.add(contact);
											}
										}
										catch (Exception e){
											e.printStackTrace();
										}
									}

									cur.close();

									allContacts.addAll(Contact.contactListFromIContacts(activeContactVAR));
									// allContacts now holds the email-pass and phone-pass
									// contacts, and updateContacts sorts that whole list in place
									// before it is handed to the callback.
									updateContacts(allContacts);
									Util.sendNotice(NOTIF_CONTACTS_UPDATED, null);
								} else if (cur != null) {
									cur.close();
								}
								return allContacts;
							}
						});

						// subscribeOn runs the callable with its content-provider queries off the
						// main thread. observeOn delivers onSuccess or onError on the main thread.
						obs.observeOn(AndroidSchedulers.mainThread())
								.subscribeOn(Schedulers.computation())
								.subscribe(new Subscriber<List<Contact>>() {
									@Override
									public void onCompleted() {

									}

									@Override
									public void onError(Throwable e) {
										callback.onError(e);
									}

									@Override
									public void onNext(List<Contact> contacts) {
										callback.onSuccess(contacts);
									}
								});

					}

					@Override
					public void onPermissionDenied(PermissionDeniedResponse response) {
						SULogger.v(this.getClass().getSimpleName(),"onPermissionDenied");
					}

					@Override
					public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
						// Continues the request so the system permission prompt is still shown
						// after the rationale case is reported.
						token.continuePermissionRequest();
						SULogger.v(this.getClass().getSimpleName(),"Permission Rational");
					}
				}).check();
	}

	public void getFacebookFriends(final Callback<List<FacebookUser>> callback) {
		Engine.facebookManager().getFriendsAsync(callback);
	}
}
