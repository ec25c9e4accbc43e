/*
 * Sends appeal material to a remote endpoint as a multipart request. submit turns the SubmitParam
 * into JSON with Gson and gets a parameter map and a part map from that JSON through LoginInfo. It
 * then adds the caller's files as extra parts and sends both maps through a MaterialApi proxy
 * built by RpcServiceFactory. AppealRpcHelper passes the outcome on to the caller's
 * ResultCallback.
 */
package app.appeal2;

import android.content.Context;

import com.didichuxing.diface.appeal.SubmitParam;
import com.didichuxing.diface.appeal.brazil.SubmitResult;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;

import app.util7.AppealRpcHelper;

import facecallback.ResultCallback;

import rpcannotation.ContentType;

import rpcannotation.Body;
import rpcannotation.Converter;
import rpcannotation.Named;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;

import account.LoginInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AppealSubmitter {
    private Context context;

    /**
     * Keeps the application context rather than the one passed in, so the instance does not hold
     * on to an Activity.
     */
    public AppealSubmitter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void submit(SubmitParam submitParam, List<String> partNames, List<File> partFiles, ResultCallback<SubmitResult> callback) {
        MaterialApi materialApi = new RpcServiceFactory(this.context).newRpcService(MaterialApi.class, AppealRpcHelper.getApiUrl("dd_face_global_appeal_material_submit_v2"));
        String json = new Gson().toJson(submitParam);
        Map<String, Object> params = LoginInfo.toParamMap(json);
        Map parts = LoginInfo.toPartMap(json);
        // A null part map is replaced by an empty TreeMap, so the files below can still be added.
        if (parts == null) {
            parts = new TreeMap();
        }
        // Files are attached only when both lists are non-null and the same size; otherwise none
        // are added and the request is still sent. Each name maps to the file at the same index,
        // and a repeated name keeps the later file.
        if (partNames != null && partFiles != null && partNames.size() == partFiles.size()) {
            for (int i = 0; i < partNames.size(); i++) {
                parts.put(partNames.get(i), partFiles.get(i));
            }
        }
        materialApi.submitMaterial(params, parts, new RpcCallbacks.ResponseCallback<SubmitResult>() {
            @Override
            public void onSuccess(SubmitResult submitResult) {
                AppealRpcHelper.notifySuccess(callback, submitResult);
            }

            @Override
            public void onFailure(IOException iOException) {
                AppealRpcHelper.notifyFailure(callback, iOException);
            }
        });
    }

    /**
     * Connect, read and write timeouts are each 30000 ms.
     */
    @Timeout(connectTimeout = 30000, readTimeout = 30000, writeTimeout = 30000)
    public interface MaterialApi extends RpcCallbacks {
        @ContentType(contentType = "multipart/form-data")
        @Converter(com.didichuxing.foundation.gson.GsonSerializer.class)
        @ResponseParser(rpcconvert.ResultDeserializer.class)
        void submitMaterial(@Body("") Map<String, Object> map, @Named("") Map<String, Object> map2, RpcCallbacks.ResponseCallback<SubmitResult> responseCallback);
    }
}
