package com.didiglobal.driver.core.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.didiglobal.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.tracking2.ShadowMMKV;
import appcontext.AppContextHolder;

/**
 * The Brazil sign-in page: sign-in, sign-up and the licence are shown, and sign-up opens the quick
 * registration page in the app's web view with the install's channel and device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BrLoginActivityTest {

    @Test
    public void signUpOpensTheRegistrationPage() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        BrLoginActivity page = Robolectric.buildActivity(BrLoginActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();

        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_license_agreement).getVisibility());
        page.findViewById(R.id.tv_sign_up_driver).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        String extras = String.valueOf(started.getExtras());
        assertTrue(extras, extras.contains("?channel=10&env=1"));
    }
}
