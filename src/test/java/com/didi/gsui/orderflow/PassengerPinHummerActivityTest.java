package com.didi.gsui.orderflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.didi.hummer.adapter.navigator.NavPage;
import com.didiglobal.sdk.hummer.GHmNavPage;
import com.didiglobal.sdk.hummer.delegate.GHmDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import script.bridge.JsFunction;

/**
 * The PIN page, opened as the bill page opens it: the host hands the engine the PIN page with the
 * order's values, and its result bridge gives the PIN back only for a settled result (the script
 * that calls the bridge can't run here: the Hummer engine is a stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerPinHummerActivityTest {
    private ActivityController<PassengerPinHummerActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void thePinPageAsksForItsPageAndReturnsASettledPin() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params_oid", "oid-3");
        params.put("params_encrypt_pin", "e-pin");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PassengerPinHummerActivity.class)
                .putExtra("KEY_PAGE_DATA", new GHmNavPage("hummer://order_bill_and_pin/pin", params));
        assertEquals(PassengerPinHummerActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(open, 0).activityInfo.name);
        controller = Robolectric.buildActivity(PassengerPinHummerActivity.class, open).setup();

        GHmDelegate delegate = ReflectionHelpers.getField(controller.get(), "delegate");
        NavPage page = ReflectionHelpers.getField(delegate, "navPage");
        assertEquals("hummer://order_bill_and_pin/pin", page.url);
        assertEquals("oid-3", page.params.get("params_oid"));
        Map<String, JsFunction> bridge = ReflectionHelpers.getField(delegate.getHmContext(), "jsFunctions");

        // A wrong PIN (result 3) leaves the page open for another try; a matched one (1) returns it.
        bridge.get("processInputPinResult").call("1111", 3.0, 1.0);
        assertFalse(controller.get().isFinishing());
        bridge.get("processInputPinResult").call("1234", 1.0, 2.0);
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertEquals("1234", shadowOf(controller.get()).getResultIntent().getStringExtra("params_pin"));
    }
}
