/*
 * Binds ResultMain's toolbar, score labels and next-level button from a source view, by default
 * the activity's decor view, and releases them on unbind(). Each lookup throws if its id is
 * missing or has the wrong type. The resultLabel field is filled from the scoreLabel id.
 */
package com.talvinix.ng.learnndebele.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class ResultMain_ViewBinding implements Unbinder {
  private ResultMain target;

  @UiThread
  public ResultMain_ViewBinding(ResultMain target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultMain_ViewBinding(ResultMain target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.resultLabel = Utils.findRequiredViewAsType(source, R.id.scoreLabel, "field 'resultLabel'", TextView.class);
    target.highScoreLabel = Utils.findRequiredViewAsType(source, R.id.highScoreLabel, "field 'highScoreLabel'", TextView.class);
    target.nextLevel = Utils.findRequiredViewAsType(source, R.id.nextLevel, "field 'nextLevel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultMain target = this.target;
    // Clearing target first makes any later unbind() call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.resultLabel = null;
    target.highScoreLabel = null;
    target.nextLevel = null;
  }
}
