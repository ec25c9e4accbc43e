package com.didichuxing.driver.orderflow.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The serving order's poll timer: registering sets a repeating alarm aimed at the receiver, each
 * tick asks the order screens (locally) to query the order state, and cancelling removes the alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class ServingAssistantReceiverTest {

    @Test
    public void alarmTickAsksForTheOrderStateUntilCancelled() {
        DriverApplication app = DriverApplication.getInstance();
        int[] queries = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                queries[0]++;
            }
        }, new IntentFilter("action.query.orderstate"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        ServingAssistantReceiver.registerAssistAlarm();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Intent tick = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ServingAssistantReceiver.class.getName(), tick.getComponent().getClassName());
        assertEquals("action.check.orderstate", tick.getAction());

        new ServingAssistantReceiver().onReceive(app, tick);
        ShadowLooper.idleMainLooper();
        assertEquals(1, queries[0]);

        ServingAssistantReceiver.cancelAssistAlarm();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
