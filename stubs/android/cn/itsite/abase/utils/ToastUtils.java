// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
