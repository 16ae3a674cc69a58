/*
 * Looks up the sign ImageView for AnswerSignDialog and assigns it to the dialog's field. unbind
 * nulls that field and throws if it is called a second time.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class AnswerSignDialog_ViewBinding implements Unbinder {
  private AnswerSignDialog target;

  @UiThread
  public AnswerSignDialog_ViewBinding(AnswerSignDialog target) {
    // The decor view is used as the search root; it holds the sign view only after the dialog's
    // constructor has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSignDialog_ViewBinding(AnswerSignDialog target, View source) {
    this.target = target;

    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sign = null;
  }
}
