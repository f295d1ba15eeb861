/*
 * Lets the user pick a merchant venue from a map and a slide-out list, then returns that venue as
 * JSON in the activity result. With an "mDataKeyCode" extra, it shows a venue list read from the
 * Engine cache and hides both search bars. Without it, it offers categories and searches nearby
 * venues through Engine.placesManager. Searches run by category (explore) or by typed keyword,
 * around a chosen city, a friend's home city or the device location. Every search stores its
 * result in _venues, which feeds the list adapter and the map markers. Map pans re-run the current
 * search, throttled by time and by the loading flag.
 */
package com.zalrito.vouchrcreate.create.gifttype.search.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalrito.vouchrclaim.claim.details.MapFragment;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.FSLocation;
import com.zalrito.vouchrcommon.engine.obj.FSVenue;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.obj.generics.IVenue;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.ISUAnimationDropDown;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.doubleTwist.drawerlib.ADrawerLayout;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The _venues list drives both the drawer list and the map markers. markerList holds one marker
 * per venue in the same order, and the marker-to-venue lookup depends on that pairing.
 */
public class AddMerchantActivity extends LoadingBaseActivity implements ISUAnimationDropDown, OnMapReadyCallback {
	/**
	 * Request code for the location change screen
	 */
	public static int LOCATION_CHANGE_REQUEST = 1; 
	
	public static String ADD_MERCHANT_CACHE = "ADD_MERCHANT_ACTIVITY";
	private MapFragment _mapFragment;
	private Activity activity;
	/**
	 * Cache key taken from the intent. When it is non-null, the activity shows only cached venues:
	 * search bars are hidden, the title changes, and camera moves never trigger new searches.
	 */
	private String mDataKeyCode;
	private TextView mEmptyTextView;
	private EditText _searchEditText;
	private TextView _currentLocationTextView;
	private ImageButton _cancelBtn;
	private ImageView _currentLocation;
	
	/**
	 * Set to true by setCategoryAdapter and to false by setVenuesTableDelegate. The list click
	 * handler uses it to decide whether a row is a category or a venue.
	 */
	private boolean _isCategoryMode;	// View Mode Decider true: Category Mode, false Venue mode.
	private ADrawerLayout _drawerLayout;
	
	private ListView _searchLocationListView;
    
	//Search Variable
	private Contact _selectedFriend;		// Location and Friend 
	/**
	 * Passed unchanged to the keyword search. Nothing here reassigns it, so it stays 0.0.
	 */
	private double _searchRadius = 0.0;		// Search radius	
	/**
	 * A null value means "use the device location": refreshMerchantList then asks the location
	 * manager for a fix instead of moving the camera.
	 */
	private LatLng _searchLocation; 		// Current Location or Chosen Address for seraching
	private String _searchKeyword;			// This type of search when user pressed enter
	private String _searchCategoryType; 	// This type of search when user generated
	/**
	 * Set to true after an IME search and to false by the cancel button. Camera moves use it to
	 * choose between repeating the keyword search and re-running the category explore.
	 */
	private boolean _isKeywordSearchMode;
	// Display venue
	private List<FSVenue> _venues = null;	// FSVenue List
	/**
	 * Replaced by a fresh adapter every time setVenuesTableDelegate runs.
	 */
	private VenueTableAdapter _venuesTableDelegate = new VenueTableAdapter(this);
	// Search mode [category or venue search]
	private CategoryTableAdapter _categoryTableAdapter;
	private ArrayList<String> _categoryList = new ArrayList<String>();
	/**
	 * Toggled only by showLoading and hideLoading. The camera listener skips refreshes while it is
	 * true, which stops overlapping searches started by a keyword search.
	 */
	private boolean _isLoading;
	//Google Map Relative Value
	private GoogleMap mGoogleMap;
	/**
	 * Becomes true on the first camera event whose zoom did not change. After that, search results
	 * no longer auto-fit the camera to the markers. Nothing here sets it back to false.
	 */
	private boolean isCameraChanged = false;
	/**
	 * The last map center, recorded even before the map is ready. Keyword searches use it instead
	 * of waiting for a device location fix.
	 */
	private LatLng _cameraLocation;
	private ArrayList<Marker> markerList = new ArrayList<Marker>();
	/**
	 * Starts at 0, so the first eligible camera move always passes the time check.
	 */
	private long lastUpdateTime;
	/**
	 * Minimum gap in milliseconds between camera-triggered searches.
	 */
	private long updateTimePeriod = 4000;
	/**
	 * Starting at -1 means the first camera event always counts as a zoom change, so it only
	 * records the zoom and does not search.
	 */
	private float previousZoomLevel = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before the action bar and the views are looked up below.
		setContentView(R.layout.activity_add_merchant);
		
