/*
 * Connects Play's three button fields to the views with ids listening, writing and pairing in the
 * inflated layout, and nulls them on unbind.
 */
package com.talvinix.ng.learnndebele.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class Play_ViewBinding implements Unbinder {
  private Play target;

  @UiThread
  public Play_ViewBinding(Play target, View source) {
    this.target = target;

    // Each lookup is required and fails at bind time if the id is missing or the view is not a
    // Button.
    target.listening = Utils.findRequiredViewAsType(source, R.id.listening, "field 'listening'", Button.class);
    target.writing = Utils.findRequiredViewAsType(source, R.id.writing, "field 'writing'", Button.class);
    target.pairing = Utils.findRequiredViewAsType(source, R.id.pairing, "field 'pairing'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Play target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listening = null;
    target.writing = null;
    target.pairing = null;
  }
}
