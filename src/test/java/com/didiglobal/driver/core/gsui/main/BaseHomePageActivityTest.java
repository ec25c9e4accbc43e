package com.didiglobal.driver.core.gsui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.didiglobal.driver.R;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import app.tracking2.ShadowMMKV;
import appcontext.AppContextHolder;

/**
 * The home page's base: a home page opened without the driver's ticket signs the driver out and
 * closes; with the ticket it stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BaseHomePageActivityTest {

    /** The home page as its subclasses make it: the base with their layout. */
    public static class Home extends BaseHomePageActivity {
        @Override
        public int getLayoutResId() {
            return R.layout.activity_splash;
        }
    }

    private Home openHome() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void withoutATicketTheDriverIsSignedOutAndTheHomeCloses() {
        ImConfigPreferences.getInstance().commitDriverTicket("");

        assertTrue(openHome().isFinishing());
    }

    @Test
    public void withATicketTheHomeStays() {
        ImConfigPreferences.getInstance().commitDriverTicket("ticket-1");

        assertFalse(openHome().isFinishing());
    }
}
