/*
 * Binds Welcome_Dialog's welcomeTxt to welcome_txt, the same id All_LevelsCompleted_Dialog uses,
 * and clears it on unbind, which may run only once.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class Welcome_Dialog_ViewBinding implements Unbinder {
  private Welcome_Dialog target;

  @UiThread
  public Welcome_Dialog_ViewBinding(Welcome_Dialog target) {
    // The decor view is searched, so the content view must be set before this binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Welcome_Dialog_ViewBinding(Welcome_Dialog target, View source) {
    this.target = target;

    target.welcomeTxt = Utils.findRequiredViewAsType(source, R.id.welcome_txt, "field 'welcomeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Welcome_Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeTxt = null;
  }
}
