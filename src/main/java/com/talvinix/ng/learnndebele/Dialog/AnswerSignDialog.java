/*
 * Shows a single image that marks an answer as right or wrong, using its own dialog theme.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;

public class AnswerSignDialog extends Dialog {
    @BindView(R.id.sign)
    ImageView sign;
    public AnswerSignDialog(@NonNull Context context, boolean isAnswerTrue) {
        super(context, R.style.AnswerSignDialogTheme);
        setContentView(R.layout.answersigndialog);
        ButterKnife.bind(this);
        // true shows right_answer and false shows wrong_ans. Nothing changes the image afterwards,
        // so it stays fixed for the dialog's life.
        if(isAnswerTrue){
            sign.setImageDrawable(context.getResources().getDrawable(R.drawable.right_answer));
        }else{
            sign.setImageDrawable(context.getResources().getDrawable(R.drawable.wrong_ans));
        }
    }
}