		activity = this;

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.zalrito_blue)));
		getSupportActionBar().setTitle(R.string.add_merchant);
		
		// "selectedFriend" holds a Contact as JSON. If it fails to parse, _selectedFriend stays
		// null and the search falls back to the device location.
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			String value = extras.getString("selectedFriend");
			mDataKeyCode = extras.getString("mDataKeyCode");
			if(mDataKeyCode != null) {
				getSupportActionBar().setTitle(R.string.choose_location);
			}
			if(value!=null) {
				try {
					_selectedFriend = new Contact(new JSONObject(value));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		// The map loads asynchronously. If venues or a camera position are ready before onMapReady
		// runs, that callback applies them.
		initGoogleMap();
		
		// Init UI
		initUI();
		
		_isCategoryMode = true;
		_isKeywordSearchMode = false;
		// Normal mode starts with the "topPicks" category. It searches around the friend's
		// geocoded home city if a friend was passed, otherwise around the device location, at zoom
		// 15.
		if (mDataKeyCode == null) {
			_searchEditText.setText(R.string.best_places_nerby);
			_searchEditText.setSelection(_searchEditText.getText().length());
			_searchCategoryType = "topPicks";
			if(_selectedFriend != null) {
				initCurrentLocationUi();
			} else {
				refreshMerchantList(_searchCategoryType, null, false, 15);
			}
		} else {
			// Cached mode: if the key is missing from the cache, the activity simply finishes.
			initCashedVenueData(mDataKeyCode);
		}
		// Hide up keyboard if visible
		hideKeyboard();	
		// Turn off loading screen of the app
		hideLoading();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		int id = item.getItemId();
		// The Up arrow behaves like Back, so the activity closes without calling setResult.
		if(id == android.R.id.home) {
			onBackPressed();
			ret = true;
		} else {
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}
    
	/**
	 * Wires the search box, the cancel button, the location label and the drawer list.
	 * mDataKeyCode must already be read, because it decides whether the drawer shows categories or
	 * cached venues.
	 */
	public void initUI() {
		// Get emptyTextView
		mEmptyTextView = (TextView) findViewById(R.id.emptyTextView);
		mEmptyTextView.setTypeface(Util.getBurbankBigRegularMedium());
		// initialize current location imageView
		_currentLocation = (ImageView) findViewById(R.id.imageView1);
		// Tapping the location icon only resets the label and clears _searchLocation. The next
		// refresh then falls back to the device location.
		_currentLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				_currentLocationTextView.setText(R.string.current_location);
				_searchLocation = null;
			}
		});
		// init search edittext view
		_searchEditText = (EditText) findViewById(R.id.searchEditText);
		_searchEditText.setTypeface(Util.getBurbankBigRegularMedium());
		// Any touch on the search box opens drawer 4 and requests the keyboard. Returning false
		// lets the EditText still handle the touch for focus and the cursor.
		_searchEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_drawerLayout.open(4);
					}
				});
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	    		imm.showSoftInput(_searchEditText, InputMethodManager.SHOW_IMPLICIT);
	    		return false;
			}
		});
		_searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
				// Only the IME search action is consumed. Other editor actions return false and
				// get the default handling.
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					_searchKeyword = _searchEditText.getText().toString();
					displaySearchOnMerchantList(_searchKeyword);
					closeKeyboard(_searchEditText);
					_isKeywordSearchMode = true;
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_drawerLayout.close(4);
						}
					});
					handled = true;
				}
				return handled;
			}
		});
		
		_searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = _searchEditText.getText().toString();
                // When the box holds only whitespace, the category is cleared and the list goes
                // back to categories. A null category also stops camera-triggered refreshes.
                if (name.trim().length() == 0) {
                	_searchCategoryType = null;
                	setCategoryAdapter();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
		
		_cancelBtn = (ImageButton) findViewById(R.id.cancelBtn);
		_cancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// setText("") fires the text watcher, which nulls _searchCategoryType. The next
				// line must come after it so that "topPicks" is restored.
				_searchEditText.setText("");
				_searchCategoryType = "topPicks";
				_isKeywordSearchMode = false;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_drawerLayout.open(4);
					}
				});
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	    		imm.showSoftInput(_searchEditText, InputMethodManager.SHOW_IMPLICIT);
			}
		});
		// init current location textview
		_currentLocationTextView = (TextView) findViewById(R.id._currentLocationTextView);
		_currentLocationTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openLocationSearchDialog(view);
			}
		});
		_currentLocationTextView.setTypeface(Util.getBurbankBigRegularMedium());
		
		// Both branches assign _searchLocationListView, which the scroll listener below needs to
		// be non-null.
		if (mDataKeyCode != null) {
			initCustomMultiLocationUI();
		} else {
			initCategotyList();
			initDrawer();
		}
		_searchLocationListView.setOnScrollListener(new AbsListView.OnScrollListener (){
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Whenever list scrolling initiate, close keyboard keyboard
				if(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE){ 
					hideKeyboard(_searchEditText);
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {}});
	}
	
	/**
	 * After a 500 ms delay, fits the camera to the bounds of every current marker. The bounds
	 * height is the map layout height minus the pixel sizes of 198 dp and 120 dp. Markers exist
	 * only when the map was ready, so mGoogleMap is non-null whenever markerList is non-empty.
	 */
	private void moveMapCameraToInitialPosition() {
		Handler timedelayHandler = new Handler();
		Runnable timedelayRunnable = new Runnable() {

			@Override
			public void run() {
				if (markerList.size() > 0) {
					LatLngBounds.Builder builder = new LatLngBounds.Builder();
					for (Marker marker:markerList) {
						builder.include(marker.getPosition());
					}
					LatLngBounds bounds = builder.build();
					LinearLayout _mapLayout = (LinearLayout) findViewById(R.id.mapLayout);
					int width = _mapLayout.getWidth();
					int boundHeight = _mapLayout.getHeight() - (Util.dpToPixel(198) + Util.dpToPixel(120));
					CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, boundHeight, 0);
					if(markerList.size() > 0) {
						try {
							mGoogleMap.animateCamera(cu);
						} catch (IllegalStateException e) {
							SULogger.e(this, e.toString());
						}
					}
				}
				
			}
		};
		timedelayHandler.postDelayed(timedelayRunnable, 500);
	}
	
	/**
	 * Cached mode: with both search bars hidden, the drawer list shows only venues. Tapping a row
	 * returns that venue and closes the activity.
	 */
	private void initCustomMultiLocationUI() {
		// Remove merchant search bar and location search bar
		RelativeLayout merchant_search_bar = (RelativeLayout) findViewById(R.id.merchant_search_bar);
		merchant_search_bar.setVisibility(View.GONE);
		RelativeLayout locationSearchRelativeLayout = (RelativeLayout) findViewById(R.id.location_search_bar_id);
		locationSearchRelativeLayout.setVisibility(View.GONE);
		
		_drawerLayout = (ADrawerLayout) findViewById(R.id.drawer);
		_searchLocationListView = (ListView) _drawerLayout.findViewById(R.id.searchLocationListView);
		_searchLocationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				_drawerLayout.close();
				// The row position indexes _venues directly, so the adapter must be showing that
				// same list.
				returnValue(_venues.get(position));
				finish();
			}
		});
	}

	private void hideKeyboard(EditText textView){
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
	}
	/**
	 * Shows the cached venue list and its markers. If the map is not ready yet,
	 * setMerchantMarkerOnTheMap returns early and onMapReady draws the markers instead.
	 */
	private void initCashedVenueData(String dataKey) {
		
		if (Engine.cacheManager().has(dataKey) == false) {
			finish();
		} else {
			_venues = new ArrayList<FSVenue>();
			_venues = (List<FSVenue>) Engine.cacheManager().get(dataKey);
			setVenuesTableDelegate();
			setMerchantMarkerOnTheMap(_venues);
			moveMapCameraToInitialPosition();
		}
	}
	
	/**
	 * Only the "best places nearby" label is mapped to "topPicks" (by string comparison on click).
	 * The other labels are passed as the search section exactly as displayed.
	 */
	private void initCategotyList() {
		_categoryList.clear();
		_categoryList.add(getString(R.string.best_places_nerby));
		_categoryList.add(getString(R.string.food));
		_categoryList.add(getString(R.string.drinks));
		_categoryList.add(getString(R.string.coffee));
		_categoryList.add(getString(R.string.shops));
		_categoryList.add(getString(R.string.arts));
		_categoryList.add(getString(R.string.outdoors));
		_categoryList.add(getString(R.string.sights));
		_categoryList.add(getString(R.string.trending));
	}
	
	/**
	 * Labels the location as the friend's home city and searches around that city.
	 */
	public void initCurrentLocationUi() {
		_currentLocationTextView.setText(_selectedFriend.getContactHomeCity());
		String homeCity = _selectedFriend.getContactHomeCity();
		searchLocation(homeCity);
	}
	
	/**
	 * Geocodes the text and keeps up to 30 matches, but only the first is used. If there is no
	 * match, no search runs at all. An IOException is only printed.
	 */
	private void searchLocation(String locationKeyWord) {
		Geocoder geocoder = new Geocoder(this);
		try {
			List<Address> addressList = geocoder.getFromLocationName(locationKeyWord, 30);
			if (addressList.size() > 0) {
				_searchLocation = new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude());
				refreshMerchantList(_searchCategoryType, _searchLocation, false, 15);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void animationDropDownEnded() {
		
	}
	/**
	 * Pairs with hideLoading. The _isLoading flag mirrors the overlay so that camera moves wait
	 * for the current search to finish.
	 */
	private void showLoading() {
		_isLoading = true;
		showLoadingActivityOnTop();
	}
	
	private void hideLoading() {
		_isLoading = false;
		dismissLoadingActivityOnTop();
	}

	/**
	 * Nests the venue JSON under "jsonData" inside a bundle stored in the "data" extra. Callers
	 * call finish() right after.
	 */
	private void returnValue(FSVenue fsVenue) {		
		Intent result = new Intent();
		Bundle bundle =new Bundle();
		String jsonData = fsVenue.toJSON().toString();
		bundle.putString("jsonData", jsonData);
		result.putExtra("data", bundle);
		setResult(RESULT_OK,result);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_drawerLayout = null;
	}
	private void closeKeyboard(View view){
		if(view!=null){
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	@Override
	public void animationState(int stateID) {
		
	}
	
	/**
	 * Example: ("Paris", "France") gives "Paris, France"; ("Paris", null) gives "Paris, "; two
	 * nulls give "".
	 */
	private String getFormattedAddress(String cityName, String countryName){
		String locatoinName = "";
		if(cityName != null){
			locatoinName += cityName;
			locatoinName += ", ";
		}
		if(countryName != null){
			locatoinName += countryName;
		}
		
		return locatoinName;
	}
	
	/**
	 * The chosen city comes back through onActivityResult under LOCATION_CHANGE_REQUEST.
	 */
	public void openLocationSearchDialog(View view) {
		Intent changeLocationIntent = new Intent(this, ChangeLocationActivity.class);
		this.startActivityForResult(changeLocationIntent, LOCATION_CHANGE_REQUEST); 
	}

	/**
	 * RESULT_OK takes the chosen coordinates and label and centers the map at zoom 15.
	 * RESULT_CANCELED goes back to the device location. Any other code keeps the previous
	 * location. In every case, the current category is searched again.
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(requestCode == LOCATION_CHANGE_REQUEST){
			if (resultCode == Activity.RESULT_OK)
			{
				Bundle bundle = data.getBundleExtra(ChangeLocationActivity.LOCATION_BUNDLE);
				String cityName = bundle.getString(ChangeLocationActivity.CITY_NAME);
				String countryName = bundle.getString(ChangeLocationActivity.COUNTRY_NAME);
				double latitude = bundle.getDouble(ChangeLocationActivity.LATITUDE);
				double longitude = bundle.getDouble(ChangeLocationActivity.LONGITUDE);
				_searchLocation = new LatLng(latitude, longitude);
				_currentLocationTextView.setText(getFormattedAddress(cityName, countryName));
				moveMapCameraOnTheMap(_searchLocation, 15);
			} else if(resultCode == Activity.RESULT_CANCELED){
				_currentLocationTextView.setText(R.string.current_location);
				_searchLocation = null;
			}
			refreshMerchantList(_searchCategoryType, _searchLocation, false, 15);
			hideKeyboard();
		}
	}
	
	/************************************************ Google Map*************************************************************/
	public LatLng getCameraLocation() {
		return mGoogleMap.getCameraPosition().target;
	}
	
	/**
	 * getMapAsync is requested only when the fragment is added. Otherwise onMapReady never runs
	 * and mGoogleMap stays null, which the marker and camera methods check for.
	 */
	public void initGoogleMap() {
		_mapFragment = (MapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.location_search_mapfragment);
		if (_mapFragment.isAdded()) {
			_mapFragment.getMapAsync(this);
		}
	}
	
	/**
	 * Finds the index of the marker with this id and returns the venue at the same index. It
	 * returns null if no marker matches.
	 */
	public FSVenue getFSVenueByMarkerId(String markerId, List<FSVenue> fsVenueList) {
		FSVenue fsVenue = null;
		for (int i = 0; i < markerList.size(); i++) {
			if(markerId.equals(markerList.get(i).getId())) {
				fsVenue = fsVenueList.get(i);
				break;
			}
		}
		return fsVenue;
	}
	
	/**
	 * Does nothing until the map is ready. Otherwise it removes every old marker and adds one per
	 * venue in list order, which keeps marker index equal to venue index.
	 */
	public void setMerchantMarkerOnTheMap(List<FSVenue> fsVenueList) {
		if (mGoogleMap == null) {
			return;
		}
		// Remove all previous markers
		Iterator<Marker> itr = markerList.iterator();
		while (itr.hasNext()) {
			itr.next().remove();
		}
		markerList.clear();
		// Create New markers
		for (int i = 0; i < fsVenueList.size(); i++) {
			FSVenue fsVenue = fsVenueList.get(i);
			FSLocation loc = fsVenue.getLocation();
			// A missing latitude or longitude becomes "0". An unparseable string makes parseDouble
			// throw NumberFormatException.
			Double latitude = Double.parseDouble(loc.getLatitude() != null ? loc.getLatitude() : "0");
			Double longitude = Double.parseDouble(loc.getLongitude() != null ? loc.getLongitude() : "0");
			LatLng markerLocation = new LatLng(latitude, longitude);
			Marker marker = mGoogleMap.addMarker(new MarkerOptions()
					.position(markerLocation)
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.icon_locationpin))
					.title(fsVenue.getName()));
			markerList.add(marker);
		}
	}
	
	/**
	 * Centers the camera immediately, then animates to the zoom level. _cameraLocation is stored
	 * even when the map is not ready, so onMapReady can apply it later.
	 */
	public void moveMapCameraOnTheMap(LatLng latLng, float zoomLevel) {
		CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
		CameraUpdate zoom = CameraUpdateFactory.zoomTo(zoomLevel);
		if (mGoogleMap != null) {
			mGoogleMap.moveCamera(center);
			mGoogleMap.animateCamera(zoom);
		}
		_cameraLocation = latLng;
	}
	
	/**
	 * Call to initialize drawer and it's respected actions
	 */
	public void initDrawer() {
		_drawerLayout = (ADrawerLayout) findViewById(R.id.drawer);
		_searchLocationListView = (ListView) _drawerLayout.findViewById(R.id.searchLocationListView);
		setCategoryAdapter();
		_searchLocationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				// The same list serves both modes, and _isCategoryMode decides what the tapped row
				// means.
				if (_isCategoryMode) { // category Mode
					String keywordCategory = _categoryList.get(position);
					if(keywordCategory.equals(getString(R.string.best_places_nerby))){
						_searchCategoryType = "topPicks";
					} else {
						_searchCategoryType = keywordCategory;
					}
					_searchEditText.setText(keywordCategory);
					// The search centers on the current map camera, not on _searchLocation.
					refreshMerchantList(_searchCategoryType, getCameraLocation(), false, 15);
				} else { //FSVenue Mode
					_drawerLayout.close();
					returnValue(_venues.get(position));
					finish();
				}
				closeKeyboard(_searchEditText);
			}
			
		});
		// Any drawer scroll hides the keyboard. The list is re-enabled before each open or close,
		// and every drawer may always open or close.
		_drawerLayout.setListener(new ADrawerLayout.DrawerLayoutListener(){
			@Override
			public void onBeginScroll(ADrawerLayout dl, ADrawerLayout.DrawerState state) {
				hideKeyboard(_searchEditText);
			}
			@Override
			public void onOffsetChanged(ADrawerLayout dl, ADrawerLayout.DrawerState state, float offsetXNorm,
					float offsetYNorm, int offsetX, int offsetY) {
			}
			@Override
			public void onPreClose(ADrawerLayout dl, ADrawerLayout.DrawerState state) {
				_searchLocationListView.setEnabled(true);
			}
			@Override
			public void onPreOpen(ADrawerLayout dl, ADrawerLayout.DrawerState state) {
				_searchLocationListView.setEnabled(true);
			}
			@Override
			public void onClose(ADrawerLayout dl, ADrawerLayout.DrawerState state, int closedDrawerId) {

			}
			@Override
			public void onOpen(ADrawerLayout dl, ADrawerLayout.DrawerState state) {

			}
			@Override
			public boolean canOpenOrCloseDrawer(int drawer) {
				return true;
			}
			
		});
	}
	
	/**
	 * Shows the loading overlay, then searches around _cameraLocation if one is known. Otherwise
	 * it waits for one device fix; the listener unregisters itself after the first update.
	 */
	public void displaySearchOnMerchantList(String keyword) {
		// Turn on loading screen of the app
		showLoading();
		if (_cameraLocation != null) {
			getMerchantListWithSearch(_cameraLocation, keyword);
		} else {
			// Start getting location updates.
			Engine.locationManager()
					.getAccurateLocation(new LocationListener() {
						@Override
						public void onLocationChanged(Location location) {
							LatLng LatLngData = new LatLng(location.getLatitude(), location.getLongitude());
							getMerchantListWithSearch(LatLngData, keyword);
							Engine.locationManager().stopLocationUpdates(this);
						}
			}, this);
		}
	}
	/**
	 * On success, stores the results, rebuilds the markers and the list, then fits the camera
	 * unless the user has already moved it. On error, the previous venues stay.
	 */
	public void getMerchantListWithSearch(LatLng locationData, String keyword) {
		if (SULogger.isLogEnabled()) {
			SULogger.i(this, "New Location: " + locationData.latitude + "|" + locationData.longitude);
		}
		Engine.placesManager().searchNearbyPlaces(keyword,
											  locationData.latitude,
											  locationData.longitude,
											  _searchRadius, null,
				new Callback<List<FSVenue>>() {
					@Override
					public void onSuccess(List<FSVenue> data) {
						_venues = data;
						// This notifies the adapter that is about to be replaced by
						// setVenuesTableDelegate on the line after next.
						_venuesTableDelegate.notifyDataSetChanged();
						setMerchantMarkerOnTheMap(_venues);
						setVenuesTableDelegate();
						hideLoading();
						if (!isCameraChanged) {
							moveMapCameraToInitialPosition();
						}
					}

					@Override
					public void onError(Throwable err) {
						if (SULogger.isLogEnabled()) {
							SULogger.e(this, "Problem getting keyword search result");
						}
						hideLoading();
					}
				});

	}
	/**
	 * With no location, it waits for a single device fix and does not move the camera. With a
	 * location, it centers the camera at zoomLevel and searches around that point.
	 */
	public void refreshMerchantList(final String section, LatLng locationData, final boolean isDefault, float zoomLevel) {
		if (locationData == null) {
			// Start getting location updates.
			Engine.locationManager().getAccurateLocation(new LocationListener() {
						@Override
						public void onLocationChanged(Location location) {
							LatLng currentLocation = new LatLng(location.getLatitude(),
									location.getLongitude());
							getMerchantListWithExplore(currentLocation, section, isDefault);
							Engine.locationManager().stopLocationUpdates(this);
						}
			}, this);
		} else {
			moveMapCameraOnTheMap(locationData, zoomLevel);
			getMerchantListWithExplore(locationData, section, isDefault);
		}
	}
	
	/**
	 * Helper method to get merchant list based on the user selected category
	 * 
	 * @param section
	 *            Used to get a list of places similar location.
	 * @param locationData
	 *            Used to get a similar place based on your current location.
	 * @param isDefault
	 *            When this is set, don't change to the new list automatically
	 */
	public void getMerchantListWithExplore(LatLng locationData, String section,
			final boolean isDefault) {
		if (SULogger.isLogEnabled()) {
			SULogger.i(this, "New Location: " + locationData.latitude + "|" + locationData.longitude);
		}

		// The success callback always refreshes the markers. It rebuilds the list only when
		// isDefault is false, and auto-fits the camera only before the user first moves the map.
		Engine.placesManager().getInterestingVenuesNearbyWithLatitude(
				locationData.latitude, locationData.longitude, null, section,
				500d, false, new Callback<List<FSVenue>>() {
					@Override
					public void onSuccess(List<FSVenue> data) {
						_venues = data;
						
						setMerchantMarkerOnTheMap(_venues);
						if (!isDefault) {
							setVenuesTableDelegate();
						}
						if (!isCameraChanged) {
							moveMapCameraToInitialPosition();
						}
						hideLoading();
					}

					@Override
					public void onError(Throwable err) {
						// On failure, the error is logged, the overlay is dismissed, and _venues
						// keeps its previous value.
						SULogger.e(this, err.toString());
						hideLoading();
					}
				});
	}
	
	/********************************
	 * Google Map ends here
	 ************************************/

	@Override
	public void onMapReady(final GoogleMap googleMap) {
		mGoogleMap = googleMap;
		mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
		mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
		mGoogleMap.getUiSettings().setCompassEnabled(true);
		mGoogleMap.setMyLocationEnabled(true);

		// Zoom Listener and other needed listener listeners
		mGoogleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {
				boolean isZoomChanged = (previousZoomLevel != cameraPosition.zoom) ? true : false;
				if (isZoomChanged) {
					previousZoomLevel = cameraPosition.zoom;
				} else {
					isCameraChanged = true;
					if (mDataKeyCode == null) {
						long currentTime = System.currentTimeMillis();
						if (lastUpdateTime + updateTimePeriod < currentTime && _isLoading == false && _searchCategoryType != null) {
							lastUpdateTime = currentTime;
							// Wipes every marker from the map before the new search adds fresh
							// ones.
							mGoogleMap.clear();
							_cameraLocation = cameraPosition.target;
							if (_isKeywordSearchMode) {
								if (_searchKeyword != null) {
									displaySearchOnMerchantList(_searchKeyword);
								}
							} else {
								if (_searchCategoryType != null) {
									refreshMerchantList(_searchCategoryType, cameraPosition.target, false, cameraPosition.zoom);
								}
							}
						}
					}
				}
				
			}
		});
		// Return the venue whose info window is tapped
		mGoogleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener(){
				@Override
				public void onInfoWindowClick(Marker marker) {
					// The tapped marker is mapped back to its venue by position in markerList.
					FSVenue fsVenue = getFSVenueByMarkerId(marker.getId(), _venues);
					returnValue(fsVenue);
					finish();
				}
		});
		
		mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				marker.showInfoWindow();
				// Returning true consumes the click, so the map's default marker handling is
				// skipped and the info window is shown explicitly.
				return true;
			}
		});
		// Applies any camera position and venues that were set before the map became ready.
		if (_cameraLocation != null) {
			moveMapCameraOnTheMap(_cameraLocation, 15);
		}
		if (_venues != null) {
			setMerchantMarkerOnTheMap(_venues);
			moveMapCameraToInitialPosition();
		}
	}
	
	////////////////// TABLE ADAPTERS CLASSES /////////////////////
	
	private void setCategoryAdapter() {
		
		_searchLocationListView.setVisibility(View.VISIBLE);
		mEmptyTextView.setVisibility(View.GONE);
		_categoryTableAdapter = new CategoryTableAdapter(this, _categoryList);
		_searchLocationListView.setAdapter(_categoryTableAdapter);
		_isCategoryMode = true;
	}
	
	/**
	 * Builds a new venue adapter over the current _venues. An empty or null list hides the list
	 * and shows the empty-state text instead.
	 */
	private void setVenuesTableDelegate() {
		_venuesTableDelegate = new VenueTableAdapter(this);
		_searchLocationListView.setAdapter(_venuesTableDelegate);
		if (_venuesTableDelegate.getCount() == 0) {
			_searchLocationListView.setVisibility(View.GONE);
			mEmptyTextView.setVisibility(View.VISIBLE);
		} else {
			_searchLocationListView.setVisibility(View.VISIBLE);
			mEmptyTextView.setVisibility(View.GONE);
		}
		_isCategoryMode = false;
	}
	
	/**
	 * Reads the activity's _categoryList directly. The WeakReference to the activity is used only
	 * to inflate the cells.
	 */
	private class CategoryTableAdapter extends BaseAdapter {
		private WeakReference<Activity> parent;
		public CategoryTableAdapter(Activity activity, ArrayList<String> list) {
			parent = new WeakReference<Activity>(activity);
		}
		@Override
		public int getCount() {
			return _categoryList.size();
		}
		@Override
		public Object getItem(int index) {
			return null;
		}
		@Override
		public long getItemId(int index) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String title = _categoryList.get(position);
			// A recycled convertView is reused as the cell, and a new cell is inflated only when
			// none is given.
			LocationCategoryCell locationCategoryCell = (LocationCategoryCell) convertView;
			if (locationCategoryCell == null) {
				LayoutInflater inflater = LayoutInflater.from(this.parent.get());
				locationCategoryCell = (LocationCategoryCell)inflater.inflate(R.layout.location_category_cell, null, false);
			}
			locationCategoryCell.setData(title);
			return locationCategoryCell;
		}
	}


	/**
	 * Reads _venues on every call, so reassigning the list and notifying (or resetting) the
	 * adapter shows the new results. Item ids come from the venue's hashCode.
	 */
	private class VenueTableAdapter extends BaseAdapter {
		private WeakReference<Activity> parent;
		public VenueTableAdapter(Activity activity) {
			parent = new WeakReference<Activity>(activity);
		}
		@Override
		public int getCount() {
			return _venues == null? 0 : _venues.size();
		}
		@Override
		public FSVenue getItem(int index) {
			return _venues.get(index);
		}
		@Override
		public long getItemId(int index) {
			return _venues.get(index).hashCode();
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FSVenue v = getItem(position);
			LocationCell cell = (LocationCell) convertView;
			if(cell==null) {
				LayoutInflater inflater = LayoutInflater.from(this.parent.get());
				cell = (LocationCell) inflater.inflate(R.layout.location_cell, null, false);
			}			
			cell.setData(v);
			return cell;
		}
	}

	/**
	 * Converts generic venues into FSVenue objects with the same name, external id, address,
	 * coordinates (as strings), city and country. The country is passed in two argument slots, and
	 * the remaining location fields are null.
	 */
	public static ArrayList<FSVenue> IVenuesToFSVenues(List<? extends IVenue> locations) {
		ArrayList<FSVenue> venues = new ArrayList<FSVenue>();
		for (IVenue location: locations) {
			FSVenue fsVenue = new FSVenue();
			fsVenue.setName(location.getVenueName());
			fsVenue.setSourceId(location.getVenueExternalNetworkId());
			ILocation venueLocation = location.getVenueLocation();
			FSLocation fsLocation = new FSLocation(venueLocation.getLocationAddress(),
							null,
							String.valueOf(venueLocation.getLocationLatitude()),
							String.valueOf(venueLocation.getLocationLongitude()),
							null,
							venueLocation.getLocationCity(),
							null,
							venueLocation.getLocationCountry(),
							venueLocation.getLocationCountry(),
							null);
			fsVenue.setLocation(fsLocation);
			venues.add(fsVenue);
		}
		return venues;
	}
}
