/*
 * Connects Favorites' list field to the view with id lvExp_Favourite in the inflated layout and
 * clears that field on unbind.
 */
package com.talvinix.ng.learnndebele.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class Favorites_ViewBinding implements Unbinder {
  private Favorites target;

  @UiThread
  public Favorites_ViewBinding(Favorites target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no such id or the view is not an ExpandableListView.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.lvExp_Favourite, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Favorites target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
