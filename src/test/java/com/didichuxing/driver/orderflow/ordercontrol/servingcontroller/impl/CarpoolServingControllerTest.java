package com.didichuxing.driver.orderflow.ordercontrol.servingcontroller.impl;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.driver.orderflow.ordercontrol.state.impl.GetPassengerState;
import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.order3.OrderCache;
import experiment.ExperimentManager;

/** The carpool serving controller's choice of state classes for the current order's kind. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolServingControllerTest {

    private final Object oldContext = ReflectionHelpers.getStaticField(ExperimentManager.class, "appContext");

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(ExperimentManager.class, "appContext", oldContext);
        ReflectionHelpers.callInstanceMethod(OrderCache.getInstance(), "setCurrentOrder",
                ReflectionHelpers.ClassParameter.from(NOrderInfo.class, null));
    }

    @Test
    public void aStationCarpoolPicksUpWithTheArrivedStationStateWhenItsExperimentIsOn() {
        Context app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(ExperimentManager.class, "appContext", app);
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("driver_arrived_station_carpool", "{\"allow\":true}").commit();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "oid-1";
        order.mIsCarPool = 2;
        ReflectionHelpers.callInstanceMethod(OrderCache.getInstance(), "setCurrentOrder",
                ReflectionHelpers.ClassParameter.from(NOrderInfo.class, order));

        CarpoolServingController controller = new CarpoolServingController(
                Robolectric.buildActivity(FragmentActivity.class).setup().get());

        SparseArray<?> states = ReflectionHelpers.getField(controller.stateMachine, "states");
        assertEquals(GetPassengerState.class, states.get(1));
    }
}
