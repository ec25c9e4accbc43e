package com.android.didi.bfflib;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.util.LinkedHashMap;
import java.util.Map;

/** The Bff client of one application: the service id its calls carry, and the calls (Ability). */
public interface IBffProxy {

    void setServiceId(String serviceId);

    /**
     * One call: the api path under the configured host, its parameters, and the callback that
     * gets the answer (a BffCallBack with the call's extra facts, or an RpcCallbacks callback).
     */
    class Ability {
        final Context context;
        final String api;
        final Map<String, Object> params;
        final BffCallBack<Object> bffCallBack;
        final RpcCallbacks.ResponseCallback<Object> callback;
        volatile boolean cancelled;

        Ability(Builder builder) {
            this.context = builder.context;
            this.api = builder.api;
            this.params = new LinkedHashMap<>(builder.params);
            this.bffCallBack = builder.bffCallBack;
            this.callback = builder.callback;
        }

        public String getApi() {
            return api;
        }

        public static class Builder {
            private final Context context;
            private final String api;
            private final Map<String, Object> params = new LinkedHashMap<>();
            private BffCallBack<Object> bffCallBack;
            private RpcCallbacks.ResponseCallback<Object> callback;

            public Builder(Context context, String api) {
                this.context = context;
                this.api = api;
            }

            @SuppressWarnings("unchecked")
            public Builder setBffCallBack(BffCallBack<?> callBack) {
                this.bffCallBack = (BffCallBack<Object>) callBack;
                return this;
            }

            @SuppressWarnings("unchecked")
            public Builder setCallback(RpcCallbacks.ResponseCallback<?> callback) {
                this.callback = (RpcCallbacks.ResponseCallback<Object>) callback;
                return this;
            }

            public Builder addParams(String name, Object value) {
                params.put(name, value);
                return this;
            }

            public Builder setParams(Map<String, ?> values) {
                params.clear();
                if (values != null) {
                    params.putAll(values);
                }
                return this;
            }

            public Ability build() {
                return new Ability(this);
            }
        }
    }
}
