/*
 * Binds the toolbar and expandable list of a LearnDetails from the activity's decor view or a
 * supplied root, and nulls both fields on unbind.
 */
package com.talvinix.ng.learnndebele.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class LearnDetails_ViewBinding implements Unbinder {
  private LearnDetails target;

  @UiThread
  public LearnDetails_ViewBinding(LearnDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnDetails_ViewBinding(LearnDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field if the id is absent or has another
    // view type, so the layout must contain both ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.lvExp, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnDetails target = this.target;
    // Guards against unbinding twice; the target reference is dropped before the fields are
    // cleared, so the binding holds no activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.expandableListView = null;
  }
}
