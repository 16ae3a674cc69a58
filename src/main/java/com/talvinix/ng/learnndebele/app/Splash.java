/*
 * Shows a full-screen animated flag for SPLASH_TIME milliseconds, loads the stored font choices
 * into static fields, then opens MainActivity and finishes. The font defaults match those in
 * SettingActivity, which also overwrites these fields when the user changes a font. THEME maps
 * each colour and its night variant to a style resource that activities pass to setTheme before
 * inflating their layout.
 */
package com.talvinix.ng.learnndebele.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import com.talvinix.ng.learnndebele.R;

public class Splash extends BaseActivity {
    private static final String TAG = Splash.class.getSimpleName();
    /**
     * Delay in milliseconds before MainActivity opens.
     */
    private final int SPLASH_TIME = 3000;
    /**
     * Read through static references; set here at startup and overwritten by SettingActivity when
     * the user changes them.
     */
    public static int fontTypeChoice;
    public static int fontSizeChoice;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hide the title bar so the splash screen is full screen
        getWindow();
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // setting the theme
        setTheme(current_Theme.getTheme_ref());
        setContentView(R.layout.splashscreen);
        SharedPreferences sharedPreferences=getSharedPreferences(getResources().getString(R.string.sharedPref_Name),MODE_PRIVATE);
        fontSizeChoice = sharedPreferences.getInt("fontSize",0);

        fontTypeChoice =sharedPreferences.getInt("fontType",3);
        ImageView splash_screen = findViewById(R.id.splash_screen);
        splash_screen.setBackgroundResource(R.drawable.flag);
        // This cast works only if the flag drawable is an AnimationDrawable.
        final AnimationDrawable frameAnimation = (AnimationDrawable)splash_screen.getBackground();
        // Posting to the view delays start until the view is attached; an AnimationDrawable
        // started directly in onCreate may not play.
        splash_screen.post(new Runnable() {
            @Override
            public void run() {
                frameAnimation.start();
            }
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        },SPLASH_TIME);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before SPLASH_TIME ends cancels the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Five day styles followed by five night styles, with the colours in the same order as the
     * theme spinner positions.
     */
    enum THEME{
        RED(R.style.ParentAppTheme),
        BLACK(R.style.BlackTheme),
        SKY_BLUE(R.style.BlueTheme),
        GREEN(R.style.GreenTheme),
        GRAY(R.style.GrayTheme),
        RED_NIGHTMODE(R.style.MainTheme_NightMode),
        BLACK_NIGHTMODE(R.style.blackTheme_NightMode),
        SKY_BLUE_NIGHTMODE(R.style.blueTheme_NightMode),
        GREEN_NIGHTMODE(R.style.greenTheme_NightMode),
        GRAY_NIGHTMODE(R.style.grayTheme_NightMode);

        private int theme_ref;

        THEME(int theme_ref){
            this.theme_ref = theme_ref;
        }

        int getTheme_ref() {
            return theme_ref;
        }
    }
}
