package com.didi.beatles.im.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.didi.beatles.im.access.IMEngine;

/** Started at intervals while a chat page shows: asks the messaging engine to pull new messages. */
public class IMPollingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IMEngine.pullMessagesSync();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
