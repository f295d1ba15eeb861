/*
 * Holds one voucher, either parsed from a server JSON object or built from a PendingVoucher as a
 * preview, and answers display and access questions about it. The JSON constructor fills the
 * fields and registers the parsed users and locations with the Engine managers and
 * V3ContactFactory. toJSON writes back a subset of those fields in the same key layout. Query
 * methods such as isWrapped, isVoucherToUser and getConversationTitle combine the stored fields
 * with the logged-in profile from Engine.userManager(). Location questions prefer the voucher's
 * own locations and fall back to the merchant's. Equality and hashing use only the id.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.content.Context;
import android.location.Location;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.PaymentType;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.generics.V3ContactFactory;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed as JSONItem<Voucher>, so fromJSON and toJSON give the generic JSON round trip; fields
 * start empty or null and are filled by one of the two data constructors.
 */
public class Voucher extends JSONItem<Voucher> {
    /**
     * Keys of the voucher JSON object, shared by the JSON constructor and toJSON; KEY_ID and
     * KEY_TITLE are also used inside the nested experience/product object.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CURRENCY = "currency";
    public static final String KEY_STATUS = "status";
    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_CC = "cc";
    public static final String KEY_USER = "user";
    public static final String KEY_PHOTO_URL = "photourl";
    public static final String KEY_CLAIMER_ID = "claimerid";
    public static final String KEY_TO = "to";
    public static final String KEY_CREATOR_ID = "creatorid";
    public static final String KEY_COMPOSITEPICURL = "compositepicurl";
    public static final String KEY_TEXT = "text";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_COMMENTS = "comments";
    public static final String KEY_LIKES = "likedList";
    public static final String KEY_PARENT_ID = "parentid";
    public static final String KEY_LOCATIONS = "locations";
    public static final String KEY_EXPERIENCE_ID = "experienceid";
    public static final String KEY_PRODUCT_ID = "productid";
    public static final String KEY_CONVERSATION_NAME = "conversationName";
    public static final String KEY_WRAPPING_PAPER = "wrappingPaper";
    public static final String KEY_THANK_PHOTO_URL = "thankphotourl";
    public static final String KEY_THANK_YOU = "thankyou";
    /**
     * Read by the constructor but not written by toJSON, and promo is not written either, so
     * output from toJSON parses back with this flag false.
     */
    private static final String KEY_THANKYOU_PHOTO_REQUIRED = "thankYouPhotoRequired";
    public static final String KEY_DATECREATED = "datecreated";
    public static final String KEY_DATE_CLAIMABLE = "dateClaimable";
    public static final String KEY_DATEMODIFIED = "datemodified";
    public static final String KEY_LOCATION_CLAIMED = "locationClaimed";
    public static final String KEY_LATEST_CONVERSATION = "latestConversation";
    public static final String KEY_MERCHANT = "merchant";
    public static final String KEY_PROMO = "promo";
    public static final String KEY_LOCATION_ID = "locationid";
    public static final String KEY_LOCATION_LOCKED = "locationLocked";
    public static final String KEY_ONLINE_PRODUCT = "onlineProduct";
    public static final String KEY_GAME_INFO = "game";
    public static final String KEY_SECRET_MESSAGE = "secretMessage";
    public static final String KEY_PERSONAL_MESSAGE = "personalMessage";
    public static final String KEY_PHOTO_PROMPT = "photoPrompt";
    public static final String KEY_SUGGEST = "suggest";
    public static final String KEY_PAYMENT_INFO = "paymentInfo";
    public static final String KEY_PRODUCT_TYPE = "productType";
    private static final String KEY_PHOTOS = "photos";
    private static final String KEY_ANIMATIONS = "animations";
    private static final String KEY_VIDEOS = "videos";
    private static final String KEY_SOUNDS = "sounds";
    private static final String KEY_NOTES = "notes";
    private static final String KEY_VIEWERS = "viewers";
    private static final String KEY_DELIVERED_LIST = "deliveredList";
    public static final String KEY_UNWRAPPED_LIST = "unwrappedList";
    public static final String PRODUCT_TYPE_CASH = "CASH";
    public static final String ZALRITO_KEY = "ZALRITO_KEY";
    private static final String KEY_FEE = "fee";

    /**
     * Id given to every voucher built from a PendingVoucher; since equals and hashCode use only
     * the id, such previews compare equal to each other.
     */
    public static final int PREVIEW_ID = 1;

    /**
     * The result is always newVoucher; existingById does not affect it.
     */
    public static Voucher mergeVoucher(Voucher existingById, Voucher newVoucher) {
        return newVoucher;
    }

    /**
     * Uses the preview URL of the first payment merchant info only; null when there is no
     * merchant, no list, or an empty list.
     */
    public String getGiftCardPreviewImageUrl() {
        return getMerchant() != null && getMerchant().getPaymentMerchantInfoList() != null && getMerchant().getPaymentMerchantInfoList().size() > 0 ? getMerchant().getPaymentMerchantInfoList().get(0).getMerchantPreviewImageUrl() : null;
    }

