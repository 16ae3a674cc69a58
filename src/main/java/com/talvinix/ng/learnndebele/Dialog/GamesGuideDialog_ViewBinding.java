/*
 * Binds GamesGuideDialog's checkBox and guideTxt fields and sends clicks on close and okBtn to
 * cancelDialog and okDialog, which both save and dismiss. The button views are kept so unbind can
 * remove their listeners. unbind also nulls the dialog's fields and may run only once.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class GamesGuideDialog_ViewBinding implements Unbinder {
  private GamesGuideDialog target;

  private View btnClose;
  private View btnOk;

  @UiThread
  public GamesGuideDialog_ViewBinding(GamesGuideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamesGuideDialog_ViewBinding(final GamesGuideDialog target, View source) {
    this.target = target;

    View view;
    // ButterKnife.bind runs this constructor, so the checkbox is found before the dialog's
    // constructor calls setChecked on it.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.guideTxt = Utils.findRequiredViewAsType(source, R.id.guideTxt, "field 'guideTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'cancelDialog'");
    btnClose = view;
    // Debouncing drops a second click that arrives before the first is handled, so saveSettings
    // does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.okBtn, "method 'okDialog'");
    btnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.guideTxt = null;

    // Listeners are removed so that clicks after unbind cannot reach the dialog's nulled fields.
    btnClose.setOnClickListener(null);
    btnClose = null;
    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
