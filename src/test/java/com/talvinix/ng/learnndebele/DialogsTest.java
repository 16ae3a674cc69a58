package com.talvinix.ng.learnndebele;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.talvinix.ng.learnfante.Dialog.DownloadKeyboardDialog;
import com.talvinix.ng.learnndebele.Dialog.Loading_Dialog;
import com.talvinix.ng.learnndebele.Dialog.Welcome_Dialog;
import com.talvinix.ng.learnndebele.app.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DialogsTest extends AppTestBase {

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void welcomeDialogGreetsByName() {
        Dialog welcome = new Welcome_Dialog(startMain(), "Thandi");
        welcome.show();
        assertEquals("Welcome Thandi", text(welcome, R.id.welcome_txt));
    }

    @Test
    public void loadingDialogShowsTextInAssetFontAndKeepsTheFourDotsHoppingInTurnWhileShown() {
        MainActivity main = startMain();
        // Frames at their own pace; by default each is run at once, so the looping dots never let go.
        ShadowChoreographer.setPaused(true);
        Dialog loading = new Loading_Dialog(main, "Please wait");
        loading.show();
        TextView label = loading.findViewById(R.id.loading_txt);
        assertEquals("Please wait", label.getText().toString());
        assertEquals("Roboto-Thin.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());

        View[] dots = {loading.findViewById(R.id.txt1), loading.findViewById(R.id.txt2),
                loading.findViewById(R.id.txt3), loading.findViewById(R.id.txt4)};
        int[] firstUp = new int[4];
        boolean[] upAgain = new boolean[4];
        for (int t = 50; t <= 2200; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (int i = 0; i < 4; i++) {
                if (dots[i].getTranslationY() >= 0) continue;
                if (firstUp[i] == 0) firstUp[i] = t;
                else if (t > 1150) upAgain[i] = true;
            }
        }
        for (int i = 0; i < 4; i++) {
            assertTrue(firstUp[i] > (i == 0 ? 0 : firstUp[i - 1]));
            assertTrue(upAgain[i]);
        }

        // Dismissed, the dots stand still; shown again, they hop again.
        loading.dismiss();
        float[] still = new float[4];
        for (int i = 0; i < 4; i++) still[i] = dots[i].getTranslationY();
        for (int t = 50; t <= 1500; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (int i = 0; i < 4; i++) assertEquals(still[i], dots[i].getTranslationY(), 0f);
        }
        loading.show();
        boolean hopped = false;
        for (int t = 50; t <= 600; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            hopped |= dots[0].getTranslationY() != still[0];
        }
        assertTrue(hopped);
    }

    @Test
    public void downloadKeyboardTickStoresDontShowAndDownloadOpensTheStoreLink() {
        MainActivity main = startMain();
        // As on a device, only an app that can show the link may open it: here a browser for web links.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.anansemedia.ghanakey")), browser);
        Dialog prompt = new DownloadKeyboardDialog(main, false);
        prompt.show();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.download_keyboard), text(prompt, R.id.guideTxt));
        prompt.findViewById(android.support.design.R.id.checkbox).performClick();
        prompt.findViewById(R.id.btn_download).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes taps again once the tap is handled
        assertFalse(prompt.isShowing());
        assertFalse(app.getSharedPreferences(app.getString(R.string.sharedPref_Name), 0).getBoolean("showDownloadKeyboardStatus", true));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        Uri link = store.getData();
        assertEquals("play.google.com", link.getHost());
        assertEquals("com.anansemedia.ghanakey", link.getQueryParameter("id"));
    }
}
