package com.didiglobal.driver.home.component.pelretra.routerInterceptor;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IPresenter;
import com.didiglobal.driver.biz.map.DriverMapManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.router.RouterFacade;

import static org.robolectric.Shadows.shadowOf;

/**
 * The route unidriver://map/report runs MapReportHandler, which resets the router of the map
 * presenter that DriverMapManager holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MapReportHandlerTest {

    @After
    public void tearDown() {
        DriverMapManager.getInstance().setPresenter(null);
    }

    @Test
    public void theRouteResetsTheHeldPresentersRouter() {
        List<String> calls = new ArrayList<>();
        IQuaroVanContract$IPresenter presenter = (IQuaroVanContract$IPresenter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IQuaroVanContract$IPresenter.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        DriverMapManager.getInstance().setPresenter(presenter);

        RouterFacade.build("unidriver://map/report").start(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("resetRouter"), calls);
    }
}
