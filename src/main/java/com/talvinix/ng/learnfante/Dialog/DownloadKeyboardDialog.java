/*
 * Shows a dialog with a guide text, a checkbox and two buttons, which ButterKnife.bind wires up
 * through the matching DownloadKeyboardDialog_ViewBinding class. Either button stores the checkbox
 * state in AppPreferences and dismisses the dialog. The download button then opens the keyboard
 * app's store page. The caller sets the checkbox's starting state, and a checked box is stored as
 * the inverse flag: do not show again.
 */
package com.talvinix.ng.learnfante.Dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.R;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvinix.ng.learnndebele.helper.AppPreferences;

public class DownloadKeyboardDialog extends Dialog{
    /**
     * Kept after construction because saveSettings and launchKeyboardAppLink need it.
     */
    private Context context;
    @BindView(com.talvinix.ng.learnndebele.R.id.guideTxt)
    TextView guideTxt;

    @BindView(R.id.checkbox)
    CheckBox checkBox;


    /**
     * setContentView must run before ButterKnife.bind; otherwise the views are not yet in the
     * window and binding throws.
     */
    public DownloadKeyboardDialog(@NonNull Context context, boolean checked) {
        super(context, com.talvinix.ng.learnndebele.R.style.LoadingDialogTheme);
        setContentView(com.talvinix.ng.learnndebele.R.layout.layout_download_key_board);
        ButterKnife.bind(this);
        this.context = context;
        guideTxt.setText(context.getResources().getString(com.talvinix.ng.learnndebele.R.string.download_keyboard));
        checkBox.setChecked(checked);
    }



    @OnClick(com.talvinix.ng.learnndebele.R.id.btn_dismiss)
    public void cancelDialog(){
        saveSettings();
    }

    @OnClick(com.talvinix.ng.learnndebele.R.id.btn_download)
    public void okDialog(){
        saveSettings();
        // This runs after saveSettings, so the dialog is already dismissed when the store link is
        // started.
        launchKeyboardAppLink();
    }

    private void launchKeyboardAppLink(){
        try {
            // Tries the store app's link first; if nothing handles it, the store web page is opened
            // instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.anansemedia.ghanakey")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.anansemedia.ghanakey")));
        }
    }

    /**
     * A checked box means the prompt should stop showing, so false is saved; an unchecked box
     * saves true. The dialog is dismissed in both cases, so the buttons need no dismiss of their
     * own.
     */
    private void saveSettings(){
        AppPreferences appPreferences = new AppPreferences(context);
        if(checkBox.isChecked()){
            appPreferences.saveShowDownloadKeyboardStatus(false);
        }else{
            appPreferences.saveShowDownloadKeyboardStatus(true);
        }

        dismiss();
    }
}
