/*
 * Logs every received broadcast intent under the UploadReceiver tag, then passes each non-null
 * intent's action and extras to UploadDispatcher.enqueueUpload.
 */
package com.didiglobal.driver.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import driver.upload.UploadDispatcher;

import app.core.log.DriverLogger;

public class UploadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String logStr = "[onReceive()] intent -> " + intent;
        DriverLogger.getInstance().debugMessageWithTag("UploadReceiver", logStr);
        // The log call above runs first, so a null intent is still logged before this return.
        if (intent == null) {
            return;
        }
        UploadDispatcher.enqueueUpload(intent.getAction(), intent.getExtras());
    }
}
