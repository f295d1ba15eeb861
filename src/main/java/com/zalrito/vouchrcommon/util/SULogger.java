/*
 * Wraps android.util.Log and tags each message with the class name of the caller object. The info,
 * debug and verbose methods write only while Engine.isDebug() returns true, while the error and
 * warning methods always write.
 */
package com.zalrito.vouchrcommon.util;

import android.util.Log;

import com.zalrito.vouchrcommon.engine.Engine;

public class SULogger {

    public static boolean isLogEnabled() {
        return Engine.isDebug();
    }

    public static void i (String tag, String msg) {
        if(isLogEnabled())
            Log.i(tag, msg);
    }

    /**
     * Delegates to the tag overload, so the same debug check applies.
     */
    public static void i(Object caller, String msg){
        i(caller.getClass().getName(), msg);
    }

    public static void i (Object caller, String msg, Throwable err) {
        if(isLogEnabled())
            Log.i(caller.getClass().getName(), msg, err);
    }

    /**
     * Here caller must not be null, unlike the three-argument e below.
     */
    public static void e(Object caller, String msg){
        Log.e(caller.getClass().getName(), msg);
    }

    public static void e(Object caller, String msg, Throwable e) {
        String name = "";
        // A null caller is allowed here and logs with an empty tag.
        if(caller!=null){
            name = caller.getClass().getName();
        }
        Log.e(name, msg, e);
    }

    public static void w(Object caller, String msg, Throwable e) {
        Log.w(caller.getClass().getName(), msg, e);
    }

    public static void w(Object caller, String msg) {
        Log.w(caller.getClass().getName(), msg);
    }

    public static void d(Object caller, String msg){
        if(isLogEnabled())
            Log.d(caller.getClass().getName(), msg);
    }

    public static void v(Object caller, String msg){
        if(isLogEnabled())
            Log.v(caller.getClass().getName(), msg);
    }
}
