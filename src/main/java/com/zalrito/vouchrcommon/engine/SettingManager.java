/*
 * Loads static settings from an XML properties resource and resolves keys to Android resource ids
 * in the SDK's resource package. At startup it also seeds a default distance unit and asks the
 * server for the minimum supported app version. It compares the running version against that
 * minimum component by component and posts a forced-upgrade notice when the running one is lower.
 * The server call is asynchronous, so the check happens some time after startup returns.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.Context;
import android.text.TextUtils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import hugo.weaving.DebugLog;

import java.io.InputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingManager {

    /**
     * Created before loading, so it is an empty Properties when the XML resource cannot be read.
     */
    private Properties prop;

    public static final String DISTANCE_UNITS = "DISTANCE_UNITS";

    /**
     * currentVersion must be set before the server request, because checkVersion reads it in the
     * response callback.
     */
    @DebugLog
    public void startup(String versionName) {
        // load props on startup
        currentVersion = versionName;

        loadPropsFromDisk();

        loadSettingsFromServer();

        // When no unit is stored, the first entry of distance_units_entries becomes the default.
        if(TextUtils.isEmpty(Engine.persistManager().getString(DISTANCE_UNITS))) {
            Engine.persistManager().saveString(DISTANCE_UNITS, Engine.getAppContext().getResources().getStringArray(R.array.distance_units_entries)[0]);
        }
    }

    public void shutdown() {}

    /**
     * A key with a property value is looked up by that value as a full resource name with no
     * default type; a key without one is looked up as a string resource named after the key. Both
     * look in the package of the marker id. A null key gives -1; a name that is not found gives 0
     * from getIdentifier.
     */
    public int resourceForKey(Context c, String key) {
        int resourceId;

        if(key != null) {
            String uri = prop.getProperty(key);
            if(uri != null) {
                resourceId = c.getResources().getIdentifier(uri, null, c.getResources().getResourcePackageName(R.id.com_obbetec_zalrito_resources));
            } else {
                resourceId = c.getResources().getIdentifier(key, "string", c.getResources().getResourcePackageName(R.id.com_obbetec_zalrito_resources));
            }
        } else {
            resourceId = -1;
        }

        return resourceId;
    }

    public int arrayResourceForKey(Context context, String key) {
        return context.getResources().getIdentifier(key, "array", context.getResources().getResourcePackageName(R.id.com_obbetec_zalrito_resources));
    }

    public String stringResourceForKey(Context c, String key) {
        int resource = resourceForKey(c, key);
        // The check against 0 rejects both the -1 for a null key and the 0 getIdentifier returns
        // for an unknown name.
        if(resource > 0) {
            return c.getResources().getString(resource);
        } else {
            return null;
        }
    }

    public Object objectForKey(String key) {
        return prop.getProperty(key);
    }

    public String stringForKey(String key) {
        // A missing key yields the four-letter string "null", because String.valueOf is given a
        // null object, whereas objectForKey returns null.
        return String.valueOf(prop.getProperty(key));
    }

    // ---------------------------------------------------------------------------------------------
    //
    // * Helper Methods
    //
    // ---------------------------------------------------------------------------------------------

    /**
     * Loads the properties file from the resource
     */
    private void loadPropsFromDisk() {
        prop = new Properties();
        try {
            InputStream rawResource = Engine.getAppContext().getResources().openRawResource(R.raw.settings);
            prop.loadFromXML(rawResource);
        } catch(Exception e) {
            if(SULogger.isLogEnabled()) {
                SULogger.i(this, "Can't load resouce", e);
            }
        }
    }

    private void loadSettingsFromServer() {
        // The locale is fixed to en_CA in the query, whatever the device locale.
        String url = Engine.getServerUrl() + "config?version=" + Engine.getVersion() + "&locale=en_CA";
        Engine.server().request(url, "GET", null, false, false, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject response = new JSONObject(data);
                    // The null default means a response without androidMinVersion leaves the
                    // stored minimum alone and skips the check.
                    String minV = response.optString("androidMinVersion", null);
                    if(minV != null) {
                        // The minimum is saved first because checkVersion reads it back from
                        // storage, not from this response.
                        Engine.persistManager().saveString(MIN_VERSION, minV);
                        SULogger.i("Min: ", minV);

                        checkVersion();
                    }

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable err) {
                if(err != null) {
                    err.printStackTrace();
                }
            }
        });

    }

    private static final String MIN_VERSION = "MIN_VERSION";
    private String currentVersion;
    /**
     * Compares dot-separated numeric parts left to right, treating missing parts as 0, and stops
     * at the first difference. For example, current "2.3" against minimum "2.3.1" compares 2=2,
     * 3=3, then 0<1, so the notice is sent. Current "2.10" against "2.9" stops at 10>9, and equal
     * versions send nothing.
     */
    private void checkVersion() {
        boolean newVersion = false;
        String minVersion = Engine.persistManager().getString(MIN_VERSION);

        String[] v1Array = currentVersion.split("\\.");
        String[] v2Array = minVersion.split("\\.");

        int i=0;
        for (; i < Math.max(v1Array.length, v2Array.length); i++) {
            int vC1 = 0;
            if (i < v1Array.length) {
                vC1 = Integer.parseInt(v1Array[i]);
            }

            int vC2 = 0;
            if (i < v2Array.length) {
                vC2 = Integer.parseInt(v2Array[i]);
            }

            if (vC1 > vC2) {
                break;
            } else if (vC1 < vC2) {
                newVersion = true;
                break;
            }
        }

        if(newVersion) {
            Util.sendNotice("SHOULD_SHOW_FORCED_UPGRADE");
        }
    }

}
