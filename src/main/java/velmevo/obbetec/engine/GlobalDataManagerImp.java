/*
 * Handles data-sync push notifications: didReceiveRemoteNotification reads the action, type and
 * comma-separated id list from the Bundle, maps the strings to enums, and dispatches to update or
 * delete. Updates ask the Engine managers to refetch the affected vouchers, profiles, users, feed,
 * friends or carousel. Deletes turn voucher, profile and user ids into cache keys and clear them
 * from the CacheManager, while feed and friends deletes trigger a fresh request instead.
 * Unrecognised strings fall back to the UNKNOWN enum values, which lead to no work.
 */
package velmevo.obbetec.engine;

import android.content.Context;
import android.os.Bundle;

import com.zalrito.vouchrcommon.engine.CacheManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.EmptyCallback;
import com.zalrito.vouchrcommon.engine.interfaces.GlobalDataManager;
import com.zalrito.vouchrcommon.engine.v3.obj.HomeFeed;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalDataManagerImp implements GlobalDataManager {

    @Override
    public void startup(Context context) {

    }

    @Override
    public void shutdown() {

    }

    /**
     * How it works:
     * 1. GDM receives a push notification to update data
     * 2. Execute this function with the correct GDM_DATA_TYPE to ensure proper subroutine is called
     * 3. Mapping : GDM_DATA_TYPE -> Subroutine
     *
     * @param dataUris
     * @param dataType
     */
    private void updateDataUris(List<String> dataUris, GDM_DATA_TYPE dataType) {
        // Requests go to EmptyCallback, so nothing is returned here. ZALRITO, CONVERSATION, NEWS
        // and UNKNOWN types do nothing.
        switch (dataType) {
            case GDM_DATA_TYPE_VOUCHER:

                // Each string becomes a Long id through Util, and the same list drives both the
                // per-id conversation requests and the batched voucher request.
                List<Long> obbetecList = Util.listOfStringToLong(dataUris);
                // Conversations are requested one id at a time, before the single batch call that
                // fetches all the vouchers.
                for (Long id : obbetecList) {
                    Engine.zalritoConversation().requestConversationForZalritoId(id, new EmptyCallback());
                }
                Engine.giftManager().requestVouchers(obbetecList, new EmptyCallback());

                break;
            case GDM_DATA_TYPE_PROFILE:
                List<Long> profileList = Util.listOfStringToLong(dataUris);
                for (Long id : profileList) {
                    // Profiles are requested one by one here, whereas the USER type below fetches
                    // its ids in one batch call.
                    Engine.userManager().requestProfile(id.longValue(), true, true, new EmptyCallback());
                }

                break;
            case GDM_DATA_TYPE_USER:
                List<Long> userList = Util.listOfStringToLong(dataUris);
                Engine.userManager().requestProfiles(userList, new EmptyCallback());
                break;
            case GDM_DATA_TYPE_FEED:
                // Feed and carousel refreshes ignore dataUris entirely.
                Engine.activityFeedManager().requestUpdateFeed();
                break;
            case GDM_DATA_TYPE_FRIENDS:
                Engine.userManager().requestFriends(new EmptyCallback());
                break;

            case GDM_DATA_TYPE_CAROUSEL:
                Engine.activityFeedManager().refreshOccasions();
                break;
            default:
                break;
        }

    }


    private void deleteDataUris(List<String> dataUris, GDM_DATA_TYPE dataType) {

        // dataUris is only read by the id types below, so FEED and FRIENDS may pass null.
        List<String> uriList = new ArrayList<String>();

        switch (dataType) {
            case GDM_DATA_TYPE_VOUCHER:
                for (String id : dataUris) {
                    // Long.valueOf throws NumberFormatException on a non-numeric id, which aborts
                    // the delete before any cache entry is cleared.
                    uriList.add(Engine.giftManager().getKeyForId(Long.valueOf(id).longValue()));
                }
                break;
            case GDM_DATA_TYPE_PROFILE:
                for (String id : dataUris) {
                    // PROFILE and USER both map ids through getKeyForUserId, so they clear the
                    // same cache entries.
                    uriList.add(Engine.userManager().getKeyForUserId(Long.valueOf(id).longValue()));
                }
                break;
            case GDM_DATA_TYPE_USER:
                for (String id : dataUris) {
                    uriList.add(Engine.userManager().getKeyForUserId(Long.valueOf(id).longValue()));
                }
                break;
            case GDM_DATA_TYPE_FEED:
                // A FEED delete clears nothing locally; it re-requests the social feed, and both
                // callbacks discard the result.
                Engine.homeFeedManager().requestRealTimeSocialFeed(new Callback<HomeFeed>() {
                    @Override
                    public void onSuccess(HomeFeed data) {

                    }

                    @Override
                    public void onError(Throwable err) {

                    }
                });
                break;
            case GDM_DATA_TYPE_FRIENDS:
                // A FRIENDS delete likewise only re-requests the friend list and discards the
                // outcome.
                Engine.userManager().requestFriends(new Callback<List<Long>>() {
                    @Override
                    public void onSuccess(List<Long> data) {

                    }

                    @Override
                    public void onError(Throwable err) {

                    }
                });
                break;
            default:
                break;
        }

        //clear cache
        CacheManager cm = Engine.cacheManager();
        for (String uri : uriList) {
            cm.clear(uri);
        }

    }

    @Override
    public void didReceiveRemoteNotification(Bundle bundle) {
        // A missing extra gives null, which the enum get methods turn into the UNKNOWN value
        // because no constant is stored under a null key.
        String action_string = bundle.getString("action");
        GDM_DATA_ACTION action = GDM_DATA_ACTION.get(action_string);
        String type_string = bundle.getString("type");
        GDM_DATA_TYPE type = GDM_DATA_TYPE.get(type_string);
        String uriList = bundle.getString("uriList");
        List<String> uris = null;
        if(uriList != null) {
            // Splits on commas and trims whitespace around them, e.g. "12, 34 ,56" gives "12",
            // "34" and "56"; Arrays.asList returns a fixed-size list backed by the array.
            uris = Arrays.asList(uriList.split("\\s*,\\s*"));
        }
        // CREATE, READ and UNKNOWN actions are ignored.
        switch (action) {
            case GDM_DATA_ACTION_UPDATE:
                updateDataUris(uris, type);
                break;
            case GDM_DATA_ACTION_DELETE:
                deleteDataUris(uris, type);
                break;
            default:

                break;
        }
    }

    /**
     * Maps the string in the "type" extra to a data type, with each constant's string serving as
     * its key in _stringLookup.
     */
    public enum GDM_DATA_TYPE {
        GDM_DATA_TYPE_UNKNOWN("unknown"),
        GDM_DATA_TYPE_VOUCHER("voucher"),
        GDM_DATA_TYPE_USER("user"),
        GDM_DATA_TYPE_PROFILE("profile"),
        GDM_DATA_TYPE_FEED("feed"),
        GDM_DATA_TYPE_FRIENDS("friends"),
        GDM_DATA_TYPE_ZALRITO("zalrito"),
        GDM_DATA_TYPE_CONVERSATION("conversation"),
        GDM_DATA_TYPE_CAROUSEL("carousel"),
        GDM_DATA_TYPE_NEWS("news");

        private String _type;

        private static final Map<String, GDM_DATA_TYPE> _stringLookup = new HashMap<String, GDM_DATA_TYPE>();

        GDM_DATA_TYPE() {
        }

        GDM_DATA_TYPE(String type) {
            _type = type;
        }

        static {
            // The static initializer runs after every constant is built, so each getType() already
            // holds its string when the lookup is filled.
            for (GDM_DATA_TYPE s : EnumSet.allOf(GDM_DATA_TYPE.class))
                _stringLookup.put(s.getType(), s);
        }

        public static GDM_DATA_TYPE get(String type) {
            GDM_DATA_TYPE t = _stringLookup.get(type);

            // Unknown or null strings resolve to UNKNOWN, so get never returns null and the switch
            // statements always receive a constant.
            if (t == null) t = GDM_DATA_TYPE_UNKNOWN;

            return t;
        }

        public String getType() {
            return _type;
        }
    }

    /**
     * Mirrors GDM_DATA_TYPE for the "action" extra, with the same string lookup and UNKNOWN
     * fallback.
     */
    public enum GDM_DATA_ACTION {
        GDM_DATA_ACTION_UNKNOWN("unknown"),
        GDM_DATA_ACTION_CREATE("create"),
        GDM_DATA_ACTION_READ("read"),
        GDM_DATA_ACTION_UPDATE("update"),
        GDM_DATA_ACTION_DELETE("delete");

        private String _type;

        private static final Map<String, GDM_DATA_ACTION> _stringLookup = new HashMap<String, GDM_DATA_ACTION>();

        GDM_DATA_ACTION() {
        }

        GDM_DATA_ACTION(String type) {
            _type = type;
        }

        static {
            for (GDM_DATA_ACTION s : EnumSet.allOf(GDM_DATA_ACTION.class))
                _stringLookup.put(s.getType(), s);
        }

        public static GDM_DATA_ACTION get(String type) {
            GDM_DATA_ACTION t = _stringLookup.get(type);

            if (t == null) t = GDM_DATA_ACTION_UNKNOWN;

            return t;
        }

        public String getType() {
            return _type;
        }
    }
}
