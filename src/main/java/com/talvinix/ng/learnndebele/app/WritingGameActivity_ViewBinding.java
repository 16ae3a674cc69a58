/*
 * Connects the activity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * in the given view, casts it to the field's type and stores it, throwing if a view is missing.
 * unbind sets every field to null and may be called only once.
 */
package com.talvinix.ng.learnndebele.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WritingGameActivity_ViewBinding implements Unbinder {
  private WritingGameActivity target;

  @UiThread
  public WritingGameActivity_ViewBinding(WritingGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WritingGameActivity_ViewBinding(WritingGameActivity target, View source) {
    this.target = target;

    // The quoted field names are put into the error raised when a view is missing or has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.ansText = Utils.findRequiredViewAsType(source, R.id.write, "field 'ansText'", EditText.class);
    target.writinGameProgressBar = Utils.findRequiredViewAsType(source, R.id.writinGameProgressBar, "field 'writinGameProgressBar'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritingGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so a later call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.points = null;
    target.timer = null;
    target.ansText = null;
    target.writinGameProgressBar = null;
  }
}
