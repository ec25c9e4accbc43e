package com.didiglobal.driver.core.sdk.hummer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.didiglobal.sdk.hummer.GHmNavPage;
import com.didiglobal.sdk.hummer.delegate.IGHmDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The Hummer page host hands the back key to its page before the activity finishes. */
@RunWith(RobolectricTestRunner.class)
public class AbsGDHmActivityTest {

    public static class Host extends AbsGDHmActivity {
        @Override
        protected void initContent() {
        }
    }

    @Test
    public void thePageGetsBackBeforeTheActivityFinishes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Host.class)
                .putExtra("KEY_PAGE_DATA", new GHmNavPage("hummer://questioning_evaluation/index", null));
        Host host = Robolectric.buildActivity(Host.class, intent).setup().get();
        List<Boolean> finishingWhenPageGotBack = new ArrayList<>();
        Field field = AbsGDHmActivity.class.getDeclaredField("delegate");
        field.setAccessible(true);
        field.set(host, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IGHmDelegate.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onBackPressed")) {
                        finishingWhenPageGotBack.add(host.isFinishing());
                    }
                    return null;
                }));

        host.onBackPressed();

        assertEquals(1, finishingWhenPageGotBack.size());
        assertFalse(finishingWhenPageGotBack.get(0));
        assertTrue(host.isFinishing());
    }
}
