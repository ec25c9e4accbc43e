package com.didichuxing.driver.app;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didiglobal.driver.order.broad.model.SolteTix;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import iz.OrderCache;

/**
 * The app's scene switch opens the broadcast order scene only for a cached order with a new push
 * token; a grab result in the cache or the same push again keeps the current scene.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverAppViewModelTest {

    @After
    public void tearDown() {
        OrderCache.clear();
        BaseApplication.clearViewModel();
    }

    @Test
    public void broadcastSceneOpensOncePerPushAndNotForAGrabResult() {
        DriverAppViewModel model = BaseApplication.getViewModel();

        StriveOrderResult result = new StriveOrderResult();
        result.setOrderID("oid-1");
        OrderCache.setCachedValue(result);
        model.switchScene(new SceneInfo2.SolteTixScene());
        assertTrue(model.getCurrentScene() instanceof SceneInfo2.ReloadEvent);

        SolteTix order = new SolteTix();
        order.mOid = "oid-2";
        order.mPushToken = "token-1";
        OrderCache.setCachedValue(order);
        model.switchScene(new SceneInfo2.SolteTixScene());
        assertTrue(model.getCurrentScene() instanceof SceneInfo2.SolteTixScene);

        model.switchScene(new SceneInfo2.ReloadEvent());
        model.switchScene(new SceneInfo2.SolteTixScene());
        assertTrue(model.getCurrentScene() instanceof SceneInfo2.ReloadEvent);

        Bundle rebuild = new Bundle();
        rebuild.putBoolean("broad_order_rebuild", true);
        model.switchScene(new SceneInfo2.SolteTixScene(), rebuild);
        assertTrue(model.getCurrentScene() instanceof SceneInfo2.SolteTixScene);
    }
}
