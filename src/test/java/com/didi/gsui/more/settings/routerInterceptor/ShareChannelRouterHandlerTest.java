package com.didi.gsui.more.settings.routerInterceptor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import activity.ActivityManager2;
import app.proxy2.DriverUiProxy;
import app.proxy2.DriverUiService;
import app.router.RouterFacade;

/**
 * The contacts settings link, started through the route table: it hands the page in front to the
 * safety toolkit's service.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareChannelRouterHandlerTest {

    @Test
    public void theContactsLinkHandsThePageInFrontToTheToolkitService() throws Exception {
        List<Object> attached = new ArrayList<>();
        // The toolkit's service (the registry's VelveBexServiceProviderImpl) is defined nowhere: a
        // recording one takes its place behind the proxy.
        DriverUiService service = (DriverUiService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DriverUiService.class}, (proxy, method, args) -> {
                    if ("attachContext".equals(method.getName())) {
                        attached.add(args[0]);
                    }
                    return null;
                });
        Field delegate = DriverUiProxy.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        Object before = delegate.get(DriverUiProxy.getInstance());
        delegate.set(DriverUiProxy.getInstance(), service);
        // The page tracker registers with one application per process; each test has its own.
        Field registered = ActivityManager2.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.setBoolean(null, false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
        try {
            FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

            RouterFacade.build("unidriver://setting/contacts").start(page);

            assertEquals(List.of(page), attached);
        } finally {
            delegate.set(DriverUiProxy.getInstance(), before);
        }
    }
}
