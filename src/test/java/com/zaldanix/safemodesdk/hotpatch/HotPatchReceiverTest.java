package com.zaldanix.safemodesdk.hotpatch;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import launch.AppLaunchState;

/** The hot patch receiver (manifest entry) turns the patch engine's broadcasts into the launch state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotPatchReceiverTest {

    @After
    public void tearDown() {
        AppLaunchState.getInstance().setState(0);
    }

    @Test
    public void downloadAndInstallEventsSetTheLaunchState() {
        Application app = RuntimeEnvironment.getApplication();
        // Sent as the engine sends it: to the receiver by its manifest name.
        app.sendBroadcast(new Intent().setClassName(app, HotPatchReceiver.class.getName())
                .putExtra("event", "download").putExtra("state", 1));
        ShadowLooper.idleMainLooper();
        assertEquals(1, AppLaunchState.getInstance().getState());

        app.sendBroadcast(new Intent().setClassName(app, HotPatchReceiver.class.getName())
                .putExtra("event", "install").putExtra("state", 0));
        ShadowLooper.idleMainLooper();
        assertEquals(2, AppLaunchState.getInstance().getState());

        // An install without a state is a failed one.
        app.sendBroadcast(new Intent().setClassName(app, HotPatchReceiver.class.getName()).putExtra("event", "install"));
        ShadowLooper.idleMainLooper();
        assertEquals(3, AppLaunchState.getInstance().getState());
    }
}
