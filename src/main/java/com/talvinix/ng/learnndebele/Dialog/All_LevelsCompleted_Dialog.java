/*
 * Shows a congratulation dialog that reuses the welcome layout and theme with a fixed message.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;

public class All_LevelsCompleted_Dialog extends Dialog {

    @BindView(R.id.welcome_txt)
    TextView welcomeTxt;

    public All_LevelsCompleted_Dialog(@NonNull Context context){
        super(context, R.style.LoadingDialogTheme);
        setContentView(R.layout.welcome_dialog);
        ButterKnife.bind(this);
        // This fixed text replaces whatever the layout holds. No button is bound in this class.
        welcomeTxt.setText("Congrats!");
    }

    private void cancelDialog(){
        dismiss();
    }
}
