/*
 * Dialog that lets the user pick one contact's email from a list that is filtered as they type.
 * The constructor sets the layout and wires the views in initUI. Only then does it build the
 * adapter, because initListView needs the list view that initUI looks up. Each text change
 * rebuilds searchResultList and swaps in a new adapter, and isSearchMode records which list the
 * visible positions index. A tap marks that contact selected, passes its email to the registered
 * listener and dismisses the dialog.
 */
package com.zalrito.vouchrcreate.create.sendto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrito.vouchrcommon.engine.obj.ABContact;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

import java.util.ArrayList;

/**
 * Dialog to choose ONE contact email from a searchable list
 *
 */

public class ContactEmailDialog extends Dialog {
	private Activity activity;
	
	private TextView _titleTextView;
	private EditText _searchFriendEditText;
	private Button _cancelButton;
	private ListView _emailListView;
	/**
	 * The constructor replaces this initial empty list with the caller's list; contacts are shared
	 * by reference, so selected flags set here show up in the caller's objects.
	 */
	private ArrayList<ABContact> friendEmailCellList = new ArrayList<ABContact>();
	private ContactEmailListDoneBtnListener contactEmailListDoneBtnListener;
	private EmailListAdapter emailListAdapter;
	private ABContact selectedFriendEmailCell;
	/**
	 * True while a non-empty keyword is shown; it decides whether a tapped position is read from
	 * searchResultList or from friendEmailCellList.
	 */
	private boolean isSearchMode;
	/**
	 * Reused across searches: cleared and refilled on each keystroke, never replaced.
	 */
	private ArrayList<ABContact> searchResultList = new ArrayList<ABContact>();
	
	public ContactEmailDialog(Activity activity, ArrayList<ABContact> findGroupSelectionCellList) {
		super(activity);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.contact_email_dialog);
        this.activity = activity;
		friendEmailCellList = findGroupSelectionCellList;
				
		// Initialize UI elements
		initUI();
		
