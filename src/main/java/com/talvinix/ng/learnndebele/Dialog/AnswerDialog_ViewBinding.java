/*
 * Fills AnswerDialog's bini_english field from the answer_dialog view tree and nulls it again on
 * unbind. A missing or wrongly typed view fails the binding with an error that names the field.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class AnswerDialog_ViewBinding implements Unbinder {
  private AnswerDialog target;

  @UiThread
  public AnswerDialog_ViewBinding(AnswerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDialog_ViewBinding(AnswerDialog target, View source) {
    this.target = target;

    target.bini_english = Utils.findRequiredViewAsType(source, R.id.bini_english, "field 'bini_english'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind throw at the check above.
    this.target = null;

    target.bini_english = null;
  }
}
