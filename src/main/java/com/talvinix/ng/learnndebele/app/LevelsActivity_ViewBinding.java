/*
 * Connects LevelsActivity's view fields to the views in its layout and later releases them. The
 * constructor looks up each required view by id under a root view and assigns it to the matching
 * field. unbind() sets the same fields to null and works only once per binding.
 */
package com.talvinix.ng.learnndebele.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class LevelsActivity_ViewBinding implements Unbinder {
    private LevelsActivity target;

    /**
     * Uses the activity window's decor view as the root, so every id must be found somewhere in
     * the whole window.
     */
    @UiThread
    public LevelsActivity_ViewBinding(LevelsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LevelsActivity_ViewBinding(LevelsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent under the root or the
        // view is not of the given class.
        target.gameName = Utils.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        target.level1Lock = Utils.findRequiredViewAsType(source, R.id.level1Lock, "field 'level1Lock'", ImageView.class);
        target.level2Lock = Utils.findRequiredViewAsType(source, R.id.level2Lock, "field 'level2Lock'", ImageView.class);
        target.level3Lock = Utils.findRequiredViewAsType(source, R.id.level3Lock, "field 'level3Lock'", ImageView.class);
        target.level4Lock = Utils.findRequiredViewAsType(source, R.id.level4Lock, "field 'level4Lock'", ImageView.class);
        target.level5Lock = Utils.findRequiredViewAsType(source, R.id.level5Lock, "field 'level5Lock'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any later unbind() call find null and
        // throw.
        this.target = null;

        target.gameName = null;
        target.cover = null;
        target.level1Lock = null;
        target.level2Lock = null;
        target.level3Lock = null;
        target.level4Lock = null;
        target.level5Lock = null;
    }
}
