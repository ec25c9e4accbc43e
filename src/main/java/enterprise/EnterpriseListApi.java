/*
 * Requests company, cost-center and project lists through an RPC proxy that RpcServiceFactory
 * builds from EnterpriseService. Each request starts from the shared base parameter map, adds its
 * own keys, and passes a wrapped callback. That callback parses the raw string response with Gson
 * into a ResultBean of the expected type. Status 0 passes the data to onSuccess, while any other
 * status or an unparseable body calls onFailure with an IOException. The stored Context is reused
 * for every request's base parameters.
 */
package enterprise;

import android.content.Context;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.sdk.global.enterprise.model.bean.CompanyListBean;
import com.didi.sdk.global.enterprise.model.bean.CostCenterListBean;
import com.didi.sdk.global.enterprise.model.bean.ProjectListBean;
import com.didi.sdk.global.enterprise.model.bean.ResultBean;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;

import rpcconfig.RpcConfig;

@Deprecated
public class EnterpriseListApi {

    private EnterpriseService service;
    private Context context;

    public EnterpriseListApi(Context context) {
        this.context = context;
        // RpcConfig.init() runs before RpcConfig.baseUrl is read, so the proxy is built against
        // the initialised base URL.
        RpcConfig.init();
        service = new RpcServiceFactory(context).newRpcService(EnterpriseService.class, RpcConfig.baseUrl);
    }

    public void fetchCompanyList(String phone, String requireLevel, RpcCallbacks.ResponseCallback<CompanyListBean> callback) {
        HashMap<String, Object> params = buildBaseParams(context);
        params.put("call_phone", phone);
        params.put("require_level", requireLevel);
        // The anonymous TypeToken subclass keeps the full generic type, so Gson fills data with a
        // CompanyListBean instead of a generic map.
        service.fetchCompanyList(params, wrapCallback(callback, new TypeToken<ResultBean<CompanyListBean>>() {
        }.getType()));
    }

    public void fetchCostCenterList(String memberId, String companyId, RpcCallbacks.ResponseCallback<CostCenterListBean> callback) {
        HashMap<String, Object> params = buildBaseParams(context);
        params.put("member_id", memberId);
        params.put("company_id", companyId);
        service.fetchCostCenterList(params, wrapCallback(callback, new TypeToken<ResultBean<CostCenterListBean>>() {
        }.getType()));
    }

    public void fetchProjectList(String memberId, String companyId, String costCenterId, RpcCallbacks.ResponseCallback<ProjectListBean> callback) {
        HashMap<String, Object> params = buildBaseParams(context);
        params.put("member_id", memberId);
        params.put("company_id", companyId);
        params.put("cost_center_id", costCenterId);
        service.fetchProjectList(params, wrapCallback(callback, new TypeToken<ResultBean<ProjectListBean>>() {
        }.getType()));
    }

    /**
     * Call-specific keys are put after this map is returned, so a key with the same name as a base
     * entry replaces that entry.
     */
    private HashMap<String, Object> buildBaseParams(Context context) {
        return PayBaseParamUtil.getHttpBaseParams(context);
    }

    /**
     * The wrapper adapts the service's String callback to a callback typed by T. The caller
     * supplies a Type that must match ResultBean<T>, because the cast is not checked at runtime.
     */
    private <T> RpcCallbacks.ResponseCallback<String> wrapCallback(
            final RpcCallbacks.ResponseCallback<T> callback, final Type type) {
        return new RpcCallbacks.ResponseCallback<String>() {
            @Override
            public void onSuccess(final String response) throws JSONException {
                Gson gson = new Gson();
                // A response that is not valid JSON, or an empty body, is reported to the
                // callback as a failure.
                ResultBean<T> obj;
                try {
                    obj = gson.fromJson(response, type);
                } catch (JsonParseException e) {
                    obj = null;
                }
                // With a null callback the body is still parsed, but the result is discarded.
                if (callback != null) {
                    if (obj == null) {
                        callback.onFailure(new IOException("Invalid response"));
                    } else if (obj.status == 0) {
                        callback.onSuccess(obj.data);
                    } else {
                        callback.onFailure(new IOException(obj.msg));
                    }
                }
            }

            @Override
            public void onFailure(IOException e) {
                // Transport errors reach the caller unchanged, with no wrapping.
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        };
    }


}
