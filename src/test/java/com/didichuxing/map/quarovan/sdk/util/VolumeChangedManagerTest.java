package com.didichuxing.map.quarovan.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The navigation's volume watch: a burst of music volume changes gives one callback, three seconds
 * after the last change, with the final volume in percent; other streams and an unregistered
 * watch report nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VolumeChangedManagerTest {

    private static final String ACTION = "android.media.VOLUME_CHANGED_ACTION";

    @Test
    public void burstOfMusicChangesGivesOneCallbackWithFinalPercent() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        List<Integer> got = new ArrayList<>();
        VolumeChangedManager manager = new VolumeChangedManager(app);
        manager.registerListener(got::add);

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        send(app, AudioManager.STREAM_MUSIC);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0);
        send(app, AudioManager.STREAM_MUSIC);
        send(app, AudioManager.STREAM_RING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(List.of(), got);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of(max / 2 * 100 / max), got);

        manager.unregisterListener();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        send(app, AudioManager.STREAM_MUSIC);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, got.size());
    }

    private static void send(Context context, int stream) {
        context.sendBroadcast(new Intent(ACTION).putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", stream));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
