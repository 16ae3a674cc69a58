/*
 * Shows a plain dialog whose only content is the string passed in, placed in bini_english.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;

public class AnswerDialog extends Dialog{
    @BindView(R.id.bini_english)
    TextView bini_english;

    public AnswerDialog(@NonNull Context context, String bini_english_txt) {
        // No style is passed, so the platform's default dialog theme applies, unlike the other
        // dialogs.
        super(context);
        setContentView(R.layout.answer_dialog);
        ButterKnife.bind(this);
        bini_english.setText(bini_english_txt);
    }
}