		// Initialize email list view
		initListView(friendEmailCellList);
	}
	
	/**
	 * initialize list view 
	 */
	public void initListView(ArrayList<ABContact> friendEmailCellList){
		// A new adapter is created on each call, so each filter change rebinds the whole list
		// view; emailListAdapter refers to the one currently shown.
		emailListAdapter = new EmailListAdapter(activity, R.layout.contact_email, friendEmailCellList);
		_emailListView.setAdapter(emailListAdapter);	
	}
	
	/**
	 * Search result base on results when type search keywords
	 */
	private void setSearchResult(String keyword){
		// An empty field leaves search mode and shows the full list again.
		if(keyword.length() > 0){
			isSearchMode = true;
			searchResultList.clear();
			for(int i = 0; i < friendEmailCellList.size(); i++){
				ABContact friendCell = friendEmailCellList.get(i);
				// Matching is a case-insensitive substring test: keyword "Ta" becomes "ta" and
				// matches a contact whose full name is "Team Tango", or one whose email contains
				// "ta".
				keyword = keyword.toLowerCase();
				String name = friendCell.getFullName(), email = friendCell.getEmail();
				// A contact without a name or email is matched on its other field only.
				if(name != null) name = name.toLowerCase();
				if(email != null) email = email.toLowerCase();
				
				if(keyword != null && keyword.length() > 0){
					if((name != null && name.contains(keyword)) || (email != null && email.contains(keyword))){
						searchResultList.add(friendCell);
					}
				}
			}
			initListView(searchResultList);
		}else{
			isSearchMode = false;
			initListView(friendEmailCellList);
		}
	}
	
	public void initUI(){
		// search friend
		_searchFriendEditText = (EditText)findViewById(R.id._searchFriendEditText);
		_searchFriendEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence charSequenceText, int start, int before, int count) {
				// Filtering runs on every change, so each keystroke makes a full pass over all
				// contacts.
				setSearchResult(charSequenceText.toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		
		// title
		_titleTextView = (TextView)findViewById(R.id._titleTextView);
		_titleTextView.setTypeface(Util.getBurbankBigRegularBold());
		
		// cancel button
		_cancelButton = (Button)findViewById(R.id.cancelButton);
		_cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		
		// email list view
		_emailListView = (ListView)findViewById(R.id._emailListView);
		_emailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
									int position, long id) {
				// Clears the flag on every other contact in the visible list, so only the tapped
				// one is drawn highlighted.
				if(isSearchMode == true){
					selectedFriendEmailCell = searchResultList.get(position);
					for(int i = 0; i < searchResultList.size(); i++){
						if(i != position){
							searchResultList.get(i).setSelected(false);
						}else{
							searchResultList.get(i).setSelected(true);
						}
					}
					returnSelectedItem(selectedFriendEmailCell);
				}else{
					selectedFriendEmailCell = friendEmailCellList.get(position);
					for(int i = 0; i < friendEmailCellList.size(); i++){
						if(i != position){
							friendEmailCellList.get(i).setSelected(false);
						}else{
							friendEmailCellList.get(i).setSelected(true);
						}
					}
					returnSelectedItem(selectedFriendEmailCell);
				}
				// Redraws the list with the new highlight before the dialog closes.
				emailListAdapter.notifyDataSetChanged();
				dismiss();
			}
		});
	}
	
	/**
	 * Sends the email of selectedFriendEmailCell to the listener; with no listener set, the choice
	 * is kept only in the selected flags.
	 */
	private void returnSelectedItem(ABContact selectedFriend){
		if(contactEmailListDoneBtnListener != null){
			contactEmailListDoneBtnListener.onButtonClicked(selectedFriendEmailCell.getEmail());
		}
	}
	
	
	/**
	 * Adapter showing contacts with their emails
	 *
	 */
	private class EmailListAdapter extends ArrayAdapter<ABContact>{
		private Context context;
		private int resource;
		/**
		 * Holds the list passed in, which getView reads by position; it shadows the dialog's field
		 * of the same name.
		 */
		private ArrayList<ABContact> friendEmailCellList;

		public EmailListAdapter(Context context, int resource, ArrayList<ABContact> friendEmailCellList) {
			super(context, resource, friendEmailCellList);
			this.context = context;
			this.resource = resource;
			this.friendEmailCellList = friendEmailCellList;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// Reuses a recycled row and inflates a new one only when none is given.
			if(view == null){
				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(resource, parent, false);
			}
			
			ABContact friendEmailCell = friendEmailCellList.get(position);
			
			// name text view
			TextView nameTextView = (TextView)view.findViewById(R.id.nameTextView);
			nameTextView.setText(friendEmailCell.getFullName());
			nameTextView.setTypeface(Util.getBurbankBigRegularMedium());
			
			// email text view
			TextView emailTextView = (TextView)view.findViewById(R.id.emailTextView);
			emailTextView.setText(friendEmailCell.getEmail());
			emailTextView.setTypeface(Util.getBurbankSmallMedium());
			
			// The background is set in both branches because a recycled row may still carry the
			// other state.
			if(friendEmailCell.isSelected() == true){
				view.setBackgroundColor(ContextCompat.getColor(activity, R.color.selected_zalrito_token_color));
			}else{
				view.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
			}
			
			return view;
		}	
	}
	
	/**
	 * Receives the chosen email address as its string argument.
	 */
	public interface ContactEmailListDoneBtnListener{
		public void onButtonClicked(String doneBtnStatus);
	}
	
	public ContactEmailListDoneBtnListener getContactEmailListDoneBtnListener() {
		return contactEmailListDoneBtnListener;
	}

	public void setContactEmailListDoneBtnListener(ContactEmailListDoneBtnListener contactEmailListDoneBtnListener) {
		this.contactEmailListDoneBtnListener = contactEmailListDoneBtnListener;
	}
}
