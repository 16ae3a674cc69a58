/*
 * Connects PlanetariaGameActivity's view fields to the views of its inflated layout, and later
 * disconnects them. The two-argument constructor looks up each required view by id in a source
 * view, checks its type and stores it directly into the activity's field. The one-argument form
 * uses the activity window's decor view as that source, so the layout must already be set.
 * unbind() drops the activity reference and nulls every field, and works only once per binding.
 */
package com.talvinix.ng.learnndebele.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PlanetariaGameActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards marks the binding as cleared.
   */
  private PlanetariaGameActivity target;

  @UiThread
  public PlanetariaGameActivity_ViewBinding(PlanetariaGameActivity target) {
    // The decor view spans the whole window content, so every id inflated by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanetariaGameActivity_ViewBinding(PlanetariaGameActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class. All eighteen views must therefore exist in the layout with
    // matching types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", Button.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", Button.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", Button.class);
    target.fourth = Utils.findRequiredViewAsType(source, R.id.fourth, "field 'fourth'", Button.class);
    target.fifth = Utils.findRequiredViewAsType(source, R.id.fifth, "field 'fifth'", Button.class);
    target.sixth = Utils.findRequiredViewAsType(source, R.id.sixth, "field 'sixth'", Button.class);
    target.seventh = Utils.findRequiredViewAsType(source, R.id.seventh, "field 'seventh'", Button.class);
    target.eighth = Utils.findRequiredViewAsType(source, R.id.eighth, "field 'eighth'", Button.class);
    target.nineth = Utils.findRequiredViewAsType(source, R.id.nineth, "field 'nineth'", Button.class);
    target.tenth = Utils.findRequiredViewAsType(source, R.id.tenth, "field 'tenth'", Button.class);
    target.eleven = Utils.findRequiredViewAsType(source, R.id.eleven, "field 'eleven'", Button.class);
    target.twelve = Utils.findRequiredViewAsType(source, R.id.twelve, "field 'twelve'", Button.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.planetariaGameProgressBar = Utils.findRequiredViewAsType(source, R.id.planetariaGameProgressBar, "field 'planetariaGameProgressBar'", MaterialProgressBar.class);
    target.planetariaLinearLayout = Utils.findRequiredViewAsType(source, R.id.planetariaLinearLayout, "field 'planetariaLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetariaGameActivity target = this.target;
    // A second call finds the reference already cleared and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer refers to its views, so these fields may be used only
    // while the binding is active.
    target.toolbar = null;
    target.first = null;
    target.second = null;
    target.third = null;
    target.fourth = null;
    target.fifth = null;
    target.sixth = null;
    target.seventh = null;
    target.eighth = null;
    target.nineth = null;
    target.tenth = null;
    target.eleven = null;
    target.twelve = null;
    target.progress = null;
    target.timer = null;
    target.points = null;
    target.planetariaGameProgressBar = null;
    target.planetariaLinearLayout = null;
  }
}
