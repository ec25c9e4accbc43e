/*
 * Lets the web page open the native screen for an order by its id. checkOrderDetail logs the
 * payload and passes its oid to openActivity. openActivity shows a loading indicator when the host
 * is a BaseRawActivity and asks OrderFacade to handle an Intent carrying the id. Both outcomes of
 * OrderFacade's callback dismiss the indicator under the same check, so every show is paired with
 * a dismiss.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import android.app.Activity;
import android.content.Intent;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.api.hybrid.AbstractHybridModule;
import com.didiglobal.driver.util.ViewTextUtils;

import app.driver.proxy.ActionCallback;
import app.driver.proxy.OrderFacade;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import app.core.log.DriverLogger;

import org.json.JSONObject;

import driver.support.LoadingManager;

/**
 * 订单相关操作的Module
 */

public class OrderModule extends AbstractHybridModule {

    public static final String PARAMS_OID = "OId";
    public static final String PARAMS_STATE = "dState";
    public static final String PARAMS_IS_SUCCESS = "isSuccess";
    public static final String PARAMS_IS_FORBIDDEN = "isForbidden";
    public static final String PARAMS_TRAVELID = "travelId";

    public OrderModule(com.didi.onehybrid.container.HybridContainer hybridContainer) {
        super(hybridContainer);
    }

    /**
     * 查看订单详情
     */
    @JsBridgeMethod("checkOrderDetail")
    public void checkOrderDetail(JSONObject jsonObject, JsCallback callbackFunction) {
        DriverLogger.getInstance().logWithDefaultTag("checkOrderDetail-->jsonObject = " + jsonObject.toString());
        DriverLogger.getInstance().debugMessage("Web==checkOrderDetail-->jsonObject = " + jsonObject.toString());
        // A missing oid becomes an empty string, which openActivity rejects as blank before
        // anything is shown.
        String oid = jsonObject.optString("oid");
        openActivity(oid);
    }

    /**
     * 打开订单对应的界面
     *
     * @param oid 订单id
     */
    private void openActivity(final String oid) {
        if (ViewTextUtils.isBlank(oid)) {
            return;
        }
        // The activity is captured once, so both callbacks test the same instance that decided
        // whether loading was shown.
        final Activity activity = getActivity();
        if (activity instanceof BaseRawActivity) {
            LoadingManager.getInstance()
                    .showForResource(activity, false, 0);
        }
        // The order id travels in the params_oid extra of an otherwise empty Intent; no result is
        // sent back to the page through the JsCallback.
        OrderFacade.getInstance().parseOrderIntent(new Intent().putExtra("params_oid", oid),
                true, new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        if (activity instanceof BaseRawActivity) {
                            LoadingManager.getInstance().dismiss();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (activity instanceof BaseRawActivity) {
                            LoadingManager.getInstance().dismiss();
                        }
                    }
                }
        );
    }
}
