/*
 * Lets the user change theme, font type, font size, night mode and a daily word-of-the-day
 * reminder, storing each choice in SharedPreferences. onCreate first restores every control from
 * the stored values and only then attaches its listener. Theme and night-mode changes go through
 * the set*Theme helpers: they update the shared current_Theme, save its id and name in the "Theme"
 * preferences file, and finish and restart the activity so onCreate applies the new style. Theme
 * and font changes are accepted only while mSubscribedUser is true; otherwise the subscription
 * screen is launched.
 */
package com.talvinix.ng.learnndebele.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.Dialog.CreditsDialog;
import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.helper.Notification_reciever;

import java.util.Calendar;
import java.util.Date;

public class SettingActivity extends BaseActivity{

    /**
     * Read once from the main preferences file in onCreate and used to pick white or black text
     * for the selected spinner rows; the theme listener reads the preference again instead of
     * using this copy.
     */
    boolean nightModeStatus;
    /**
     * Assigned in onStart, which runs after onCreate, so the listeners see the value current when
     * the user acts, not a value fixed at creation.
     */
    private boolean mSubscribedUser;

    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wordOfDayNotificationSwitch)
    Switch wordOfDayNotificationSwitch;
    @BindView(R.id.nightModeSwitch)
    Switch nightModeSwitch;
    @BindView(R.id.themeSpinner)
    Spinner themeSpinner;
    @BindView(R.id.fontTypeSpinner)
    Spinner fontTypeSpinner;
    @BindView(R.id.fontSizeSpinner)
    Spinner fontSizeSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so the inflated views take the style of
        // current_Theme.
        setTheme(current_Theme.getTheme_ref());
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // so here we define the shared preference to obtained its content
        // shared preferences is mostly used to save user settings and details
        SharedPreferences sharedPreferences=getSharedPreferences(this.getResources().getString(R.string.sharedPref_Name),MODE_PRIVATE);
        nightModeStatus = sharedPreferences.getBoolean("nightMode",false);
        // The Up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String[] themes = getResources().getStringArray(R.array.themes);
        //Creating the ArrayAdapter instance having the themes list
        ArrayAdapter themeAdapter = new ArrayAdapter(getApplicationContext(),android.R.layout.simple_spinner_item,themes);
        themeAdapter.setDropDownViewResource(R.layout.spinner_layout);
        //Setting the ArrayAdapter data on the themeSpinner
        themeSpinner.setAdapter(themeAdapter);

        // Day and night variants of a colour share one spinner position, so only positions 0 to 4
        // are used; for example SKY_BLUE_NIGHTMODE shows position 2, like SKY_BLUE. Night mode
        // itself is set by its switch, not by this spinner.
        switch(current_Theme){
            case RED:
                themeSpinner.setSelection(0,true);
                break;
            case BLACK:
                themeSpinner.setSelection(1,true);
                break;
            case SKY_BLUE:
                themeSpinner.setSelection(2,true);
                break;
            case GREEN:
                themeSpinner.setSelection(3,true);
                break;
            case GRAY:
                themeSpinner.setSelection(4,true);
                break;
            case RED_NIGHTMODE:
                themeSpinner.setSelection(0,true);
                break;
            case BLACK_NIGHTMODE:
                themeSpinner.setSelection(1,true);
                break;
            case SKY_BLUE_NIGHTMODE:
                themeSpinner.setSelection(2,true);
                break;
            case GREEN_NIGHTMODE:
                themeSpinner.setSelection(3,true);
                break;
            case GRAY_NIGHTMODE:
                themeSpinner.setSelection(4,true);
                break;
            default:
                themeSpinner.setSelection(0,true);
                break;
        }

        // The selected row is built from simple_spinner_item, whose root is a TextView, which is
        // what makes this cast hold; night mode gives white text, otherwise black.
        View v = themeSpinner.getSelectedView();
        if(nightModeStatus){
            ((TextView)v).setTextColor(getResources().getColor(android.R.color.white));
        }
        else{
            ((TextView)v).setTextColor(getResources().getColor(R.color.black));
        }

        themeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> compoundButton, View view, int i, long id) {
                // Non-subscribers are sent to the subscription screen and nothing is saved.
                if (mSubscribedUser) {
                    Intent intent = getIntent();
                    // Theme id and name live in a separate "Theme" preferences file, apart from
                    // the main file that holds night mode and fonts.
                    SharedPreferences themePref = getSharedPreferences("Theme", MODE_PRIVATE);
                    SharedPreferences.Editor editor = themePref.edit();
                    // Read fresh at selection time so the chosen colour gets its night or day
                    // variant according to the stored flag.
                    boolean NightModeStatus = sharedPreferences.getBoolean("nightMode", false);


                    // Example: position 2 with night mode on calls setBlueTheme(..., true); if the
                    // theme is not already SKY_BLUE_NIGHTMODE it saves id 8 and restarts. Any
                    // position outside 0 to 4 does nothing.
                    switch (i) {
                        case 0:
                            setRedTheme(intent, editor, NightModeStatus);
                            break;
                        case 1:
                            setBlackTheme(intent, editor, NightModeStatus);
                            break;
                        case 2:
                            setBlueTheme(intent, editor, NightModeStatus);
                            break;
                        case 3:
                            setGreenTheme(intent, editor, NightModeStatus);
                            break;
                        case 4:
                            setGrayTheme(intent, editor, NightModeStatus);
                            break;
                    }
                }
                else{
                    launchSubscriptionActivity();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // onchecked is called when the user press the button and the flag will keep changing
        //here the service is to allow user to set notification to receive word of the day, but the default status is true
        if( sharedPreferences.getBoolean("wordOfDayNotificationStatus",true)){
            // A missing key counts as on. The switch is set before its listener is attached, so
            // restoring it here neither schedules nor cancels the alarm.
            wordOfDayNotificationSwitch.setChecked(true);
        }
        else{
            wordOfDayNotificationSwitch.setChecked(false);
        }

        //listener if the user disabled or enabled the switch
        wordOfDayNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This is the same main preferences file as the outer sharedPreferences.
                SharedPreferences sharedPreferences=getSharedPreferences(getResources().getString(R.string.sharedPref_Name),MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if(b){
                    editor.putBoolean("wordOfDayNotificationStatus",true);

                    // schedule a daily alarm at 9:00, starting tomorrow if that time has already passed
                    Calendar calendar = Calendar.getInstance();
                    // Only hour and minute are set; seconds and milliseconds keep the values of
                    // the moment the switch was turned on.
                    calendar.set(Calendar.HOUR_OF_DAY,9);
                    calendar.set(Calendar.MINUTE,0);
                    // Example: at 14:30, 09:00 today is already past, so the first alarm is 09:00
                    // tomorrow; at 07:00 it is 09:00 today.
                    if(calendar.getTime().compareTo(new Date())<0){
                        calendar.add(Calendar.DAY_OF_MONTH,1);
                    }

                    Intent intent = new Intent(SettingActivity.this, Notification_reciever.class);
                    // Request code 100 and an Intent for Notification_reciever identify this
                    // PendingIntent; the off branch builds an equal one so AlarmManager.cancel
                    // matches it. FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent
                    // instead of creating a second.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(SettingActivity.this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    // RTC_WAKEUP fires on wall-clock time and wakes the device; INTERVAL_DAY
                    // repeats every 24 hours from the first trigger. Setting an alarm again with
                    // an equal PendingIntent replaces the earlier one rather than adding another.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                }
                else {
                    editor.putBoolean("wordOfDayNotificationStatus",false);

                    Intent intent = new Intent(SettingActivity.this, Notification_reciever.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(SettingActivity.this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager mManager = (AlarmManager) SettingActivity.this.getSystemService( ALARM_SERVICE );
                    mManager.cancel(pendingIntent);
                }
                // One apply covers both branches; apply writes asynchronously and does not block
                // the UI thread.
                editor.apply();

            }
        });

        String[] fontTypes = getResources().getStringArray(R.array.fontTypes);
        //Creating the ArrayAdapter instance having the fontTypes
        ArrayAdapter fontTypeAdapter = new ArrayAdapter(getApplicationContext(),android.R.layout.simple_spinner_item,fontTypes);
        fontTypeAdapter.setDropDownViewResource(R.layout.spinner_layout);
        //Setting the ArrayAdapter data on the fontTypeSpinner
        fontTypeSpinner.setAdapter(fontTypeAdapter);
        // this below is the default choice
        int fontTypeChoice=sharedPreferences.getInt("fontType",3);
        fontTypeSpinner.setSelection(fontTypeChoice,true);

        if(nightModeStatus){
            ((TextView)fontTypeSpinner.getSelectedView()).setTextColor(getResources().getColor(android.R.color.white));
        }
        else{
            ((TextView)fontTypeSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.black));
        }

        fontTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> compoundButton, View view, int i, long id) {
                if (mSubscribedUser) {
                    // The index of the chosen entry is stored, not its text, so the meaning of a
                    // stored value depends on the order of the fontTypes array.
                    SharedPreferences.Editor editor = getSharedPreferences(getResources().getString(R.string.sharedPref_Name), MODE_PRIVATE).edit();
                    editor.putInt("fontType", i);
                    editor.apply();
                    // Keeps the static copy loaded by Splash in step with the stored value without
                    // another preferences read.
                    Splash.fontTypeChoice = i;
                    // Colours the newly selected row the same way onCreate did at startup.
                    if (nightModeStatus) {
                        ((TextView) fontTypeSpinner.getSelectedView()).setTextColor(getResources().getColor(android.R.color.white));
                    } else {
                        ((TextView) fontTypeSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.black));
                    }
                }
                else {
                    launchSubscriptionActivity();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        String[] fontSizes = getResources().getStringArray(R.array.fontSizes);
        //Creating the ArrayAdapter instance having the fontSizes
        ArrayAdapter fontSizeAdapter = new ArrayAdapter(getApplicationContext(),android.R.layout.simple_spinner_item,fontSizes);
        fontSizeAdapter.setDropDownViewResource(R.layout.spinner_layout);
        //Setting the ArrayAdapter data on the fontSizeSpinner
        fontSizeSpinner.setAdapter(fontSizeAdapter);
        // this below is the default choice
        int fontSizeChoice=sharedPreferences.getInt("fontSize",0);
        fontSizeSpinner.setSelection(fontSizeChoice,true);

        if(nightModeStatus){
            ((TextView)fontSizeSpinner.getSelectedView()).setTextColor(getResources().getColor(android.R.color.white));
        }
        else{
            ((TextView)fontSizeSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.black));
        }

        fontSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> compoundButton, View view, int i, long id) {
                if (mSubscribedUser) {
                    SharedPreferences.Editor editor = getSharedPreferences(getResources().getString(R.string.sharedPref_Name), MODE_PRIVATE).edit();
                    editor.putInt("fontSize", i);
                    editor.apply();
                    // Updates the static copy held in Splash to match the value just stored.
                    Splash.fontSizeChoice = i;

                    if (nightModeStatus) {
                        ((TextView) fontSizeSpinner.getSelectedView()).setTextColor(getResources().getColor(android.R.color.white));
                    } else {
                        ((TextView) fontSizeSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.black));
                    }
                }
                else{
                    launchSubscriptionActivity();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only the on state is restored; when night mode is off the switch keeps its layout
        // default. This runs before the listener is attached, so it does not trigger a restart.
        if(nightModeStatus){
            nightModeSwitch.setChecked(true);
        }
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // ed writes the nightMode flag to the main file; editor writes the theme id and
                // name to the "Theme" file.
                SharedPreferences.Editor ed = sharedPreferences.edit();
                SharedPreferences.Editor editor = getSharedPreferences("Theme",MODE_PRIVATE).edit();
                Intent intent = getIntent();
                // Turning night mode on always moves to BLACK_NIGHTMODE (id 7), whatever the
                // colour or subscription, and then restarts; the restart happens even when that
                // theme was already set.
                if(b){
                    ed.putBoolean("nightMode",true);
                    if(current_Theme!=THEME.BLACK_NIGHTMODE){
                        current_Theme =THEME.BLACK_NIGHTMODE;
                        editor.putInt("id",7);
                        editor.putString("name","blackNightMode");
                    }
                    editor.apply();
                    ed.apply();
                    SettingActivity.this.finish();
                    SettingActivity.this.startActivity(intent);
                }
                else {
                    ed.putBoolean("nightMode",false);
                    ed.apply();
                    // Without a subscription, leaving night mode falls back to the GREEN day
                    // theme; for example from BLACK_NIGHTMODE it saves id 4 and restarts.
                    if(!mSubscribedUser){
                        setGreenTheme(intent,editor,false);
                    }
                    else{
                        // Subscribers keep their colour: each night theme maps to its day
                        // counterpart, for example GRAY_NIGHTMODE to GRAY (id 5). A theme that is
                        // already a day theme reaches default and becomes RED.
                        switch (current_Theme){
                            case RED_NIGHTMODE:
                                setRedTheme(intent,editor,false);
                                break;
                            case BLACK_NIGHTMODE:
                                setBlackTheme(intent,editor,false);
                                break;
                            case SKY_BLUE_NIGHTMODE:
                                setBlueTheme(intent,editor,false);
                                break;
                            case GREEN_NIGHTMODE:
                                setGreenTheme(intent,editor,false);
                                break;
                            case GRAY_NIGHTMODE:
                                setGrayTheme(intent,editor,false);
                                break;
                            default:
                                setRedTheme(intent,editor,false);
                                break;
                        }
                    }
                }

            }
        });
    }

    /**
     * Saves id 10 and name grayNightMode for night, or id 5 and gray for day, sets current_Theme
     * and restarts with the given intent. If current_Theme already matches, nothing is written and
     * no restart happens, so picking the theme already in use does nothing.
     */
    private void setGrayTheme(Intent intent, SharedPreferences.Editor editor, boolean NightModeStatus) {
        if(NightModeStatus){
            if(current_Theme!=THEME.GRAY_NIGHTMODE){
                current_Theme =THEME.GRAY_NIGHTMODE;
                editor.putInt("id",10);
                editor.putString("name","grayNightMode");
                editor.apply();
                // Finishing and then starting the activity's own intent recreates the screen, so
                // onCreate calls setTheme with the new current_Theme.
                SettingActivity.this.finish();
                SettingActivity.this.startActivity(intent);
            }
        }
        else{
            if(current_Theme!=THEME.GRAY){
                current_Theme =THEME.GRAY;
                editor.putInt("id",5);
                editor.putString("name","gray");
                editor.apply();
                SettingActivity.this.finish();
                SettingActivity.this.startActivity(intent);
            }
        }
    }

    /**
     * Same pattern as setGrayTheme, with id 9 and greenNightMode for night, or id 4 and green for
     * day.
     */
    private void setGreenTheme(Intent intent, SharedPreferences.Editor editor, boolean NightModeStatus) {
        if(NightModeStatus){
            if(current_Theme!=THEME.GREEN_NIGHTMODE){
                current_Theme =THEME.GREEN_NIGHTMODE;
                editor.putInt("id",9);
                editor.putString("name","greenNightMode");
                editor.apply();
                SettingActivity.this.finish();
                SettingActivity.this.startActivity(intent);
            }
        }
        else{
            if(current_Theme!=THEME.GREEN){
                current_Theme =THEME.GREEN;
                editor.putInt("id",4);
                editor.putString("name","green");
                editor.apply();
                SettingActivity.this.finish();
                SettingActivity.this.startActivity(intent);
            }
        }
    }

    /**
     * Same pattern, with id 8 and sky_blueNightMode for night, or id 3 and sky_blue for day.
     */
    private void setBlueTheme(Intent intent, SharedPreferences.Editor editor, boolean NightModeStatus) {
        if(NightModeStatus){
            if(current_Theme!=THEME.SKY_BLUE_NIGHTMODE){
                current_Theme =THEME.SKY_BLUE_NIGHTMODE;
                editor.putInt("id",8);
                editor.putString("name","sky_blueNightMode");
                editor.apply();
                SettingActivity.this.finish();
                SettingActivity.this.startActivity(intent);
            }
        }
        else{
            if(current_Theme!=THEME.SKY_BLUE){
                current_Theme =THEME.SKY_BLUE;
                editor.putInt("id",3);
                editor.putString("name","sky_blue");
                editor.apply();
                SettingActivity.this.finish();
                SettingActivity.this.startActivity(intent);
            }
        }
    }

    /**
     * Same pattern, with id 7 and blackNightMode for night, the values the night-mode switch also
     * writes, or id 2 and black for day.
     */
    private void setBlackTheme(Intent intent, SharedPreferences.Editor editor, boolean NightModeStatus) {
        if (NightModeStatus) {
            if (current_Theme != THEME.BLACK_NIGHTMODE) {
                current_Theme = THEME.BLACK_NIGHTMODE;
                editor.putInt("id", 7);
                editor.putString("name", "blackNightMode");
                editor.apply();
                SettingActivity.this.finish();
                SettingActivity.this.startActivity(intent);
            }
        } else {
            if (current_Theme != THEME.BLACK) {
                current_Theme = THEME.BLACK;
                editor.putInt("id", 2);
                editor.putString("name", "black");
                editor.apply();
                SettingActivity.this.finish();
                SettingActivity.this.startActivity(intent);
            }
        }
    }

    /**
     * Same pattern, with id 6 and redNightMode for night, or id 1 and red for day; day ids run 1
     * to 5 and night ids 6 to 10 in spinner order.
     */
    private void setRedTheme(Intent intent, SharedPreferences.Editor editor, boolean NightModeStatus) {
        if (NightModeStatus) {
            if (current_Theme != THEME.RED_NIGHTMODE) {
                current_Theme = THEME.RED_NIGHTMODE;
                editor.putInt("id", 6);
                editor.putString("name", "redNightMode");
                editor.apply();
                SettingActivity.this.finish();
                SettingActivity.this.startActivity(intent);
            }
        } else {
            if (current_Theme != THEME.RED) {
                current_Theme = THEME.RED;
                editor.putInt("id", 1);
                editor.putString("name", "red");
                editor.apply();
                SettingActivity.this.finish();
                SettingActivity.this.startActivity(intent);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            Intent intent=new Intent();
            // The Up button returns RESULT_OK with an empty Intent, the same result as Back, and
            // the item is still passed to super afterwards.
            setResult(RESULT_OK,intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finishing here means the caller always gets
        // RESULT_OK.
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    public void credits(View view) {

        final CreditsDialog dialog = new CreditsDialog(this);
        // Full width and content height; the layout is applied to the dialog window before show.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.show();

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Refreshed every time the screen becomes visible, for example after coming back from the
        // subscription screen, before the user can touch a control.
        mSubscribedUser = isUserSubscribed();
    }
}
