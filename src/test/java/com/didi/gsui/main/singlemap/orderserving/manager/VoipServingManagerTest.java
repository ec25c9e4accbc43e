package com.didi.gsui.main.singlemap.orderserving.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.order3.OrderPersistence;
import app.proxy2.ModuleLifecycle;
import app.services.ServiceLocator;
import app.router.RouterFacade;
import voip.VoipSdk;
import voip.VoipServingHelper;
import voipapi.VoipComponent;
import voipconfig.VoipConfig;

/**
 * The serving page's VoIP module, as the service registry lists it among the page's modules: hiding
 * the page during a pick-up starts the order's VoIP session, which ends when the order's change
 * status 4 arrives or the page shows again; a carpool order starts none.
 */
@RunWith(RobolectricTestRunner.class)
public class VoipServingManagerTest {

    private final List<String> engineLog = new ArrayList<>();
    private VoipConfig appConfig;

    @After
    public void tearDown() {
        VoipServingHelper.getInstance().reset();
        OrderPersistence.getInstance().updateCurrentOrder(null, false);
        VoipSdk.init(RuntimeEnvironment.getApplication(), appConfig);
    }

    @Test
    public void hidingDuringPickUpServesTheSessionUntilStatusFour() {
        ModuleLifecycle module = servingModule();
        setUpEngine();
        OrderPersistence.getInstance().updateCurrentOrder(order(0, 2, "voip-1"), false);

        module.onHide();
        assertEquals(List.of("serving session voip-1"), engineLog);

        sendChangeStatus(3);
        assertEquals(1, engineLog.size());
        sendChangeStatus(4);
        assertEquals(List.of("serving session voip-1", "session ended voip-1"), engineLog);
    }

    @Test
    public void carpoolOrderStartsNoSessionAndShowingEndsOne() {
        ModuleLifecycle module = servingModule();
        setUpEngine();
        OrderPersistence.getInstance().updateCurrentOrder(order(2, 1, "voip-2"), false);
        module.onHide();
        assertTrue(engineLog.isEmpty());

        OrderPersistence.getInstance().updateCurrentOrder(order(0, 1, "voip-3"), false);
        module.onHide();
        module.onShow();
        assertEquals(List.of("serving session voip-3", "session ended voip-3"), engineLog);
    }

    private static ModuleLifecycle servingModule() {
        ModuleLifecycle found = null;
        for (ModuleLifecycle m : ServiceLocator.getServices(ModuleLifecycle.class)) {
            if (m instanceof VoipServingManager) {
                found = m;
            }
        }
        assertNotNull(found);
        found.onAttach(RuntimeEnvironment.getApplication());
        return found;
    }

    /** The engine as the app sets it up, its log read here; tearDown gives the app's setup back. */
    private void setUpEngine() {
        RouterFacade.getService(VoipComponent.class).get().refreshState();
        appConfig = VoipSdk.getConfig();
        VoipSdk.init(RuntimeEnvironment.getApplication(), VoipConfig.Builder.newBuilder()
                .setCallback(new VoipConfig.Callback() {
                    @Override
                    public void log(String tag, String message) {
                        if ("VoipServingHelper".equals(tag)) {
                            engineLog.add(message);
                        }
                    }

                    @Override
                    public long getCurrentTime() {
                        return 0;
                    }

                    @Override
                    public boolean isForeground() {
                        return true;
                    }

                    @Override
                    public void trackEvent(String action, Map<String, Object> map) {
                    }

                    @Override
                    public void showToast(Context context, String message) {
                    }
                })
                .build());
    }

    private static NOrderInfo order(int carPool, int status, String sessionId) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o-" + sessionId;
        order.mIsCarPool = carPool;
        order.mStatus = status;
        order.voipSessionId = sessionId;
        return order;
    }

    private static void sendChangeStatus(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("parameter_order_change_status", status);
        Intent intent = new Intent("action_order_status_changed");
        intent.putExtra("parameter_status_changed_bundle", bundle);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }
}
