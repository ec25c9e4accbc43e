package com.didi.gsui.more.settings.routerInterceptor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.safetyToolkit.share.SFShareChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import activity.ActivityManager2;
import app.router.RouterFacade;

/**
 * The contacts settings link, started through the route table: it hands the page in front to the
 * safety toolkit's service, which opens the share channel and trusted contacts page over it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareChannelRouterHandlerTest {

    @Test
    public void theContactsLinkOpensTheToolkitsShareChannelPageOverThePageInFront() throws Exception {
        // The page tracker registers with one application per process; each test has its own.
        Field registered = ActivityManager2.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.setBoolean(null, false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("unidriver://setting/contacts").start(page);

        assertEquals(SFShareChannelActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