    private static final String TAG = Voucher.class.getSimpleName();
    private long id; //id of voucher
    private ToField toField;
    private String title;
    private String conversationName;
    private String currency;
    private double amount;
    @Nullable
    private Merchant merchant;
    /**
     * Media lists start as empty lists and neither constructor sets them to null, so callers can
     * iterate them for previews and parsed vouchers alike.
     */
    private List<Media> photos = new ArrayList<>();
    private List<Media> videos = new ArrayList<>();
    private List<Media> sounds = new ArrayList<>();
    private List<Media> animations = new ArrayList<>();
    private List<Media> notes = new ArrayList<>();
    private double fee;
    /**
     * Only the voucher's own locations; the merchant's list is reached through getLocations
     * instead.
     */
    private List<V3Location> _locations;
    private String photoUrl; //url of a pic
    private String cPhotoUrl;
    private long parentId;
    private String description;
    private User creator;
    private User claimer;
    private long createDate;
    private long modifiedDate;
    private String thankyou;
    private String thankYouPhotoURL;
    /**
     * User ids the voucher was delivered to and ids of users who unwrapped it; isWrapped reads the
     * unwrapped list.
     */
    private List<Long> _deliveredList;
    private List<Long> _unwrappedIdList;
    private boolean isThankYouPhotoRequired;
    private long productId;
    private List<Comment> comments;
    private List<User> viewers;
    private List<Long> likes;
    private WrappingPaper _wrappingPaper;
    private String status;
    private Promo _promo;
    private V3Location _claimedLocation;
    private boolean _locationLocked;
    private OnlineProduct _onlineProduct;
    private String _secretMessage;
    private String _personalMessage;
    private String _photoPrompt;
    private String suggest;
    private PaymentInfo _paymentInfo;
    private ZalritoGameInfo _gameInfo;
    /**
     * When the JSON omits dateClaimable this holds the parse time.
     */
    private Date _dateClaimable;
    private String _lastCommentText;
    private long _lastCommentUserId;
    private Privacy privacy;
    private String _productType;


    /**
     * Viewer lookup by user id, filled alongside viewers in the JSON constructor; a repeated id
     * keeps the last user in the map but both entries in the list.
     */
    private Map<Long, User> viewersMap = new HashMap<>();

    public List<User> getViewers() {
        return viewers;
    }

    public Map<Long, User> getViewersMap() {
        return viewersMap;
    }

    public List<User> getSortedViewersWithoutUser(List<User> excludedUsers) {
        // Sorts a copy so the stored viewer order is left alone; exclusion runs after sorting, and
        // List.removeAll drops every viewer equal to any excluded user.
        List<User> sortedViewers = new ArrayList<>(viewers);
        Collections.sort(sortedViewers, new ViewerSortComparator());
        if (excludedUsers != null) {
            sortedViewers.removeAll(excludedUsers);
        }

        return sortedViewers;
    }

    /**
     * Picks the title user in priority order: the claimer once claimed, the creator in zalrito
     * mode, else the first "to" recipient's profile. A non-empty conversation name overrides all
     * of these, and the result is null when neither yields anything.
     */
    public String getConversationTitle() {
        User titleUser = null;
        if (isClaimed()) {
            titleUser = getClaimer();
        } else if (isZalritoMode()) {
            titleUser = getCreator();
        } else if (getToField().getTo().size() > 0) {
            // The recipient list holds ids, so the profile comes from the user manager rather than
            // from the voucher.
            long toFriend = getToField().getTo().get(0);
            titleUser = Engine.userManager().getProfile(toFriend);
        }

        String titleUserTitle = null;

        // Zalrito mode formats the first name with Xs_race; otherwise an empty first name falls
        // back to the bare zalrito string and a present one uses Xs_zalrito.
        if (titleUser != null) {
            if (isZalritoMode()) {
                titleUserTitle = Engine.getAppContext().getResources().getString(R.string.Xs_race, titleUser.getFirstName());
            } else {
                if (TextUtils.isEmpty(titleUser.getFirstName())) {
                    titleUserTitle = Engine.getAppContext().getString(R.string.zalrito);
                } else {
                    titleUserTitle = Engine.getAppContext().getResources().getString(R.string.Xs_zalrito, titleUser.getFirstName());
                }
            }
        }

        if (!TextUtils.isEmpty(getConversationName())) {
            titleUserTitle = getConversationName();
        }

        return titleUserTitle;
    }

    public boolean canQuickClaim() {
        // Quick claim needs a first payment merchant info whose type is anything but the one card
        // type excluded in this comparison.
        return getPaymentMerchantInfo() != null && getPaymentMerchantInfo().getType() != PaymentMerchantInfo.Type.RBC_DYNAMIC_CARD;
    }

    /**
     * Orders viewers by last name with String.compareTo, which is case-sensitive: "Zed" sorts
     * before "adams" because uppercase letters have lower code points.
     */
    public class ViewerSortComparator implements Comparator<User> {
        @Override
        public int compare(User o1, User o2) {
            return o1.getLastName().compareTo(o2.getLastName());
        }
    }

    public long getId() {
        return id;
    }

    public ToField getToField() {
        return toField;
    }

    public String getTitle() {
        return title;
    }

    public String getConversationName() {
        return conversationName;
    }

    public String getCurrency() {
        return currency;
    }

    public double getAmount() {
        return amount;
    }

    @Nullable
    public Merchant getMerchant() {
        return merchant;
    }

    public List<Media> getPhotos() {
        return photos;
    }

    public List<Media> getAnimations() {
        return animations;
    }

    public List<Media> getVideos() {
        return videos;
    }

    public List<Media> getSounds() {
        return sounds;
    }

    public List<Media> getNotes() {
        return notes;
    }

    public double getLat() {
        // This and the venue, address and place getters below read only the voucher's own first
        // location, never the merchant fallback used by getLocations; 0 or null when there is
        // none.
        return _locations != null && _locations.size() != 0 ? _locations.get(0).getLat() : 0;
    }

    public double getLon() {
        return _locations != null && _locations.size() != 0 ? _locations.get(0).getLon() : 0;
    }

    public String getVenue() {
        return _locations != null && _locations.size() != 0 ? _locations.get(0).getVenue() : null;
    }

    public String getCategory() {
        return _locations != null && _locations.size() != 0 ? _locations.get(0).getCat1() : null;
    }

    public String getAddress() {
        return _locations != null && _locations.size() != 0 ? _locations.get(0).getAddress() : null;
    }

    public String getCity() {
        return _locations != null && _locations.size() != 0 ? _locations.get(0).getCity() : null;
    }

