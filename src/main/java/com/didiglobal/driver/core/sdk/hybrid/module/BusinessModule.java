/*
 * Bridges web page calls to native driver actions: recording a named fee in the shared
 * ConnectionState singleton, sending a local broadcast when a customer report succeeds, and
 * opening a map marker for navigation. Each handler reads its JSON arguments with opt getters, so
 * a missing key becomes an empty string or NaN instead of throwing. The two navigation handlers
 * build the same MarkerInfo. launchNavWithStartOff also sets a flag on the activity Intent before
 * showing the marker. Only addFee replies to the page.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.onehybrid.container.HybridContainer;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.api.hybrid.AbstractHybridModule;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import app.proxy.ConnectionState;
import app.proxy.MapOverlay.MarkerInfo;
import app.proxy.MapProxy;

import app.tracking2.ActionConstants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BusinessModule extends AbstractHybridModule {

    public BusinessModule(HybridContainer hybridContainer) {
        super(hybridContainer);
    }

    /**
     * 费用合计。例：门票、路桥费等
     * @param data {"fee":"100","fee_name":"门票"}
     * @param callback :
     */
    @JsBridgeMethod(value = "addFee")
    public void addFee(JSONObject data, JsCallback callback) {
        // A null argument returns before any reply, so the page's callback is never invoked.
        if (data == null) {
            return;
        }

        String feeName = data.optString("fee_name");
        // A fee sent as the string "100" becomes 100.0. A missing or non-numeric fee becomes NaN
        // and is passed to addFee as is.
        double finalNum = data.optDouble("fee");

        ConnectionState.getInstance().addFee(feeName, finalNum);

        Map<String, Object> result = new HashMap<>();
        // The reply is always {"result":1} once the fee is handed over, because addFee returns
        // nothing that is checked here.
        result.put("result", 1);
        callback.callback(new JSONObject(result));
    }

    @Keep
    @JsBridgeMethod(value = "customerReportSuccess")
    public void customerReportSuccess(JSONObject data, JsCallback callback) {
        // The data argument is not read, so this broadcast fires even for null input. It carries
        // no extras and reaches only receivers registered with the local manager.
        LocalBroadcastManager.getInstance(DriverApplication.getAppContext())
                .sendBroadcast(new Intent(ActionConstants.ACTION_CUSTOMER_REPORT_SUCCESS));
    }


    @JsBridgeMethod(value = "launchNav")
    public void launchNav(JSONObject data, JsCallback callback) {
        if (data == null) {
            return;
        }
        // showInfo needs a FragmentActivity, so other hosts return without navigating and
        // without replying.
        if (!(getActivity() instanceof FragmentActivity)) {
            return;
        }

        String toName = data.optString("toName");
        double toLatitude = data.optDouble("toLat");
        double toLongitude = data.optDouble("toLng");
        String wayPoint = data.optString("type");

        // The toName, coordinates, constant 2 and "type" value go into MarkerInfo in the same
        // order as in launchNavWithStartOff. A missing toLat or toLng reaches it as NaN.
        MarkerInfo markerInfo = new MarkerInfo(toLatitude, toLongitude, toName, 2, wayPoint);

        MapProxy.getInstance().showInfo((FragmentActivity) getActivity(), markerInfo);
    }

    @JsBridgeMethod(value = "launchNavWithStartOff")
    public void launchNavWithStartOff(JSONObject data, JsCallback callback) {
        if (data == null) {
            return;
        }
        // Uses the same host check as launchNav, and also sends no reply.
        if (!(getActivity() instanceof FragmentActivity)) {
            return;
        }

        String toName = data.optString("toName");
        double toLatitude = data.optDouble("toLat");
        double toLongitude = data.optDouble("toLng");
        String wayPoint = data.optString("type");

        // The flag is stored on the activity's own Intent, so it stays there for later readers of
        // that Intent. It must be set before showInfo, which is what separates this method
        // from launchNav.
        if (getActivity().getIntent() == null) {
            // A host activity with no Intent gets an empty one, so the putExtra below has an
            // object to write to.
            getActivity().setIntent(new Intent());
        }
        getActivity().getIntent().putExtra("nav_check_start_off", true);

        MarkerInfo markerInfo = new MarkerInfo(toLatitude, toLongitude, toName, 2, wayPoint);

        MapProxy.getInstance().showInfo((FragmentActivity) getActivity(), markerInfo);
    }
}
