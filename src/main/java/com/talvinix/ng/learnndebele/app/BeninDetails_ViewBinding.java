/*
 * Binds the biniHistory TextView of a BeninDetails, looking it up in the given root view or in the
 * window's decor view, and clears it again on unbind.
 */
package com.talvinix.ng.learnndebele.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class BeninDetails_ViewBinding implements Unbinder {
  private BeninDetails target;

  @UiThread
  public BeninDetails_ViewBinding(BeninDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeninDetails_ViewBinding(BeninDetails target, View source) {
    this.target = target;

    target.biniHistory = Utils.findRequiredViewAsType(source, R.id.biniHistory, "field 'biniHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeninDetails target = this.target;
    // A second unbind throws, because the target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.biniHistory = null;
  }
}
