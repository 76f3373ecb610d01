/*
 * Links PreviewFragment to its layout: the constructor finds R.id.large_imageview, checks that it
 * is a LargeImageView and assigns it to the fragment, and unbind clears both that field and the
 * stored target.
 */
package com.cytarel.dengdengproperty.main.repair.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytarel.dengdengproperty.R;
import com.shizhefei.view.largeimage.LargeImageView;

public class PreviewFragment_ViewBinding implements Unbinder {
  private PreviewFragment target;

  @UiThread
  public PreviewFragment_ViewBinding(PreviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.mLargeImageview = Utils.findRequiredViewAsType(source, R.id.large_imageview, "field 'mLargeImageview'", LargeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFragment target = this.target;
    // A null target means unbind has already run, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLargeImageview = null;
  }
}
