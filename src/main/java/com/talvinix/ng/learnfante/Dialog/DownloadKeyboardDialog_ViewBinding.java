/*
 * Connects a DownloadKeyboardDialog to its views. It fills the dialog's checkBox and guideTxt
 * fields from the view tree and routes the dismiss and download buttons to cancelDialog and
 * okDialog. The two button views are kept here so unbind can detach their listeners. After unbind
 * the dialog's view fields are null, and a second unbind throws.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownloadKeyboardDialog_ViewBinding implements Unbinder {
  private DownloadKeyboardDialog target;

  private View btnDismiss;
  private View btnDownload;

  @UiThread
  public DownloadKeyboardDialog_ViewBinding(DownloadKeyboardDialog target) {
    // With no source given, the search starts at the window's decor view, so the dialog's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadKeyboardDialog_ViewBinding(final DownloadKeyboardDialog target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view is not a CheckBox; the quoted text names the
    // field in that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.guideTxt = Utils.findRequiredViewAsType(source, com.talvinix.ng.learnndebele.R.id.guideTxt, "field 'guideTxt'", TextView.class);
    view = Utils.findRequiredView(source, com.talvinix.ng.learnndebele.R.id.btn_dismiss, "method 'cancelDialog'");
    btnDismiss = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not save and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, com.talvinix.ng.learnndebele.R.id.btn_download, "method 'okDialog'");
    btnDownload = view;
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
    DownloadKeyboardDialog target = this.target;
    // Clearing target below makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.guideTxt = null;

    // Removing the listeners stops later clicks from reaching a dialog whose fields are now null.
    btnDismiss.setOnClickListener(null);
    btnDismiss = null;
    btnDownload.setOnClickListener(null);
    btnDownload = null;
  }
}
