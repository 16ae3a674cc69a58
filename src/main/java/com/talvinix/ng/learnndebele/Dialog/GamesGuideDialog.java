/*
 * Shows a guide text for a game chosen by id, with a checkbox. Closing with either button saves
 * the checkbox under a per-game key in the named shared preferences file and then dismisses. The
 * companion binding class wires the two buttons to cancelDialog and okDialog.
 */
package com.talvinix.ng.learnndebele.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvinix.ng.learnndebele.R;

public class GamesGuideDialog extends Dialog{
    private Context context;
    /**
     * Forms the preference key; for example, id 3 gives "guide3".
     */
    private int gameID;
    @BindView(R.id.guideTxt)
    TextView guideTxt;

    @BindView(R.id.checkbox)
    CheckBox checkBox;


    public GamesGuideDialog(@NonNull Context context,int id, boolean checked) {
        super(context, R.style.LoadingDialogTheme);
        setContentView(R.layout.gameguidedialog);
        ButterKnife.bind(this);
        this.context = context;
        this.gameID = id;
        // Ids 1, 2 and 3 each pick a guide string. Any other id leaves guideTxt as the layout
        // defines it, but the key is still built from that id.
        switch (id){
            case 1:
                guideTxt.setText(context.getResources().getString(R.string.translationGuide));
                break;
            case 2:
                guideTxt.setText(context.getResources().getString(R.string.writinguide));
                break;
            case 3:
                guideTxt.setText(context.getResources().getString(R.string.planetariaGuide));
                break;
        }

        checkBox.setChecked(checked);
    }



    @OnClick(R.id.close)
    public void cancelDialog(){
        saveSettings();
    }

    @OnClick(R.id.okBtn)
    public void okDialog(){
        saveSettings();
    }

    private void saveSettings(){
        SharedPreferences sharedPreferences  = context.getSharedPreferences(context.getResources().getString(R.string.sharedPref_Name), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The checkbox is stored as it is; for example, a checked box with gameID 1 saves guide1 =
        // true.
        if(checkBox.isChecked()){
           editor.putBoolean("guide"+gameID,true);
        }else{
            editor.putBoolean("guide"+gameID,false);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // dismiss is not held up.
        editor.apply();
        dismiss();
    }
}
