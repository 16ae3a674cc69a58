/*
 * Tests the settings screen: theme, font type and font size can be chosen only with a
 * subscription, a chosen theme is stored in the "Theme" preferences and restarts settings with it,
 * up or back returns RESULT_OK, night mode stores its flag and its own theme, and the credits
 * dialog closes. Colours are checked by resolving theme attributes on the activity.
 */
package com.talvinix.ng.learnndebele;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.widget.Spinner;
import android.widget.Switch;

import com.talvinix.ng.learnndebele.Dialog.CreditsDialog;
import com.talvinix.ng.learnndebele.app.MainActivity;
import com.talvinix.ng.learnndebele.app.SettingActivity;
import com.talvinix.ng.learnndebele.app.SubscriptionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    private SettingActivity openSettings(MainActivity main) {
        main.onOptionsItemSelected(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings));
        return next(main);
    }

    private void pick(Activity settings, int spinner, int position) {
        ((Spinner) settings.findViewById(spinner)).setSelection(position);
        // Lets the spinner's selection listener run before the checks.
        ShadowLooper.idleMainLooper();
    }

    /** The colour the activity's theme gives {@code attr}. */
    private int themed(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        // The attribute must resolve, otherwise value.data holds no colour.
        assertTrue(activity.getTheme().resolveAttribute(attr, value, true));
        return value.data;
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    @Test
    public void subscriberPicksThemeItIsStoredAndTheAppShowsItAfterUp() {
        subscribeOffline();
        MainActivity main = startMain();
        SettingActivity settings = openSettings(main);
        // The request code main used to open settings, needed later to hand main the result.
        int request = shadowOf(main).getNextStartedActivityForResult().requestCode;
        pick(settings, R.id.themeSpinner, 2);
        // Picking position 2 stores theme id 3.
        assertEquals(3, prefs("Theme").getInt("id", 0));
        assertTrue(settings.isFinishing());
        // Picking a theme finishes settings and opens a new one that uses the theme.
        SettingActivity restarted = next(settings);
        int blue = app.getColor(R.color.blue_primary);
        assertEquals(blue, themed(restarted, R.attr.colorPrimary));

        shadowOf(restarted).clickMenuItem(android.R.id.home);
        assertTrue(restarted.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(restarted).getResultCode());
        // As the system hands main the result of the request it made (a restart reuses its intent).
        shadowOf(main).callOnActivityResult(request,
                Activity.RESULT_OK, shadowOf(restarted).getResultIntent());
        ShadowLooper.idleMainLooper();
        // After the OK result main is destroyed, and a fresh main shows the blue theme.
        assertTrue(main.isDestroyed());
        assertEquals(blue, themed(startMain(), R.attr.colorPrimary));
    }

    @Test
    public void freeUserPickingThemeOrFontIsSentToSubscriptionAndNothingIsStored() {
        SettingActivity settings = openSettings(startMain());
        int[] spinners = {R.id.themeSpinner, R.id.fontTypeSpinner, R.id.fontSizeSpinner};
        for (int spinner : spinners) {
            // For a free user, any choice in each of the three spinners opens subscription.
            pick(settings, spinner, 1);
            assertEquals(SubscriptionActivity.class.getName(), nextStarted(settings));
        }
        // Nothing is stored, and settings is not restarted.
        assertFalse(prefs("Theme").contains("id"));
        SharedPreferences stored = prefs(app.getString(R.string.sharedPref_Name));
        assertFalse(stored.contains("fontType"));
        assertFalse(stored.contains("fontSize"));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void nightModeSwitchStoresItAndMovesToTheBlackNightTheme() {
        SettingActivity settings = openSettings(startMain());
        settings.findViewById(R.id.nightModeSwitch).performClick();
        assertTrue(prefs(app.getString(R.string.sharedPref_Name)).getBoolean("nightMode", false));
        // Night mode stores theme id 7, and the restarted settings shows the switch on.
        assertEquals(7, prefs("Theme").getInt("id", 0));
        SettingActivity night = next(settings);
        assertTrue(((Switch) night.findViewById(R.id.nightModeSwitch)).isChecked());
        assertEquals(app.getColor(R.color.black_primary), themed(night, R.attr.colorPrimary));
        assertEquals(app.getColor(R.color.night_background), themed(night, android.R.attr.windowBackground));
    }

    @Test
    public void creditsDialogClosesAndBackReturnsOk() {
        SettingActivity settings = openSettings(startMain());
        settings.findViewById(R.id.creditsBtn).performClick();
        Dialog credits = ShadowDialog.getLatestDialog();
        assertTrue(credits instanceof CreditsDialog);
        assertTrue(credits.isShowing());
        credits.findViewById(R.id.close).performClick();
        assertFalse(credits.isShowing());

        // Back also finishes with RESULT_OK.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }
}
