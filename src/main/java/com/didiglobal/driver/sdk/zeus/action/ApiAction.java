/*
 * Fires a backend ability call named by the model's abilityId and ignores the response. If
 * abilityId is empty, nothing is sent. Otherwise the request gets "order_id" and "oid", both set
 * to the value of OrderFacade's getEndAddress when that value is non-empty. Every entry of the
 * model's params map is then appended as a BffParam.
 */
package com.didiglobal.driver.sdk.zeus.action;

import android.content.Context;
import android.text.TextUtils;

import app.net.BffClient;
import app.driver.proxy.OrderFacade;

import com.didiglobal.driver.sdk.zeus.model.ApiModel;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 调取bff接口
 */
public class ApiAction extends AbsZeusAction<ApiModel> {

    @Override
    protected void execute(Context context, @NotNull ApiModel model) {
        if (TextUtils.isEmpty(model.abilityId)) {
            return;
        }
        List<BffClient.BffParam> params = new ArrayList<>();
        // 附带当前订单号
        String orderNo = OrderFacade.getInstance().getEndAddress();
        if (!TextUtils.isEmpty(orderNo)) {
            params.add(new BffClient.BffParam("order_id", orderNo));
            params.add(new BffClient.BffParam("oid", orderNo));
        }
        if (model.params != null) {
            // These are appended after the order entries, so a model key "oid" produces a second
            // "oid" entry rather than replacing the first.
            for (Map.Entry<String, Object> entry : model.params.entrySet()) {
                params.add(new BffClient.BffParam(entry.getKey(), entry.getValue()));
            }
        }
        // Both callbacks are empty, so success and failure have no effect on the app.
        BffClient.getInstance().callList(model.abilityId, new ResponseCallback<NBaseResponse>() {
            @Override
            public void onSuccess(String s, NBaseResponse nBaseResponse) {
                // ignore
            }

            @Override
            public void onFailure(String s, NBaseResponse nBaseResponse) {
                // ignore
            }
        }, params);
    }

    @Override
    protected Class<ApiModel> getModelClass() {
        return ApiModel.class;
    }

}
