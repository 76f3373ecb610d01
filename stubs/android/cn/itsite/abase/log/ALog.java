// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.log;

import android.util.Log;

public class ALog {
    private static final String TAG = "ALog";

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
