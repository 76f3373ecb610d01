// Small replacement of the cn.itsite.adialog library for this app, written from the app's callers.
package cn.itsite.adialog;

import android.app.Dialog;

public interface ADialogListener {
    /** Fills the dialog's inflated layout when the dialog is first shown. */
    interface OnDialogConvertListener {
        void convert(BaseViewHolder holder, Dialog dialog);
    }
}
