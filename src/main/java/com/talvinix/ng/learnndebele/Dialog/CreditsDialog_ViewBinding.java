/*
 * Assigns the close ImageView to CreditsDialog's field. The click listener is set by the dialog
 * itself, so unbind clears only the field and leaves that listener in place.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class CreditsDialog_ViewBinding implements Unbinder {
  private CreditsDialog target;

  @UiThread
  public CreditsDialog_ViewBinding(CreditsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditsDialog_ViewBinding(CreditsDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsDialog target = this.target;
    // Once target has been cleared, any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
  }
}