    public String getState() {
        return _locations != null && _locations.size() != 0 ? _locations.get(0).getState() : null;
    }

    public String getCountry() {
        return _locations != null && _locations.size() != 0 ? _locations.get(0).getCountry() : null;
    }

    public String getCountryCode() {
        return _locations != null && _locations.size() != 0 ? _locations.get(0).getCountryCode() : null;
    }

    public Promo getPromo() {
        return _promo;
    }

    public V3Location getClaimedLocation() {
        return _claimedLocation;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getCPhotoUrl() {
        return cPhotoUrl;
    }

    public long getParentId() {
        return parentId;
    }

    public String getDescription() {
        return description;
    }

    public boolean isZalritoMode() {
        return getToField().getRealm() == Realm.ZALRITO_MODE;
    }

    public long getCreatedDate() {
        return createDate;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public User getCreator() {
        return creator;
    }

    public User getClaimer() {
        return claimer;
    }

    public String getThankYou() {
        return thankyou;
    }

    public boolean thankYouPhotoRequired() {
        return isThankYouPhotoRequired;
    }

    public long getProductId() {
        return productId;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<Long> getLikes() {
        return likes;
    }

    public List<Long> getDeliveredList() {
        return _deliveredList;
    }

    public PaymentMerchantInfo getPaymentMerchantInfo() {
        // Same first-entry rule as getGiftCardPreviewImageUrl, but the merchant's list must be
        // non-null when a merchant is present.
        return merchant != null && merchant.getPaymentMerchantInfoList().size() > 0 ? merchant.getPaymentMerchantInfoList().get(0) : null;
    }

    public String getFormattedAddress() {
        // Several locations show a string resource; otherwise the parts come from the voucher's
        // own first location, each null when it has none.
        return hasLocation() == LocationInfo.HAS_MORE_LOCATIONS ? Engine.getAppContext().getString(R.string.multiple_locations) : Util.formatAddresss(getAddress(), getCity(), getState());
    }

    public String getFormattedDate(Context context) {
        return Util.formatUnixDate(createDate, context);
    }

    public boolean isClaimed() {
        // The literal sits on the left so a null status, as in previews, yields false.
        return ("CLAIMED").equals(status);
    }

    public boolean isRemoved() {
        return ("REMOVED").equals(status);
    }


    /**
     * Compares hash codes of the decimal text of the modified dates. The result is true whenever
     * both modified dates match, and ids are not compared.
     */
    public boolean strictEqual(Voucher v) {
        return Long.valueOf(getModifiedDate()).toString().hashCode() == Long.valueOf(v.getModifiedDate()).toString().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Two vouchers with the same id are equal even when every other field differs; strictEqual
        // is the check that looks at the modified date.
        return obj instanceof Voucher && getId() == ((Voucher) obj).getId();
    }

    @Override
    public int hashCode() {
        // The hash comes from the server id alone, matching equals.
        return Long.valueOf(getId()).hashCode();
    }

    @Override
    public String toString() {
        // Prints only the id, e.g. "42".
        return String.valueOf(id);
    }


    public boolean isPastScheduledClaimDate() {
        Date dateClaimable = getClaimDate();

        // Compares against the current time on each call, so a voucher parsed without
        // dateClaimable reads as past its claim date once any time has passed; _dateClaimable must
        // be non-null.
        return dateClaimable.before(new Date());
    }

    public Date getClaimDate() {
        return _dateClaimable;
    }

    public boolean hasMultipleLocations() {
        // Counts merchant fallback locations too, since it goes through getLocations.
        return getLocations() != null && getLocations().size() > 1;
    }

    public boolean isWrapped() {
        User loggedInUser = Engine.userManager().getMyProfile();
        boolean isForMe = canUserClaimVoucher(loggedInUser) || (getClaimer() != null && loggedInUser != null && loggedInUser.isSameUser(getClaimer()));

        // For other viewers, and whenever a guest token is held, the voucher is wrapped until
        // anyone at all unwraps it; e.g. unwrapped list [7] makes it unwrapped for a viewer whose
        // id is 9.
        if (!isForMe || Engine.userManager().hasGuestToken()) {
            return _unwrappedIdList.size() == 0;
        }

        boolean containsMyId = false;

        // For the recipient it stays wrapped until their own id appears: with my id 9, list [7] is
        // still wrapped and [7, 9] is not. Each Long is unboxed for ==, so values are compared,
        // not references.
        for (Long userId : _unwrappedIdList) {
            if (loggedInUser != null && userId == loggedInUser.getId()) {
                containsMyId = true;
                break;
            }
        }

        return !containsMyId;
    }

    /**
     * The guest shortcut applies only when the passed user is the same instance as my profile, not
     * merely an equal one. For OBBETEC_FRIENDS the answer depends on whether the creator is my
     * friend, and the passed user is not checked.
     */
    public boolean isVoucherToUser(User user) {
        boolean result = false;
        if ((user == Engine.userManager().getMyProfile()) && Engine.userManager().guestCanOpenVoucher(getId())) {
            result = true;
        } else {
            // Any realm value not named below leaves result false.
            switch (toField.getRealm()) {
                // These realms decide by membership in the recipient list.
                case UNKNOWN:
                case ZALRITO_MODE:
                case NONE:
                    result = toField.contains(user);
                    break;
                case EVERYONE:
                    result = true;
                    break;
                case OBBETEC_FRIENDS:
                    User creator = getCreator();
                    result = Engine.userManager().isMyFriend(creator);
                    break;
                case NOBODY:
                    result = false;
                    break;
            }
        }

        return result;
    }

    public boolean canUserClaimVoucher(User user) {
        // Claimed or removed vouchers can be claimed by nobody, whatever the recipients are.
        return !(isClaimed() || isRemoved()) && isVoucherToUser(user);
    }

    public boolean isCreator(User user) {
        // Compares ids, so distinct instances of the same user match; creator must be set, which
        // the JSON constructor does only when creatorid is present.
        return user != null && creator.getId() == user.getId();
    }

    public boolean isClaimer(User user) {
        return claimer != null && user != null && claimer.getId() == user.getId();
    }

    public boolean isSelfLiked() {
        long uid1 = Engine.userManager().getMyUserId();
        // uid1 is boxed to a Long, so contains matches by value through Long.equals.
        return likes.contains(uid1);
    }

    /**
     * Western Union payment destinations always report multiple locations. Otherwise the voucher's
     * own locations give HAS_LOCATION, and only then is the merchant consulted. Without a merchant
     * or own locations there is NO_LOCATION.
     */
    public LocationInfo hasLocation() {
        LocationInfo info;

        if (getPaymentInfo() != null && getPaymentInfo().getPaymentDestInfo() != null && getPaymentInfo().getPaymentDestInfo().getType() == PaymentType.WESTERN_UNION) {

            info = LocationInfo.HAS_MORE_LOCATIONS;
        } else {
            boolean hasLocation = _locations != null && _locations.size() > 0;

            info = hasLocation || getMerchant() != null && getMerchant().hasLocations() == LocationInfo.HAS_LOCATION ? LocationInfo.HAS_LOCATION : getMerchant() != null && getMerchant().hasLocations() == LocationInfo.HAS_MORE_LOCATIONS ? LocationInfo.HAS_MORE_LOCATIONS : LocationInfo.NO_LOCATION;
        }

        return info;
    }

    @Nullable
    public List<V3Location> getLocations() {
        // Prefers the voucher's own non-empty list, then the merchant's non-empty filtered list,
        // and returns null rather than an empty list; the own list is returned as the field
        // itself.
        return _locations != null && _locations.size() > 0 ? _locations : (getMerchant() != null && getMerchant().getFilteredLocations() != null && getMerchant().getFilteredLocations().size() > 0 ? getMerchant().getFilteredLocations() : null);
    }

    public boolean isLocationLocked() {
        return _locationLocked;
    }

    public PaymentInfo getPaymentInfo() {
        return _paymentInfo;
    }

    public boolean hasSecretMessage() {
        // Only null and the empty string count as no message; whitespace alone counts as a
        // message.
        return _secretMessage != null && !"".equals(_secretMessage);
    }

    public String getSecretMessage() {
        return _secretMessage;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getPhotoPrompt() {
        return _photoPrompt;
    }

    public String getPersonalMessage() {
        return _personalMessage;
    }

    public String getThankYouPhotoURL() {
        return thankYouPhotoURL;
    }

    public WrappingPaper getWrappingPaper() {
        return _wrappingPaper;
    }

    public String getSourceId() {
        return _locations != null && _locations.size() != 0 ? _locations.get(0).getSourceId() : null;
    }

    public boolean isRedeemableOnline() {
        // Either online redemption type qualifies; in-store only or an unset type does not.
        return getMerchant() != null && getMerchant().getRedemptionLocationType() != null && (getMerchant().getRedemptionLocationType() == Merchant.RedemptionLocationType.IN_STORE_AND_ONLINE || getMerchant().getRedemptionLocationType() == Merchant.RedemptionLocationType.ONLINE);
    }

    /**
     * Appends "zalrito/" and the id to the web URL as given, e.g. id 42 ends the link with
     * zalrito/42.
     */
    public String getDeepLinkUrlForDetails() {
        String appLink = Engine.getWebUrl();
        appLink += "zalrito/";
        appLink += id;

        return appLink;
    }

    public OnlineProduct getOnlineProduct() {
        return _onlineProduct;
    }

    public ZalritoGameInfo getGameInfo() {
        return _gameInfo;
    }

    public String getLastComment() {
        return _lastCommentText;
    }

    public long getLastCommentUserId() {
        return _lastCommentUserId;
    }

    public String getProductType() {
        return _productType;
    }

    /**
     * Leaves every field without an initializer null, so methods that iterate _unwrappedIdList,
     * likes or comments need one of the other constructors.
     */
    public Voucher() {

    }

    /**
     * getX calls make id, currency, amount, fee, datecreated, datemodified, unwrappedList,
     * deliveredList, experienceid.productid and status required: a missing one throws
     * JSONException and no voucher is built. The other keys are checked with has or read with
     * optString.
     */
    public Voucher(JSONObject obj) throws JSONException {
        Gson gson = new Gson();

        // optString gives an empty string rather than null when productType is absent.
        _productType = obj.optString(KEY_PRODUCT_TYPE);
        id = obj.getLong(KEY_ID);
        currency = obj.getString(KEY_CURRENCY);
        amount = obj.getDouble(KEY_AMOUNT);
        fee = obj.getDouble(KEY_FEE);

        if (obj.has(KEY_PHOTO_URL)) {
            photoUrl = obj.getString(KEY_PHOTO_URL);
        }

        if (obj.has(KEY_COMPOSITEPICURL)) {
            cPhotoUrl = obj.getString(KEY_COMPOSITEPICURL);
        }

        if (obj.has(KEY_PARENT_ID)) {
            parentId = obj.getLong(KEY_PARENT_ID);
        }

        if (obj.has(KEY_DESCRIPTION)) {
            description = obj.getString(KEY_DESCRIPTION);
        }

        if (obj.has(KEY_MERCHANT)) {
            // The merchant is mapped by Gson from the object's text, so its fields follow
            // Merchant's Gson field names rather than the key constants here.
            merchant = gson.fromJson(obj.getJSONObject(KEY_MERCHANT).toString(), Merchant.class);
        }

        if (obj.has(KEY_PROMO)) {
            _promo = new Promo(obj.getJSONObject(KEY_PROMO));
        }

        createDate = obj.getLong(KEY_DATECREATED);
        modifiedDate = obj.getLong(KEY_DATEMODIFIED);
        if (obj.has(KEY_DATE_CLAIMABLE)) {
            _dateClaimable = new Date(obj.getLong(KEY_DATE_CLAIMABLE));
        } else {
            _dateClaimable = new Date();
        }

        // An empty unwrapped array gives an empty list, which isWrapped reads as still wrapped for
        // every viewer.
        _unwrappedIdList = new ArrayList<>();
        JSONArray jsonUnwrappedList = obj.getJSONArray(KEY_UNWRAPPED_LIST);
        for (int i = 0; i < jsonUnwrappedList.length(); i++) {
            _unwrappedIdList.add(jsonUnwrappedList.getLong(i));
        }

        _deliveredList = new ArrayList<>();
        JSONArray jsonDeliveredList = obj.getJSONArray(KEY_DELIVERED_LIST);
        for (int i = 0; i < jsonDeliveredList.length(); i++) {
            _deliveredList.add(jsonDeliveredList.getLong(i));
        }

        photos = new ArrayList<>();
        //photos
        if (obj.has(KEY_PHOTOS)) {
            // Each element is turned back into text and parsed by Gson into a Media; the same
            // pattern repeats for animations, videos, sounds and notes.
            JSONArray jsonPhotos = obj.getJSONArray(KEY_PHOTOS);
            for (int i = 0; i < jsonPhotos.length(); i++) {
                photos.add(gson.fromJson(jsonPhotos.get(i).toString(), Media.class));
            }
        }
        animations = new ArrayList<>();
        if (obj.has(KEY_ANIMATIONS)) {
            JSONArray jsonAnimations = obj.getJSONArray(KEY_ANIMATIONS);
            for (int i = 0; i < jsonAnimations.length(); i++) {
                animations.add(gson.fromJson(jsonAnimations.get(i).toString(), Media.class));
            }
        }

        //videos
        videos = new ArrayList<>();
        if (obj.has(KEY_VIDEOS)) {
            JSONArray jsonVideos = obj.getJSONArray(KEY_VIDEOS);
            for (int i = 0; i < jsonVideos.length(); i++) {
                videos.add(gson.fromJson(jsonVideos.get(i).toString(), Media.class));
            }
        }

        //sounds
        sounds = new ArrayList<>();
        if (obj.has(KEY_SOUNDS)) {
            JSONArray jsonSounds = obj.getJSONArray(KEY_SOUNDS);
            for (int i = 0; i < jsonSounds.length(); i++) {
                sounds.add(gson.fromJson(jsonSounds.get(i).toString(), Media.class));
            }
        }

        //notes
        notes = new ArrayList<>();
        if (obj.has(KEY_NOTES)) {
            JSONArray jsonNotes = obj.getJSONArray(KEY_NOTES);
            for (int i = 0; i < jsonNotes.length(); i++) {
                notes.add(gson.fromJson(jsonNotes.get(i).toString(), Media.class));
            }
        }

        if (obj.has(KEY_THANK_YOU)) {
            thankyou = obj.getString(KEY_THANK_YOU);
        }

        if (obj.has(KEY_THANK_PHOTO_URL)) {
            thankYouPhotoURL = obj.getString(KEY_THANK_PHOTO_URL);
        }

        // Promo was parsed above, so when the flag is absent a promo makes a thank-you photo
        // required; moving this before the promo block would always give false.
        if (obj.has(KEY_THANKYOU_PHOTO_REQUIRED)) {
            isThankYouPhotoRequired = obj.getBoolean(KEY_THANKYOU_PHOTO_REQUIRED);
        } else {
            isThankYouPhotoRequired = getPromo() != null;
        }

        // Without a "to" object toField stays null. isZalritoMode, getConversationTitle and
        // isVoucherToUser all read it.
        if (obj.has(KEY_TO)) {
            JSONObject toData = obj.getJSONObject(KEY_TO);
            if (toData != null) {
                toField = new ToField(toData);
            }
        }

        if (obj.has(KEY_LOCATION_CLAIMED)) {
            _claimedLocation = gson.fromJson(obj.getJSONObject(KEY_LOCATION_CLAIMED).toString(), V3Location.class);
        }

        if (obj.has(KEY_CONVERSATION_NAME)) {
            conversationName = obj.getString(KEY_CONVERSATION_NAME);
        }

        //experience
        JSONObject exp = obj.getJSONObject(KEY_EXPERIENCE_ID);
        // The product id and title sit two levels deep, under experienceid then productid; both
        // objects are required, while their id and title are optional.
        JSONObject prod = exp.getJSONObject(KEY_PRODUCT_ID);
        if (prod.has(KEY_ID)) {
            productId = prod.getLong(KEY_ID);
        }
        if (prod.has(KEY_TITLE)) {
            title = prod.getString(KEY_TITLE);
        }

        if (obj.has(KEY_LOCATION_LOCKED)) {
            _locationLocked = obj.getBoolean(KEY_LOCATION_LOCKED);
        }

        if (obj.has(KEY_ONLINE_PRODUCT)) {
            _onlineProduct = new OnlineProduct(obj.getJSONObject(KEY_ONLINE_PRODUCT));
        }

        // A "game" object is read with Gson, and a default ZalritoGameInfo is used when it is
        // absent. The "gameInfo" check below runs afterwards, so when both keys are present
        // "gameInfo" wins.
        if (obj.has(KEY_GAME_INFO)) {
            _gameInfo = gson.fromJson(obj.getJSONObject(KEY_GAME_INFO).toString(), ZalritoGameInfo.class);
        } else {
            _gameInfo = new ZalritoGameInfo();
        }

        if (obj.has("gameInfo")) {
            _gameInfo = new ZalritoGameInfo(new GameInfo(obj.getJSONObject("gameInfo")));
        }


        // Each parsed creator or claimer is also handed to the user manager here and to
        // V3ContactFactory at the end of the constructor.
        if (obj.has(KEY_CREATOR_ID)) {
            JSONObject creatorObj = obj.getJSONObject(KEY_CREATOR_ID);
            creator = new User(creatorObj);
            Engine.userManager().addUser(creator);
        }

        if (obj.has(KEY_CLAIMER_ID)) {
            JSONObject claimerObj = obj.getJSONObject(KEY_CLAIMER_ID);
            claimer = new User(claimerObj);
            Engine.userManager().addUser(claimer);
        }

        if (obj.has(KEY_SECRET_MESSAGE)) {
            _secretMessage = obj.getString(KEY_SECRET_MESSAGE);
        }

        if (obj.has(KEY_SUGGEST)) {
            suggest = obj.getString(KEY_SUGGEST);
        }

        if (obj.has(KEY_PHOTO_PROMPT)) {
            _photoPrompt = obj.getString(KEY_PHOTO_PROMPT);
        }

        if (obj.has(KEY_PERSONAL_MESSAGE)) {
            _personalMessage = obj.getString(KEY_PERSONAL_MESSAGE);
        }

        likes = new ArrayList<>();
        if (obj.has(KEY_LIKES)) {
            JSONArray likeData = obj.getJSONArray(KEY_LIKES);
            for (int i = 0; i < likeData.length(); i++) {
                // This local id shadows the field, so the voucher id set above is untouched.
                long id = likeData.getLong(i);
                likes.add(id);
            }
        }

        comments = new ArrayList<>();
        if (obj.has(KEY_COMMENTS)) {
            JSONArray cData = obj.getJSONArray(KEY_COMMENTS);
            for (int i = 0; i < cData.length(); i++) {
                // Null entries are skipped and an entry that is not an object is printed and
                // skipped, so one unusable comment does not abort the voucher.
                JSONObject comment = null;
                try {
                    if (!cData.isNull(i)) {
                        comment = cData.getJSONObject(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (comment != null) {
                    Comment c = new Comment(comment);
                    comments.add(c);
                }
            }
        }

        viewers = new ArrayList<>();
        if (obj.has(KEY_VIEWERS)) {
            JSONArray viewersJsonArray = obj.getJSONArray(KEY_VIEWERS);
            for (int i = 0; i < viewersJsonArray.length(); i++) {
                // Unlike comments, a viewer that is not a JSON object throws and stops the whole
                // parse.
                JSONObject userData = viewersJsonArray.getJSONObject(i);
                User u = new User(userData);
                viewers.add(u);
                viewersMap.put(u.getId(), u);
            }
        }

        if (obj.has(KEY_WRAPPING_PAPER)) {
            // A default WrappingPaper keeps the field non-null for every parsed voucher.
            _wrappingPaper = WrappingPaper.fromJson(obj.getJSONObject(KEY_WRAPPING_PAPER));
        } else {
            _wrappingPaper = new WrappingPaper();
        }

        status = obj.getString(KEY_STATUS);

        if (obj.has(KEY_LATEST_CONVERSATION)) {
            JSONObject latestConversation = obj.getJSONObject(KEY_LATEST_CONVERSATION);

            // A JSONException from these helpers is only logged; whatever last-comment field was
            // not yet set keeps its default.
            try {
                _lastCommentText = stringForKeyFromJsonObj(KEY_TEXT, latestConversation);
                if (latestConversation.has(KEY_USER)) {
                    _lastCommentUserId = longForKeyFromJsonObj("id", latestConversation.getJSONObject(KEY_USER));
                }
            } catch (JSONException e) {
                SULogger.e(TAG, "There is no latest conversation" + e.getMessage());
            }
        }

        if (obj.has(KEY_PAYMENT_INFO)) {
            _paymentInfo = new PaymentInfo(obj.getJSONObject(KEY_PAYMENT_INFO));
        }

        // optString never passes null to Privacy.get, even when the key is missing.
        privacy = Privacy.get(obj.optString("privacy"));

        if (obj.has(KEY_LOCATIONS)) {
            JSONArray locationArray = jsonArrayForKeyFromJsonObj(KEY_LOCATIONS, obj);

            // An empty or missing locations array leaves _locations null, which is what lets
            // getLocations fall back to the merchant.
            if (locationArray != null && locationArray.length() > 0) {
                _locations = new ArrayList<>();
                for (int i = 0; i < locationArray.length(); i++) {
                    JSONObject locationObject = locationArray.getJSONObject(i);
                    _locations.add(gson.fromJson(locationObject.toString(), V3Location.class));
                }
            }
        }

        // Registration runs last, after every field is parsed; _claimedLocation, _locations,
        // creator and claimer may be null here when their keys were absent.
        Engine.v3LocationManager().addLocation(_claimedLocation);
        Engine.v3LocationManager().addLocations(_locations);
        V3ContactFactory.addV3Contact(creator);
        V3ContactFactory.addV3Contact(claimer);
    }

    public Voucher(PendingVoucher pendingVoucher) {
        id = PREVIEW_ID;
        // _unwrappedIdList is the only id list created for a preview; _deliveredList, likes,
        // comments and viewers stay null.
        _unwrappedIdList = new ArrayList<>();

        title = pendingVoucher.getTitle();

        if (pendingVoucher.getCurrency() != null) {
            currency = pendingVoucher.getCurrency().getType();
        }

        if (pendingVoucher.getAmount() != null) {
            amount = pendingVoucher.getAmount();
        }

        merchant = pendingVoucher.getSelectedItem();

        // The logged-in user is the creator of every preview.
        creator = Engine.userManager().getMyProfile();
        // Only the first claimable contact becomes the claimer: a numeric contact id is looked up
        // as a user id, and when it is not numeric or finds no profile a User is built from the
        // contact.
        if (pendingVoucher.getContactsWhoCanClaim() != null && pendingVoucher.getContactsWhoCanClaim().size() > 0) {
            Contact contact = pendingVoucher.getContactsWhoCanClaim().get(0);
            if (Util.isNumeric(contact.getContactId())) {
                claimer = Engine.userManager().getProfile(Long.parseLong(contact.getContactId()));
            }
            if (claimer == null) {
                claimer = new User(contact);
            }
        }

        _promo = pendingVoucher.getPromo();

        // toField is built from the full contact list and the realm, so a preview always has one.
        toField = new ToField(pendingVoucher.getContactsWhoCanClaim(), pendingVoucher.getRealm());

        photos = new ArrayList<>();
        // Images and animations both go to photos, leaving the animations list empty; images
        // without a URL are dropped, while sounds and videos are added even with a null URL.
        // YouTube entries carry the media id in place of a URL, and other types are ignored.
        for (MediaUpload mediaUpload : pendingVoucher.getMediaUploads()) {
            if (mediaUpload.getType() == Media.MediaType.ANIMATION || mediaUpload.getType() == Media.MediaType.IMAGE) {
                String imageUrl = mediaUpload.getMediaUrl();
                if (imageUrl != null) {
                    photos.add(new Media(imageUrl, null, mediaUpload.getType(), null, mediaUpload.getWidth(), mediaUpload.getHeight(), mediaUpload.getDisplayOrder()));
                }
            } else if (mediaUpload.getType() == Media.MediaType.SOUND) {
                sounds.add(new Media(mediaUpload.getMediaUrl(), null, mediaUpload.getType(), null, mediaUpload.getWidth(), mediaUpload.getHeight(), mediaUpload.getDisplayOrder()));
            } else if (mediaUpload.getType() == Media.MediaType.VIDEO) {
                videos.add(new Media(mediaUpload.getMediaUrl(), null, mediaUpload.getType(), mediaUpload.getThumbnail(), mediaUpload.getWidth(), mediaUpload.getHeight(), mediaUpload.getDisplayOrder()));
            } else if (mediaUpload.getType() == Media.MediaType.YOUTUBE) {
                videos.add(new Media(null, mediaUpload.getMediaId(), mediaUpload.getType(), mediaUpload.getThumbnail(), mediaUpload.getWidth(), mediaUpload.getHeight(), mediaUpload.getDisplayOrder()));
            }
        }

        notes = new ArrayList<>();
        // Notes come from the pending voucher's existing Media list, filtered to the NOTE type,
        // rather than from uploads.
        for (Media media : pendingVoucher.getMedia()) {
            if (media.getMediaType() == Media.MediaType.NOTE) {
                notes.add(media);
            }
        }

        _wrappingPaper = pendingVoucher.getWrappingPaper();

        if (pendingVoucher.getDateClaimable() != null) {
            // _dateClaimable stays null when the pending voucher has no claim date.
            _dateClaimable = new Date(pendingVoucher.getDateClaimable());
        }

        _gameInfo = pendingVoucher.getGameType();
    }

    public void setLastCommentText(String _lastCommentText) {
        this._lastCommentText = _lastCommentText;
    }

    public void setLastCommentUserId(long _lastCommentUserId) {
        this._lastCommentUserId = _lastCommentUserId;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Outside zalrito mode anyone may invite. In zalrito mode rewards still allow anyone,
     * while other vouchers allow only the creator.
     */
    public boolean canInvite(User user) {
        boolean canInvite = true;
        if (isZalritoMode()) {
            if (!isReward()) {
                canInvite = isCreator(user);
            }
        }

        return canInvite;
    }

    public boolean isReward() {
        // Needs a promo whose type is REWARD; no promo means not a reward.
        return getPromo() != null && getPromo().getPromoType() == Promo.PromoType.REWARD;
    }

    @Override
    public Voucher fromJSON(JSONObject jsonObj) throws JSONException {
        // Builds a fresh voucher and leaves this one unchanged.
        return new Voucher(jsonObj);
    }

    @Nullable
    public V3Location getClosestLocation(@Nullable Location userLocation) {
        V3Location closestLocation = null;
        double closestDistance = Double.MAX_VALUE;

        List<V3Location> locations = this.getLocations();
        if (locations != null) {
            // getLocations never returns an empty list, so index 0 exists here. Without a user
            // position the first location is taken; otherwise the smallest Util.distance wins, and
            // a tie keeps the earlier one since the test is strict, e.g. distances 5, 3, 3 pick
            // the second location.
            if ((userLocation == null && locations.size() > 0)) {
                closestLocation = locations.get(0);
            } else {
                for (V3Location location : locations) {
                    double distance = Util.distance(userLocation.getLatitude(), userLocation.getLongitude(), location.getLat(), location.getLon());
                    if (distance < closestDistance) {
                        closestDistance = distance;
                        closestLocation = location;
                    }
                }
            }
        }

        return closestLocation;
    }


    public boolean isFreeGift() {
        // A free gift is one whose payment destination type is CASHLESS; missing payment info or
        // destination gives false.
        return getPaymentInfo() != null && getPaymentInfo().getPaymentDestInfo() != null && getPaymentInfo().getPaymentDestInfo().getType() == PaymentType.CASHLESS;
    }

    public Privacy getPrivacy() {
        return privacy;
    }

    public double getFee() {
        return fee;
    }

    /**
     * Writes only a subset of fields. Merchant, promo, media lists, viewers, locations, claimed
     * location, productType and thankYouPhotoRequired are not written. privacy
     * and _dateClaimable must be non-null here.
     */
    @Override
    public JSONObject toJSON() {
        JSONObject jsonObj = new JSONObject();
        addLongWithKeyToJSON(KEY_ID, id, jsonObj);
        addStringWithKeyToJSON(KEY_CURRENCY, currency, jsonObj);
        addDoubleWithKeyToJSON(KEY_AMOUNT, amount, jsonObj);
        addDoubleWithKeyToJSON(KEY_FEE, fee, jsonObj);
        addLongWithKeyToJSON(KEY_DATECREATED, createDate, jsonObj);
        addStringWithKeyToJSON(KEY_PHOTO_URL, photoUrl, jsonObj);
        addStringWithKeyToJSON(KEY_COMPOSITEPICURL, cPhotoUrl, jsonObj, true);
        addLongWithKeyToJSON(KEY_PARENT_ID, parentId, jsonObj);
        addStringWithKeyToJSON(KEY_DESCRIPTION, description, jsonObj, true);
        addLongWithKeyToJSON(KEY_DATEMODIFIED, modifiedDate, jsonObj);
        addLongWithKeyToJSON(KEY_DATE_CLAIMABLE, _dateClaimable.getTime(), jsonObj);

        addStringWithKeyToJSON("privacy", privacy.getType(), jsonObj);

        JSONArray jsonUnwrappedList = new JSONArray();
        // The two id lists, likes and comments are iterated, so they must be non-null as well.
        for (long unwrappedId : _unwrappedIdList) {
            jsonUnwrappedList.put(unwrappedId);
        }
        addJSONArrayWIthKeyToJSON(KEY_UNWRAPPED_LIST, jsonUnwrappedList, jsonObj, true);

        JSONArray jsonDeliveredList = new JSONArray();
        for (long deliveredId : _deliveredList) {
            jsonDeliveredList.put(deliveredId);
        }
        addJSONArrayWIthKeyToJSON(KEY_DELIVERED_LIST, jsonDeliveredList, jsonObj, true);


        addStringWithKeyToJSON(KEY_THANK_YOU, thankyou, jsonObj, true);
        addStringWithKeyToJSON(KEY_THANK_PHOTO_URL, thankYouPhotoURL, jsonObj, true);

        if (toField != null) {
            addJSONObjectWithKeyToJSON(KEY_TO, toField.toJSON(), jsonObj, true);
        }

        // Rebuilds the nested experienceid/productid shape the constructor reads, so a round trip
        // keeps productId and title.
        JSONObject expObject = new JSONObject();
        JSONObject prodObject = new JSONObject();
        addLongWithKeyToJSON(KEY_ID, productId, prodObject);
        addStringWithKeyToJSON(KEY_TITLE, title, prodObject, true);
        addJSONObjectWithKeyToJSON(KEY_PRODUCT_ID, prodObject, expObject, true);
        addJSONObjectWithKeyToJSON(KEY_EXPERIENCE_ID, expObject, jsonObj, true);

        JSONObject locObject = new JSONObject();
        // locationid is always written as an empty object; the constructor does not read it.
        addJSONObjectWithKeyToJSON(KEY_LOCATION_ID, locObject, jsonObj, true);

        addBooleanWithKeyToJSON(KEY_LOCATION_LOCKED, _locationLocked, jsonObj);

        if (_onlineProduct != null) {
            addJSONObjectWithKeyToJSON(KEY_ONLINE_PRODUCT, _onlineProduct.toJSON(), jsonObj, true);
        }

        if (_gameInfo != null) {
            try {
                // Game info is written with Gson under KEY_GAME_INFO, the key the constructor
                // reads with Gson, not under the separate gameInfo key.
                addJSONObjectWithKeyToJSON(KEY_GAME_INFO, new JSONObject(new Gson().toJson(_gameInfo).toString()), jsonObj, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (creator != null) {
            addJSONObjectWithKeyToJSON(KEY_CREATOR_ID, creator.toJSON(), jsonObj, true);
        }

        if (claimer != null) {
            addJSONObjectWithKeyToJSON(KEY_CLAIMER_ID, claimer.toJSON(), jsonObj, true);
        }

        addStringWithKeyToJSON(KEY_SECRET_MESSAGE, _secretMessage, jsonObj, true);
        addStringWithKeyToJSON(KEY_SUGGEST, suggest, jsonObj, true);
        addStringWithKeyToJSON(KEY_PHOTO_PROMPT, _photoPrompt, jsonObj, true);
        addStringWithKeyToJSON(KEY_PERSONAL_MESSAGE, _personalMessage, jsonObj, true);

        JSONArray likesArray = new JSONArray();
        for (long like : likes) {
            likesArray.put(like);
        }
        addJSONArrayWIthKeyToJSON(KEY_LIKES, likesArray, jsonObj, true);

        JSONArray commentsArray = new JSONArray();
        for (Comment comment : comments) {
            commentsArray.put(comment.toJSON());
        }
        addJSONArrayWIthKeyToJSON(KEY_COMMENTS, commentsArray, jsonObj, true);

        if (_wrappingPaper != null) {
            addJSONObjectWithKeyToJSON(KEY_WRAPPING_PAPER, _wrappingPaper.toJson(), jsonObj, true);
        }

        addStringWithKeyToJSON(KEY_STATUS, status, jsonObj, true);

        // latestConversation is always written, even with no last comment, with user id 0 when
        // none was set.
        JSONObject latestConversation = new JSONObject();
        JSONObject userObject = new JSONObject();
        addStringWithKeyToJSON(KEY_TEXT, _lastCommentText, latestConversation, true);
        addLongWithKeyToJSON("id", _lastCommentUserId, userObject);
        addJSONObjectWithKeyToJSON(KEY_USER, userObject, latestConversation, true);
        addJSONObjectWithKeyToJSON(KEY_LATEST_CONVERSATION, latestConversation, jsonObj, true);

        if (_paymentInfo != null) {
            addJSONObjectWithKeyToJSON(KEY_PAYMENT_INFO, _paymentInfo.toJSON(), jsonObj, true);
        }

        return jsonObj;
    }
}
