package com.didiglobal.driver.core.sdk.hummer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didiglobal.sdk.hummer.GHmNavPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.RouterFacade;

/**
 * A hummer route opens the Hummer page: its extras go to the page as the page's parameters, with
 * the route's address.
 */
@RunWith(RobolectricTestRunner.class)
public class GDHmActivityTest {

    @Test
    public void aHummerRouteOpensThePageWithItsExtras() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterFacade.build("hummer://questioning_evaluation/index").putExtra("oid", "o-3").start(host);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GDHmActivity.class.getName(), started.getComponent().getClassName());
        GHmNavPage page = (GHmNavPage) started.getSerializableExtra("KEY_PAGE_DATA");
        assertEquals("hummer://questioning_evaluation/index", page.router);
        assertEquals("o-3", page.params.get("oid"));
    }
}
