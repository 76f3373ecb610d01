// Small replacement of the com.shizhefei LargeImageView library for this app, written from the app's callers.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows an image from a resource or a bitmap; a plain image view, without tiled zooming. */
public class LargeImageView extends ImageView {
    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LargeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImage(int resId) {
        setImageResource(resId);
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
