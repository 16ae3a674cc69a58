/*
 * Tests the daily word-of-day reminder: the settings switch schedules or cancels a repeating
 * wake-up alarm for 09:00 that broadcasts to Notification_reciever and stores its on/off state,
 * the first start schedules the alarm unless the stored state is off, and the broadcast posts a
 * notification that opens Splash. The alarm and notification managers are Robolectric shadows, so
 * the tests read what was scheduled and posted.
 */
package com.talvinix.ng.learnndebele;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.talvinix.ng.learnndebele.app.MainActivity;
import com.talvinix.ng.learnndebele.app.SettingActivity;
import com.talvinix.ng.learnndebele.app.Splash;
import com.talvinix.ng.learnndebele.helper.Notification_reciever;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ReminderTest extends AppTestBase {

    @Test
    public void wordOfDaySwitchSetsDailyAlarmForTheReceiverAndCancelsIt() {
        MainActivity main = startMain();
        // Calls the options handler directly with the toolbar's settings item to open settings.
        main.onOptionsItemSelected(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings));
        SettingActivity settings = next(main);
        View reminder = settings.findViewById(R.id.wordOfDayNotificationSwitch);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

        reminder.performClick(); // on by default: off
        assertNull(alarms.peekNextScheduledAlarm());
        reminder.performClick(); // on
        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        long now = System.currentTimeMillis();
        // The first trigger must fall within the next day, with one extra hour of slack.
        assertTrue(alarm.triggerAtTime >= now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY + 3600000);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The trigger is 09:00 in local time.
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent must be a broadcast aimed at the receiver class.
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        assertTrue(operation.isBroadcastIntent());
        assertEquals(Notification_reciever.class.getName(), operation.getSavedIntent().getComponent().getClassName());
        assertTrue(app.getSharedPreferences(app.getString(R.string.sharedPref_Name), 0).getBoolean("wordOfDayNotificationStatus", false));

        reminder.performClick(); // off
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(app.getSharedPreferences(app.getString(R.string.sharedPref_Name), 0).getBoolean("wordOfDayNotificationStatus", true));
    }

    @Test
    public void firstStartSetsTheDailyAlarmUnlessTheReminderWasTurnedOff() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        startMain();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(Notification_reciever.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The alarm from the first start is cancelled and the reminder stored as off, so the
        // second start must not schedule it again.
        app.getSystemService(AlarmManager.class).cancel(alarm.operation);
        app.getSharedPreferences(app.getString(R.string.sharedPref_Name), 0).edit().putBoolean("wordOfDayNotificationStatus", false).apply();
        startMain();
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void reminderBroadcastPostsNotificationThatOpensTheApp() {
        app.sendBroadcast(new Intent(app, Notification_reciever.class));
        // Lets the broadcast reach the receiver before the notifications are read.
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        ShadowPendingIntent open = shadowOf(posted.get(0).contentIntent);
        assertTrue(open.isActivityIntent());
        assertEquals(Splash.class.getName(), open.getSavedIntent().getComponent().getClassName());
    }
}
