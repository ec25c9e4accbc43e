package com.didiglobal.driver.core.support.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import melbeza.DriverPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's package receiver: another package installed while the driver is signed in
 * clears the update start time. The host delivers no implicit broadcast to a manifest receiver,
 * so the system's broadcast is sent to the app's receiver by name.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {

    @After
    public void signOut() {
        DriverPreferences.getInstance2().setDriverTicket("");
        DriverPreferences.getInstance2().setUid("");
        DriverPreferences.getInstance2().apply();
    }

    @Test
    public void anotherPackageInstalledClearsTheStartTimeWhenSignedIn() {
        Application app = RuntimeEnvironment.getApplication();
        DriverPreferences.getInstance2().setDriverTicket("ticket");
        DriverPreferences.getInstance2().setUid("42");
        DriverPreferences.getInstance2().apply();
        ImConfigPreferences.getInstance().setUpAppStartTime(1234);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other"))
                .setClassName(app, PackageReceiver.class.getName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ImConfigPreferences.getInstance().getInt("up_app_start_time", -1));
    }
}
