/*
 * Fills Loading_Dialog's four dot views and its message view from the loading_dialog layout, and
 * nulls all five on unbind. Binding must finish before the dialog's constructor targets its
 * animators at tv1 to tv4.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class Loading_Dialog_ViewBinding implements Unbinder {
  private Loading_Dialog target;

  @UiThread
  public Loading_Dialog_ViewBinding(Loading_Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Loading_Dialog_ViewBinding(Loading_Dialog target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing or the view is not a TextView, so
    // the layout must hold all five.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'tv4'", TextView.class);
    target.loading_txt = Utils.findRequiredViewAsType(source, R.id.loading_txt, "field 'loading_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Loading_Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat unbind throw instead of clearing them again.
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.loading_txt = null;
  }
}
