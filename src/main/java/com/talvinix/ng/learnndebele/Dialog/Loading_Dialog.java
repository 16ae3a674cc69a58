/*
 * Shows a loading message in a thin Roboto typeface, with four text views animated as hopping
 * dots. The four animators load one shared animation resource and start 0, 150, 300 and 450 ms
 * apart. Only the last animator is listened to, and its end restarts all four. onStart and onStop
 * rehook and unhook that loop as the dialog is shown and dismissed.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;

public class Loading_Dialog extends Dialog implements Animator.AnimatorListener {
    @BindView(R.id.txt1)
    TextView tv1;
    @BindView(R.id.txt2)
    TextView tv2;
    @BindView(R.id.txt3)
    TextView tv3;
    @BindView(R.id.txt4)
    TextView tv4;
    @BindView(R.id.loading_txt)
    TextView loading_txt;

    /**
     * Created from the bundled font file each time a dialog is built.
     */
    Typeface tf;
    int i;

    Animator anim1;
    Animator anim2;
    Animator anim3;
    Animator anim4;

    public Loading_Dialog(@NonNull Context context, String text) {
        super(context, R.style.LoadingDialogTheme);
        setContentView(R.layout.loading_dialog);
        ButterKnife.bind(this);
        tf=Typeface.createFromAsset(context.getAssets(), "Roboto-Thin.ttf");
        loading_txt.setTypeface(tf);
        loading_txt.setText(text);
        anim1 =  AnimatorInflater.loadAnimator(context,R.animator.loading_animation);
        anim1.setTarget(tv1);
        anim2 = AnimatorInflater.loadAnimator(context,R.animator.loading_animation);
        anim2.setTarget(tv2);
        // These delays stagger the dots, and the loop keeps them: each restart again waits 150,
        // 300 and 450 ms before dots 2 to 4 move.
        anim2.setStartDelay(150);
        anim3 =  AnimatorInflater.loadAnimator(context,R.animator.loading_animation);
        anim3.setTarget(tv3);
        anim3.setStartDelay(300);
        anim4 =  AnimatorInflater.loadAnimator(context,R.animator.loading_animation);
        anim4.setTarget(tv4);
        anim4.setStartDelay(450);
        // start only schedules the animations on later frames, so the listener added right after
        // these calls still catches anim4's first end.
        anim1.start();
        anim2.start();
        anim3.start();
        anim4.start();
        // Only the last animator is listened to; when it ends, all four restart, looping the dots
        // with staggered 150 ms offsets until the dialog is dismissed.
        anim4.addListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shown again after a dismiss: the dots start over, as at the end of each hop.
        if (!anim4.isStarted()) {
            anim4.addListener(this);
            // Calling the end handler directly restarts all four dots, just as the end of a
            // finished hop would.
            onAnimationEnd(anim4);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed: the loop is unhooked before the cancel, which would otherwise restart it.
        anim4.removeListener(this);
        anim1.cancel();
        anim2.cancel();
        anim3.cancel();
        anim4.cancel();
    }
    @Override
    public void onAnimationStart(Animator animator) {

    }

    /**
     * This runs for anim4 only, the one animator with a listener. It restarts every dot, and their
     * start delays apply again.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        anim1.start();
        anim2.start();
        anim3.start();
        anim4.start();

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
