/*
 * Watches volume-change broadcasts and, when the music stream's volume percent changes, reports it
 * through NavVoiceTracker if the drive-sound setting is on. All work runs in order on one
 * HandlerThread. init starts that thread and queues setup of the AudioManager and settings,
 * requestRegister and requestUnregister queue receiver changes, and each matching broadcast
 * schedules a volume check three seconds later. getInstance must first be called with a non-null
 * Context, and init must come before the requests, which do nothing without a handler.
 */
package com.didichuxing.map.quarovan.sdk.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.didi.common.map.util.DLog;
import com.didi.map.common.NavVoiceTracker;
import com.didiglobal.driver.core.support.util.hook.ReceiverHook;
import settings.PermissionSettings;
import settings.SettingsProvider;

/**
 * Description: 用来检测音量变化
 */

public class VolumeChangedManagerV2 {
    private static final String TAG = "VolumeChangedManagerV2";

    private static final String DEFAULT_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private static final int MSG_INIT = 1;

    private static final int MSG_REGISTER = 2;

    private static final int MSG_DETECT = 3;

    private static final int MSG_UNREGISTER = 4;

    private static final int DETECT_DELAY_MS = 3000;

    /**
     * Only broadcasts for the music stream trigger a check, and checkVolumeChange reads that same
     * stream.
     */
    private static final int VALID_STREAM_TYPE = AudioManager.STREAM_MUSIC;

    private static final int UNKNOWN_VALUE = -1;

    /**
     * This is static and set only by getInstance with a non-null Context; while it is null, init,
     * the requests and registration do nothing.
     */
    private static Context appContext;

    /**
     * It starts at -1, which computeVolumePercent never returns as a valid value, so the first
     * readable volume always counts as a change.
     */
    private int lastVolumePercent = -1;

    private HandlerThread handlerThread;

    private Handler handler;

    private PermissionSettings settings;

    /**
     * Written only on the worker thread, but also read on caller threads in requestRegister.
     */
    private volatile boolean receiverRegistered;

    private VolumeBroadcastReceiver volumeReceiver;

    private AudioManager audioManager;

    private static class SingletonHolder {
        static final VolumeChangedManagerV2 INSTANCE = new VolumeChangedManagerV2();
    }

    /**
     * Each call with a non-null Context replaces the stored application context, while the
     * instance itself is created only once.
     */
    public static VolumeChangedManagerV2 getInstance(Context context) {
        if (null != context) {
            appContext = context.getApplicationContext();
        }
        return SingletonHolder.INSTANCE;
    }

    private void initAudioManager() {
        if (appContext != null) {
            audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            settings = SettingsProvider.getInstance(appContext);
        }
    }

    private void initHandler() {
        handlerThread = new HandlerThread("volume-manager");
        handlerThread.start();
        // Messages are handled one at a time on this thread, so setup, registration, checks and
        // unregistration never overlap.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg == null) {
                    return;
                }
                switch (msg.what) {
                    case MSG_INIT:
                        initAudioManager();
                        break;
                    case MSG_REGISTER:
                        registerVolumeReceiver();
                        break;
                    case MSG_DETECT:
                        checkVolumeChange();
                        break;
                    case MSG_UNREGISTER:
                        unregisterVolumeReceiver();
                        break;
                }
            }
        };
    }

    @SuppressLint("WrongConstant")
    private void registerVolumeReceiver() {
        if (receiverRegistered) {
            return;
        }
        if(appContext != null){
            volumeReceiver = new VolumeBroadcastReceiver(handler);
            // From API 33 onward the receiver is registered with RECEIVER_NOT_EXPORTED.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverHook.registerReceiverWithFlags(appContext,
                        volumeReceiver, new IntentFilter(DEFAULT_ACTION),
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                ReceiverHook.registerReceiver(appContext,
                                volumeReceiver,
                                new IntentFilter(DEFAULT_ACTION));
            }
            receiverRegistered = true;
            MapUtils.logDebug(TAG, "registerReceiverImpl finish");
        }
    }

    private void checkVolumeChange() {
        int currentVolumeValue = -1;
        int maxVolumeValue = -1;
        if (audioManager != null) {
            currentVolumeValue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolumeValue = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        int currentPercent = computeVolumePercent(maxVolumeValue, currentVolumeValue);
        // Reports only a known percent that differs from the last one. The stored percent updates
        // even while drive sound is off, so turning it on later reports only a later change.
        if (currentPercent != UNKNOWN_VALUE && currentPercent != lastVolumePercent) {
            lastVolumePercent = currentPercent;
            if (settings != null && settings.isDriveSound()) {
                NavVoiceTracker.trackVoiceSwitch(2, true, lastVolumePercent);
            }
        }
    }

    private void unregisterVolumeReceiver() {
        if (!receiverRegistered) {
            return;
        }
        // Unregisters through the Context directly, and the flag is cleared only when appContext
        // is present.
        if(appContext != null){
            appContext.unregisterReceiver(volumeReceiver);
            volumeReceiver = null;
            receiverRegistered = false;
            MapUtils.logDebug(TAG, "unregisterReceiver finish");
        }

    }

    public void release() {
        // quitSafely still delivers the unregister message queued just before it, since that
        // message is already due, but drops a pending delayed check. Clearing handler makes later
        // requests no-ops and lets init start a new thread. Without a thread, unregistration runs
        // on the caller's thread.
        if (handlerThread != null) {
            requestUnregister();
            handlerThread.quitSafely();
            handler = null;
        } else {
            unregisterVolumeReceiver();
        }
    }

    public void init() {
        MapUtils.logDebug(TAG, "init");
        // Returns early while a handler exists, so repeated calls start only one thread.
        if (handler != null) {
            return;
        }
        if (appContext != null) {
            initHandler();
            if (handler != null) {
                handler.sendEmptyMessage(MSG_INIT);
            }
        }
    }

    /**
     * Skipped while already registered; the flag is only set on the worker thread, so two quick
     * calls can still queue two register messages, and the second finds the receiver registered.
     */
    public void requestRegister() {
        if (receiverRegistered) {
            return;
        }
        if (handler != null && appContext != null) {
            handler.sendEmptyMessage(MSG_REGISTER);
        }
    }

    public void requestUnregister() {
        if (handler != null && appContext != null) {
            handler.sendEmptyMessage(MSG_UNREGISTER);
        }
    }

    private VolumeChangedManagerV2() {

    }

    private int computeVolumePercent(int max, int current) {
        // The max <= 0 guard avoids division by zero; current 7 of max 15 gives 7*100/15 = 46 with
        // integer division.
        if (max <= 0 || current < 0) {
            return UNKNOWN_VALUE;
        }
        try {
            return current * 100 / max;
        } catch (Exception e) {
            return UNKNOWN_VALUE;
        }
    }

    private static class VolumeBroadcastReceiver extends BroadcastReceiver {

        private final Handler handler;

        private VolumeBroadcastReceiver(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            int callerStreamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, UNKNOWN_VALUE);
            if (DEFAULT_ACTION.equals(action) && callerStreamType == VALID_STREAM_TYPE) {
                DLog.d(TAG, "TARGET34_Mapkit, volume broadcast received! V2");
                if (handler != null) {
                    // Removing the pending check before scheduling a new one collapses a burst, so
                    // broadcasts at 0 s, 1 s and 2 s lead to one check at 5 s.
                    handler.removeMessages(MSG_DETECT);
                    handler.sendEmptyMessageDelayed(MSG_DETECT, DETECT_DELAY_MS);
                }
            }
        }
    }

}
