/*
 * Reads typed values out of org.json objects without letting a missing key or a type mismatch
 * escape as an exception, and writes values back the same way. Each reader checks has(key) first,
 * so an absent key or a null parent returns the type's default (null, 0 or false) with nothing
 * logged. A value of the wrong type is caught, logged through SULogger and also gives the default.
 * The add* writers swallow JSONException, and the String, JSONObject and JSONArray writers also
 * skip a null target or key. Subclasses such as OnlineProduct call the readers in their
 * constructors, implement fromJSON to build new instances, and take toJSON from JSONSerializable
 * to write themselves back.
 */
package com.zalrito.vouchrcommon.engine.obj;

import android.net.Uri;

import com.zalrito.vouchrcommon.util.SULogger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsing classes
 *
 */
public abstract class JSONItem<T> implements  JSONSerializable
{
    public JSONItem(){}

    /**
     * The implementations in this package return a fresh instance built from jsonObj rather than
     * filling in the receiver, so the receiver acts only as a factory.
     */
    public abstract T fromJSON(JSONObject jsonObj) throws JSONException;

    /**
     * Tries each key in the given order and returns the first non-null result of the single-key
     * lookup. For keys ("title", "name") on {"name":"x"}, "title" is absent and yields null, so
     * "x" is returned. With no keys, or with no match, the result is null.
     */
    public static String stringForKeyFromJsonObj(JSONObject parentJSONObj, String... keys)
    {
        String retval = null;
        for(String key : keys)
        {
            retval = stringForKeyFromJsonObj(key,parentJSONObj);
            if (retval != null)
                break;
        }

        return retval;
    }

    /**
     * A null result can mean the key is absent, the parent is null, or getString threw, and
     * callers cannot tell these apart. Only the JSONException path logs anything.
     */
    public static String stringForKeyFromJsonObj(String key, JSONObject parentJSONObj)
    {
        String retval = null;
        try {
            if (parentJSONObj != null && parentJSONObj.has(key))
            {
                retval = parentJSONObj.getString(key);
            }
        } catch (JSONException e) {
            SULogger.w("KeyFromJsonObj","null value attempted to be parsed for key "+key);
            e.printStackTrace();
        }
        return retval;
    }

