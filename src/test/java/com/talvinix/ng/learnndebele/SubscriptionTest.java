/*
 * Tests the upgrade button and the billing restart against a BillingClient that never connects,
 * returns no product details and answers every purchase flow with BILLING_UNAVAILABLE.
 * freshBillingClient clears BaseActivity's static client, so the next activity builds a new one
 * and becomes its listener. The tests check that a free user reaches the subscription screen
 * through settings, sees the fallback price and stays unpaid after pressing the button. They also
 * check that without a network the stored status alone decides the button, and that a connectivity
 * broadcast rebuilds the client.
 */
package com.talvinix.ng.learnndebele;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.Spinner;

import com.talvinix.ng.learnndebele.app.BaseActivity;
import com.talvinix.ng.learnndebele.app.MainActivity;
import com.talvinix.ng.learnndebele.app.SettingActivity;
import com.talvinix.ng.learnndebele.app.SubscriptionActivity;
import com.talvinix.ng.learnndebele.helper.AppPreferences;
import com.talvinix.ng.learnndebele.helper.ConnectivityReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

public class SubscriptionTest extends AppTestBase {

    private Button upgrade(SubscriptionActivity screen) {
        return screen.findViewById(R.id.btn_subscribe_now);
    }

    /** BaseActivity's static billing client, cleared as in a new process (it keeps its first activity as listener). */
    private Field freshBillingClient() throws Exception {
        // The field is private and static, so it is made accessible and set with a null receiver.
        Field client = BaseActivity.class.getDeclaredField("mBillingClient");
        client.setAccessible(true);
        client.set(null, null);
        return client;
    }

    @Test
    public void freeUserSeesFallbackPriceAndPurchaseThroughStoreLeavesThemUnpaid() throws Exception {
        freshBillingClient();
        MainActivity main = startMain();
        main.onOptionsItemSelected(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings));
        SettingActivity settings = next(main);
        ((Spinner) settings.findViewById(R.id.themeSpinner)).setSelection(1);
        ShadowLooper.idleMainLooper();
        SubscriptionActivity screen = next(settings);
        Button button = upgrade(screen);
        // No product details arrive, so the button shows the price string from resources.
        assertEquals(app.getString(R.string.subscription_price), button.getText().toString());
        assertTrue(button.isEnabled());

        SharedPreferences stored = app.getSharedPreferences(app.getString(R.string.sharedPref_Name), 0);
        assertFalse(stored.contains("yearlySubscriptionStatus"));
        button.performClick();
        ShadowLooper.idleMainLooper();
        // The failed purchase flow still writes the status key, but with the value false, and the
        // button stays enabled.
        assertTrue(stored.contains("yearlySubscriptionStatus"));
        assertFalse(new AppPreferences(app).getYearlySubscriptionStatus());
        assertTrue(button.isEnabled());
    }

    @Test
    public void withNoNetworkTheStoredStatusDecidesTheSubscribedState() {
        subscribeOffline();
        startMain();
        Button button = upgrade(Robolectric.buildActivity(SubscriptionActivity.class).setup().get());
        assertFalse(button.isEnabled());
        assertEquals("You have already purchased the app.", button.getText().toString());

        // Flipping the stored status and building a new screen shows the same button as for a free
        // user: enabled, with the fallback price.
        new AppPreferences(app).saveYearlySubscriptionStatus(false);
        button = upgrade(Robolectric.buildActivity(SubscriptionActivity.class).setup().get());
        assertTrue(button.isEnabled());
        assertEquals(app.getString(R.string.subscription_price), button.getText().toString());
    }

    @Test
    public void connectivityBroadcastMakesTheResumedActivityRestartBilling() throws Exception {
        MainActivity main = startMain();
        // Once resumed, MainActivity is the receiver's static listener, so the broadcast reaches
        // it.
        assertSame(main, ConnectivityReceiver.connectivityReceiverListener);
        // Gone as after a lost connection: only a billing restart builds it again.
        Field client = freshBillingClient();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // The client was cleared just before, so it can be non-null here only if handling the
        // broadcast restarted billing.
        assertNotNull(client.get(null));
    }
}
