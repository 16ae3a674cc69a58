/*
 * Connects TranslationGameActivity's view fields to its layout. The constructor looks up each id
 * under the given root view and assigns that view, cast to the field's type, to the matching
 * field, and unbind clears the fields again. The one-argument constructor uses the activity
 * window's decor view as the root, so setContentView must have run first. findRequiredViewAsType
 * fails with an exception naming the field when a view is missing or has another type.
 */
package com.talvinix.ng.learnndebele.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TranslationGameActivity_ViewBinding implements Unbinder {
  private TranslationGameActivity target;

  @UiThread
  public TranslationGameActivity_ViewBinding(TranslationGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranslationGameActivity_ViewBinding(TranslationGameActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.ansBtn1 = Utils.findRequiredViewAsType(source, R.id.ansBtn1, "field 'ansBtn1'", TextView.class);
    target.ansBtn2 = Utils.findRequiredViewAsType(source, R.id.ansBtn2, "field 'ansBtn2'", TextView.class);
    target.ansBtn3 = Utils.findRequiredViewAsType(source, R.id.ansBtn3, "field 'ansBtn3'", TextView.class);
    target.ansBtn4 = Utils.findRequiredViewAsType(source, R.id.ansBtn4, "field 'ansBtn4'", TextView.class);
    target.translationProgressBar = Utils.findRequiredViewAsType(source, R.id.translationProgressBar, "field 'translationProgressBar'", MaterialProgressBar.class);
  }

  /**
   * Nulls every bound field, dropping the activity's references to its views; a second call throws
   * because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    TranslationGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.points = null;
    target.timer = null;
    target.ansBtn1 = null;
    target.ansBtn2 = null;
    target.ansBtn3 = null;
    target.ansBtn4 = null;
    target.translationProgressBar = null;
  }
}
