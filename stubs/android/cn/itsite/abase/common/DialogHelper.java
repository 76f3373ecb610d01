// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.common;

import android.support.design.widget.Snackbar;
import android.view.View;

public class DialogHelper {
    public static void successSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
