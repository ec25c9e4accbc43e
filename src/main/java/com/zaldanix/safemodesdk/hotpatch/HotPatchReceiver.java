/*
 * Broadcast receiver that maps download and install events, read from the "event" and "state"
 * extras, onto the shared AppLaunchState. A download start sets state 1, install code 0 sets 2,
 * and install code -1 or the unsuccessful download codes set 3. Any other event or code changes
 * nothing. The time a download starts is kept in downloadStartMillis.
 */
package com.zaldanix.safemodesdk.hotpatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import launch.AppLaunchState;

public class HotPatchReceiver extends BroadcastReceiver {
    /**
     * Wall-clock time of the last download start; stays 0 until this instance receives a start.
     */
    long downloadStartMillis = 0L;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String event = intent.getStringExtra("event");
        // A missing state extra reads as -1, so a download or install event without it is handled
        // like code -1.
        int state = intent.getIntExtra("state", -1);
        if (TextUtils.equals(event, "download")) {
            // -2, -1 and 10000000 end the download without success; 1 marks its start
            if(state == -2||state == -1||state==10000000){
                AppLaunchState.getInstance().setState(3);
            }else if(state==1){
                downloadStartMillis = System.currentTimeMillis();
                AppLaunchState.getInstance().setState(1);
            }
        } else if (TextUtils.equals(event, "install")) {
            if (state == 0) {
                AppLaunchState.getInstance().setState(2);
            } else if (state == -1) {
                AppLaunchState.getInstance().setState(3);
            }
        }
    }
}
