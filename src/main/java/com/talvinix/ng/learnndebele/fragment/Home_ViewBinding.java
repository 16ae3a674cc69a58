/*
 * Looks up the eight views Home needs in its inflated layout and stores them in Home's fields.
 * unbind nulls every one of them, along with its own target reference. Both steps are needed so
 * the fragment does not keep views alive after they are gone.
 */
package com.talvinix.ng.learnndebele.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinix.ng.learnndebele.R;

public class Home_ViewBinding implements Unbinder {
  private Home target;

  @UiThread
  public Home_ViewBinding(Home target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type raises an error naming the
    // field. The layout ids and Home's field types must therefore stay in step.
    target.translation = Utils.findRequiredViewAsType(source, R.id.binipharse, "field 'translation'", TextView.class);
    target.nativePhrase = Utils.findRequiredViewAsType(source, R.id.englishtrans, "field 'nativePhrase'", TextView.class);
    target.timez = Utils.findRequiredViewAsType(source, R.id.time, "field 'timez'", TextView.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.card_view2, "field 'history'", CardView.class);
    target.playSoundIcon = Utils.findRequiredViewAsType(source, R.id.playSound, "field 'playSoundIcon'", ImageView.class);
    target.ibFacebook = Utils.findRequiredViewAsType(source, R.id.ib_fb, "field 'ibFacebook'", ImageButton.class);
    target.ibTwitter = Utils.findRequiredViewAsType(source, R.id.ib_twitter, "field 'ibTwitter'", ImageButton.class);
    target.ibAflang = Utils.findRequiredViewAsType(source, R.id.ib_aflang, "field 'ibAflang'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and then nulled before the fields are cleared, so a second unbind sees
    // null and throws instead of clearing twice.
    Home target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.translation = null;
    target.nativePhrase = null;
    target.timez = null;
    target.history = null;
    target.playSoundIcon = null;
    target.ibFacebook = null;
    target.ibTwitter = null;
    target.ibAflang = null;
  }
}
