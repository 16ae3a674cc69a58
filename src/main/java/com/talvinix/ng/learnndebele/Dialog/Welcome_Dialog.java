/*
 * Shows a welcome message built from the name passed in; for example, the name "Guest" gives
 * "Welcome Guest".
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;

public class Welcome_Dialog extends Dialog {

    @BindView(R.id.welcome_txt)
    TextView welcomeTxt;

    public Welcome_Dialog(@NonNull Context context, String name){
        super(context, R.style.LoadingDialogTheme);
        setContentView(R.layout.welcome_dialog);
        ButterKnife.bind(this);
        // String concatenation turns a null name into "Welcome null" instead of throwing.
        welcomeTxt.setText("Welcome " + name);
    }

    private void cancelDialog(){
        dismiss();
    }
}