    /**
     * Returns null when the key is absent or the string is not a valid java.net.URL, for example a
     * value with no protocol such as "img/a.png". The malformed case prints a stack trace but is
     * not logged through SULogger.
     */
    public static URL urlForKeyFromJsonObj(String key, JSONObject parentJSONObj)
    {
        URL retval = null;
        try {
            if (parentJSONObj != null && parentJSONObj.has(key))
            {
                String url = parentJSONObj.getString(key);
                retval = new URL(url);
            }
        } catch (JSONException e) {
            SULogger.w("KeyFromJsonObj","null value attempted to be parsed for key "+key);
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return retval;
    }

    /**
     * Uri.parse does no validation of the string, so a present string value nearly always yields a
     * non-null Uri. The broad Exception catch turns any other failure into null.
     */
    public static Uri uriForKeyFromJsonObj(String key, JSONObject parentJSONObj)
    {
        Uri retval = null;
        try {
            if (parentJSONObj != null && parentJSONObj.has(key))
            {
                String url = parentJSONObj.getString(key);
                retval = Uri.parse(url);
            }
        } catch (JSONException e) {
            SULogger.w("KeyFromJsonObj","null value attempted to be parsed for key "+key);
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retval;
    }

    /**
     * Missing keys and unparseable values both give 0, so a stored 0 cannot be told apart from
     * absence. The int, long and boolean readers follow the same pattern, with 0, 0 and false as
     * their defaults.
     */
    public static double doubleForKeyFromJsonObj(String key, JSONObject parentJSONObj)
    {
        double retval = 0;
        try {
            if (parentJSONObj != null && parentJSONObj.has(key))
            {
                retval = parentJSONObj.getDouble(key);
            }
        } catch (JSONException e) {
            SULogger.w("KeyFromJsonObj","null value attempted to be parsed for key "+key);
            e.printStackTrace();
        }
        return retval;
    }

    public static int intForKeyFromJsonObj(String key, JSONObject parentJSONObj)
    {
        int retval = 0;
        try {
            if (parentJSONObj != null && parentJSONObj.has(key))
            {
                retval = parentJSONObj.getInt(key);
            }
        } catch (JSONException e) {
            SULogger.w("KeyFromJsonObj","null value attempted to be parsed for key "+key);
            e.printStackTrace();
        }
        return retval;
    }

    public static long longForKeyFromJsonObj(String key, JSONObject parentJSONObj)
    {
        long retval = 0;
        try {
            if (parentJSONObj != null && parentJSONObj.has(key))
            {
                retval = parentJSONObj.getLong(key);
            }
        } catch (JSONException e) {
            SULogger.w("KeyFromJsonObj","null value attempted to be parsed for key "+key);
            e.printStackTrace();
        }
        return retval;
    }

    /**
     * Catches any Exception here, not only JSONException, and still returns false.
     */
    public static boolean booleanForKeyFromJsonObj(String key, JSONObject parentJSONObj)
    {
        boolean retval = false;
        try {
            if (parentJSONObj != null && parentJSONObj.has(key))
            {
                retval = parentJSONObj.getBoolean(key);
            }
        } catch (Exception e) {
            SULogger.w("KeyFromJsonObj","null value attempted to be parsed for key "+key);
            e.printStackTrace();
        }
        return retval;
    }

    /**
     * The warning includes the exception text, but no stack trace is printed. The array reader
     * below behaves the same way, returning null.
     */
    public static JSONObject jsonObjForKeyFromJsonObj(String key, JSONObject parentJSONObj){
        JSONObject retval = null;
        try {
            if (parentJSONObj != null && parentJSONObj.has(key))
            {
                retval = parentJSONObj.getJSONObject(key);
            }
        } catch (JSONException e) {
            SULogger.w("KeyFromJsonObj","null value attempted to be parsed for key "+key + " " + e);
        }
        return retval;
    }

    public static JSONArray jsonArrayForKeyFromJsonObj(String key, JSONObject parentJSONObj)
    {
        JSONArray retval = null;
        try {
            if (parentJSONObj != null && parentJSONObj.has(key))
            {
                retval = parentJSONObj.getJSONArray(key);
            }
        } catch (JSONException e) {
            SULogger.w("KeyFromJsonObj","null value attempted to be parsed for key "+key + " " + e);
        }
        return retval;
    }

    /**
     * Collects only the elements that are JSON objects. For [{"a":1}, 3, {"b":2}], the element 3
     * makes getJSONObject throw and is skipped, so a two-element list results. A null array causes
     * a NullPointerException at length(), which is caught to return an empty list, so the result
     * is never null.
     */
    public static List<JSONObject> jsonArrayToList(JSONArray jsonArray)
    {
        List<JSONObject> list = new ArrayList<>();
        try
        {
            int len = jsonArray.length();
            for (int i=0;i<len;i++)
            {
                try
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject!=null)
                        list.add(jsonObject);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch(NullPointerException e)
        {}
        return list;
    }

    /**
     * Unlike the String, JSONObject and JSONArray writers, the numeric and boolean writers do not
     * check jsonObj or key for null before calling put.
     */
    public static void addLongWithKeyToJSON(String key, long value, JSONObject jsonObj)
    {
        try {
            jsonObj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * org.json rejects NaN and infinite doubles with a JSONException. That exception is caught and
     * printed here, leaving jsonObj unchanged.
     */
    public static void addDoubleWithKeyToJSON(String key, double value, JSONObject jsonObj)
    {
        try {
            jsonObj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void addIntWithKeyToJSON(String key, int value, JSONObject jsonObj)
    {
        try {
            jsonObj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the full version with forceNull false, so a non-null value is stored as given.
     */
    public static void addJSONArrayWIthKeyToJSON(String key, JSONArray value, JSONObject jsonObj)
    {
        addJSONArrayWIthKeyToJSON(key,value,jsonObj,false);
    }

    /**
     * Does nothing if jsonObj or key is null. A null value or forceNull == true puts null, which
     * org.json treats as removing the key.
     */
    public static void addJSONArrayWIthKeyToJSON(String key, JSONArray value, JSONObject jsonObj, boolean forceNull)
    {
        try {
            if (jsonObj != null && key != null)
            {
                if (value != null && !forceNull)
                    jsonObj.put(key,value);
                else
                    jsonObj.put(key,null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void addJSONObjectWithKeyToJSON(String key, JSONObject value, JSONObject jsonObj)
    {
        addJSONObjectWithKeyToJSON(key,value,jsonObj,false);
    }

    /**
     * Same rules as the JSONArray version: forceNull or a null value puts null under key.
     */
    public static void addJSONObjectWithKeyToJSON(String key, JSONObject value, JSONObject jsonObj, boolean forceNull)
    {
        try {
            if (jsonObj != null && key != null)
            {
                if (value != null && !forceNull)
                    jsonObj.put(key,value);
                else
                    jsonObj.put(key,null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void addStringWithKeyToJSON(String key, String value, JSONObject jsonObj)
    {addStringWithKeyToJSON(key,value,jsonObj,false);}

    /**
     * Same rules as the JSONArray version: forceNull or a null value puts null under key.
     */
    public static void addStringWithKeyToJSON(String key, String value, JSONObject jsonObj, boolean forceNull)
    {
        try {
            if (jsonObj != null && key != null)
            {
                if (value != null && !forceNull)
                    jsonObj.put(key,value);
                else
                    jsonObj.put(key,null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void addBooleanWithKeyToJSON(String key, boolean value, JSONObject jsonObj)
    {
        try {
            jsonObj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
