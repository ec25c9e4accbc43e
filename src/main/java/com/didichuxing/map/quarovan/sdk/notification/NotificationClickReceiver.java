/*
 * Handles an incoming broadcast: when the intent carries notificationId 66, it brings the app to
 * the front through AutoBackController and reports the event through StreetViewTracker.
 */
package com.didichuxing.map.quarovan.sdk.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import map.streetview.StreetViewTracker;

import app.mapnav.AutoBackController;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MapUtils.logDebug("NotificationClickReceiver", "StreetView onReceive clicked");
        // A missing extra reads as 0, so a null intent or one without this id only produces the
        // first log line.
        if (intent != null && 66 == intent.getIntExtra("notificationId", 0)) {
            MapUtils.logDebug("NotificationClickReceiver", "StreetView onReceive clicked backToSelf");
            AutoBackController.bringAppToFront(context, false);
            StreetViewTracker.getInstance().reportMeetingPush();
        }
    }
}
