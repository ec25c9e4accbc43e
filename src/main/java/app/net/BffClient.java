/*
 * Sends requests through the Bff library. Each call builds an Ability from the application context
 * and an API name, and wraps the caller's ResponseCallback in a new BffResponseCallback. It then
 * adds the parameters in iteration order and hands the built request to Bff.call. Parameters come
 * as BffParam lists, as varargs or as a BffRequest's map, and the untagged variants forward to the
 * tagged ones with an empty tag. The client keeps no per-request state, so one lazily created
 * instance serves every call.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.didi.bfflib.Bff;
import com.android.didi.bfflib.IBffProxy;
import com.didichuxing.driver.sdk.DriverApplication;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BffClient {

    /**
     * Plain name/value pair. Both fields go unchanged to Builder.addParams, with none of the null
     * or empty filtering that BffRequest.addParam applies.
     */
    public static class BffParam {
        String name;
        Object value;

        public BffParam(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }

    private static BffClient instance;

    public static BffClient getInstance() {
        if (instance == null) {
            instance = new BffClient();
        }
        return instance;
    }

    /**
     * Each call gets a fresh BffResponseCallback, which keeps each request's tag and trace id
     * separate. params must be non-null, and an empty list sends the request with no extra
     * parameters.
     */
    public void callWithTag(String url, String tag, ResponseCallback callback, List<BffParam> params) {
        Context context = DriverApplication.getInstance().getApplicationContext();
        IBffProxy.Ability.Builder builder = new IBffProxy.Ability.Builder(context, url)
                .setBffCallBack(new BffResponseCallback<>(url, callback).setTag(tag));

        for (BffParam param : params) {
            builder.addParams(param.name, param.value);
        }
        Bff.call(builder.build());
    }

    public void callWithTagVarargs(String url, String tag, ResponseCallback callback, BffParam... params) {
        Context context = DriverApplication.getInstance().getApplicationContext();
        IBffProxy.Ability.Builder builder = new IBffProxy.Ability.Builder(context, url)
                .setBffCallBack(new BffResponseCallback<>(url, callback).setTag(tag));

        for (BffParam param : params) {
            builder.addParams(param.name, param.value);
        }
        Bff.call(builder.build());
    }

    /**
     * When serviceId is non-empty, it is set on the proxy from Bff.createOrGet before the loop.
     * Each request is then sent by its own Bff.call with its own callback and no tag.
     */
    public void callBatch(String serviceId, List<BffRequest> requests) {
        Context context = DriverApplication.getInstance().getApplicationContext();
        IBffProxy proxy = Bff.createOrGet(context);
        if (!TextUtils.isEmpty(serviceId)) {
            proxy.setServiceId(serviceId);
        }
        for (BffRequest request : requests) {
            IBffProxy.Ability.Builder builder = new IBffProxy.Ability.Builder(context, request.getApiName())
                    .setBffCallBack(new BffResponseCallback<>(request.getApiName(), request.getCallback()));
            Map<String, Object> reqParams = request.getParams();
            if (reqParams.size() > 0) {
                Iterator<Map.Entry<String, Object>> iterator = reqParams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    builder.addParams(entry.getKey(), entry.getValue());
                }
            }
            Bff.call(builder.build());
        }
    }

    public void callRequest(BffRequest request) {
        Context context = DriverApplication.getInstance().getApplicationContext();
        IBffProxy.Ability.Builder builder = new IBffProxy.Ability.Builder(context, request.getApiName())
                .setBffCallBack(new BffResponseCallback<>(request.getApiName(), request.getCallback()));

        Map<String, Object> reqParams = request.getParams();
        if (reqParams.size() > 0) {
            Iterator<Map.Entry<String, Object>> iterator = reqParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }

        Bff.call(builder.build());
    }

    public void callList(String url, ResponseCallback callback, List<BffParam> params) {
        callWithTag(url, "", callback, params);
    }

    public void callVarargs(String url, ResponseCallback callback, BffParam... params) {
        callWithTagVarargs(url, "", callback, params);
    }
}
