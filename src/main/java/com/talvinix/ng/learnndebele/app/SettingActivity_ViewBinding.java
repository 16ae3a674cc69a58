/*
 * Connects SettingActivity's six view fields to the views with matching ids and holds the activity
 * until unbind. ButterKnife.bind in SettingActivity.onCreate creates it; unbind nulls every field
 * and rejects a second call.
 */
package com.talvinix.ng.learnndebele.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Lookups start from the window's decor view, so the content view has to be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is missing or its view
        // has a different class; the quoted field name is put into that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.wordOfDayNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.wordOfDayNotificationSwitch, "field 'wordOfDayNotificationSwitch'", Switch.class);
        target.nightModeSwitch = Utils.findRequiredViewAsType(source, R.id.nightModeSwitch, "field 'nightModeSwitch'", Switch.class);
        target.themeSpinner = Utils.findRequiredViewAsType(source, R.id.themeSpinner, "field 'themeSpinner'", Spinner.class);
        target.fontTypeSpinner = Utils.findRequiredViewAsType(source, R.id.fontTypeSpinner, "field 'fontTypeSpinner'", Spinner.class);
        target.fontSizeSpinner = Utils.findRequiredViewAsType(source, R.id.fontSizeSpinner, "field 'fontSizeSpinner'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.wordOfDayNotificationSwitch = null;
        target.nightModeSwitch = null;
        target.themeSpinner = null;
        target.fontTypeSpinner = null;
        target.fontSizeSpinner = null;
    }
}
