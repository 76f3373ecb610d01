// Small replacement of the cn.itsite.adialog library for this app, written from the app's callers.
package cn.itsite.adialog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.itsite.adialog.ADialogListener;
import cn.itsite.adialog.BaseViewHolder;

/**
 * Dialog of one layout. When first shown it inflates the layout, hands it to the convert listener
 * and applies gravity, animation and side margins to its window.
 */
public class BaseDialog extends Dialog {
    private int mLayoutId;
    private int mGravity = Gravity.CENTER;
    private int mAnimStyle;
    private int mMargin;
    private ADialogListener.OnDialogConvertListener mConvertListener;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public BaseDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BaseDialog setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    public BaseDialog setMargin(int margin) {
        mMargin = margin;
        return this;
    }

    public BaseDialog setConvertListener(ADialogListener.OnDialogConvertListener listener) {
        mConvertListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
        setContentView(view);
        if (mConvertListener != null) {
            mConvertListener.convert(new BaseViewHolder(view), this);
        }
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = mGravity;
        params.width = getContext().getResources().getDisplayMetrics().widthPixels - 2 * mMargin;
        if (mAnimStyle != 0) {
            params.windowAnimations = mAnimStyle;
        }
        window.setAttributes(params);
    }
}
