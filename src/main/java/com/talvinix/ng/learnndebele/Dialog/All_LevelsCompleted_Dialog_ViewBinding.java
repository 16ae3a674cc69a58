/*
 * Binds the dialog's welcomeTxt field to the welcome_txt view and clears it on unbind. This class
 * sets no listeners, so unbinding only nulls that field and the target. A second unbind throws.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class All_LevelsCompleted_Dialog_ViewBinding implements Unbinder {
  private All_LevelsCompleted_Dialog target;

  @UiThread
  public All_LevelsCompleted_Dialog_ViewBinding(All_LevelsCompleted_Dialog target) {
    // The search root is the window's decor view, which holds the views only after the dialog has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public All_LevelsCompleted_Dialog_ViewBinding(All_LevelsCompleted_Dialog target, View source) {
    this.target = target;

    target.welcomeTxt = Utils.findRequiredViewAsType(source, R.id.welcome_txt, "field 'welcomeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    All_LevelsCompleted_Dialog target = this.target;
    // Only one unbind is allowed, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeTxt = null;
  }
}
