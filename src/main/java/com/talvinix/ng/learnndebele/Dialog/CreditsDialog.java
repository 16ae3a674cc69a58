/*
 * Shows the credits layout with a close image that dismisses the dialog.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;

public class CreditsDialog extends Dialog {
    @BindView(R.id.close)
    ImageView close;
    public CreditsDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialogTheme);
        setContentView(R.layout.credits_dialog);
        ButterKnife.bind(this);
        // The click handler is attached here by hand rather than with @OnClick, so the binding
        // class only fills the close field and has no listener to detach.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
    }
    
    private void cancelDialog(){
        dismiss();
    }
}
