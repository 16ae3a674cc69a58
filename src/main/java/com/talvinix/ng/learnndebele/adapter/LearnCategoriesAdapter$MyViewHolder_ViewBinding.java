/*
 * Looks up the categoryBtn TextView by id in a MyViewHolder's item view and assigns it to the
 * holder, then clears that field on unbind, which may be called only once.
 */
package com.talvinix.ng.learnndebele.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class LearnCategoriesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LearnCategoriesAdapter.MyViewHolder target;

  @UiThread
  public LearnCategoriesAdapter$MyViewHolder_ViewBinding(LearnCategoriesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.categoryBtn = Utils.findRequiredViewAsType(source, R.id.categoryBtn, "field 'categoryBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnCategoriesAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryBtn = null;
  }
}
