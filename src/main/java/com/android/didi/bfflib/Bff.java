package com.android.didi.bfflib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.didi.bfflib.task.IBffParamsService;
import com.android.didi.bfflib.utils.BffLog;
import com.didichuxing.foundation.net.rpc.http.HttpEntity;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.services.ServiceLocator;

/**
 * The Bff client: each call is a POST of a JSON object (the common parameters, those of the
 * registered IBffParamsServices, then the call's own) to the host address plus the call's api,
 * through the "http" RpcClient and its interceptors. The JSON object it answers goes to the call's
 * callback on the main thread; a failed call (no answer, an HTTP error, a body that is no JSON
 * object) goes to its onFailure. Calls run one after the other, or side by side when the
 * concurrent form is on; callImmediately never waits behind other calls.
 */
public final class Bff {

    static final String TRACE_HEADER = "didi-header-rid";
    static final String SERVICE_HEADER = "didi-header-service-id";

    private static final BffConfig CONFIG = new BffConfig();
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();
    private static final ExecutorService CONCURRENT = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();
    private static volatile Proxy proxy;

    private Bff() {
    }

    public static BffConfig getBffConfig() {
        return CONFIG;
    }

    /** The application's Bff client. */
    public static IBffProxy createOrGet(Context context) {
        if (proxy == null) {
            synchronized (Bff.class) {
                if (proxy == null) {
                    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    BffLog.init(app);
                    proxy = new Proxy(app);
                }
            }
        }
        return proxy;
    }

    public static void call(IBffProxy.Ability ability) {
        Proxy client = (Proxy) createOrGet(ability.context);
        (CONFIG.concurrent ? CONCURRENT : SERIAL).execute(() -> client.send(ability));
    }

    public static void callImmediately(IBffProxy.Ability ability) {
        Proxy client = (Proxy) createOrGet(ability.context);
        CONCURRENT.execute(() -> client.send(ability));
    }

    /** A cancelled call is not sent if it has not been yet, and its answer reaches no callback. */
    public static void cancel(IBffProxy.Ability ability) {
        if (ability != null) {
            ability.cancelled = true;
        }
    }

    static final class Proxy implements IBffProxy {
        private final Context context;
        private volatile String serviceId;

        Proxy(Context context) {
            this.context = context;
        }

        @Override
        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        void send(Ability ability) {
            if (ability.cancelled) {
                return;
            }
            BffExtra extra = new BffExtra();
            extra.traceId = UUID.randomUUID().toString().replace("-", "");
            JsonObject answer = null;
            try {
                String host = CONFIG.hostAddr;
                if (TextUtils.isEmpty(host)) {
                    throw new IOException("no Bff host address");
                }
                String url = host.replaceAll("/+$", "") + "/" + ability.api.replaceAll("^/+", "");
                HttpRequest.Builder request = new HttpRequest.Builder().setUrl(url)
                        .setMethod("POST", new HttpEntity(body(ability).toString().getBytes(StandardCharsets.UTF_8),
                                "application/json; charset=utf-8"))
                        .addHeader(TRACE_HEADER, extra.traceId);
                if (!TextUtils.isEmpty(serviceId)) {
                    request.addHeader(SERVICE_HEADER, serviceId);
                }
                HttpResponse2 response = client().newRpc(request.build()).execute();
                if (response.getHeader(TRACE_HEADER) != null) {
                    extra.traceId = response.getHeader(TRACE_HEADER);
                }
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.getStatus() + " " + response.getReason());
                }
                byte[] bytes = response.getEntity() == null ? new byte[0] : response.getEntity().getBytes();
                JsonElement parsed = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                if (!parsed.isJsonObject()) {
                    throw new IOException("answer is no JSON object: " + ability.api);
                }
                answer = parsed.getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                extra.exception = e instanceof IOException ? e : new IOException(e);
                BffLog.d("call " + ability.api + " failed: " + e);
            }
            deliver(ability, answer, extra);
        }

        private JsonObject body(Ability ability) {
            JsonObject body = new JsonObject();
            BffConfig.CommonParamGenerator generator = CONFIG.generator;
            if (generator != null) {
                put(body, generator.generateParams());
            }
            for (IBffParamsService service : ServiceLocator.getServices(IBffParamsService.class)) {
                Future<Map<String, Object>> params = CONCURRENT.submit(() -> service.getParams(context, ability.api));
                try {
                    put(body, params.get(CONFIG.serviceWaitingMillis, TimeUnit.MILLISECONDS));
                } catch (Exception e) {
                    params.cancel(true);
                    BffLog.d("params of " + service.getClass().getName() + " skipped: " + e);
                }
            }
            put(body, ability.params);
            return body;
        }

        private static void put(JsonObject body, Map<String, ?> params) {
            if (params == null) {
                return;
            }
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                JsonElement element;
                if (value == null) {
                    element = JsonNull.INSTANCE;
                } else if (value instanceof JsonElement) {
                    element = (JsonElement) value;
                } else if (value instanceof JSONObject || value instanceof JSONArray) {
                    element = JsonParser.parseString(value.toString());
                } else {
                    element = GSON.toJsonTree(value);
                }
                body.add(entry.getKey(), element);
            }
        }

        private HttpRpcClient client() {
            HttpRpcClient client = new RpcServiceFactory(context).getRpcClient("http");
            return client != null ? client : new HttpRpcClient.Builder().build();
        }

        private static void deliver(Ability ability, JsonObject answer, BffExtra extra) {
            MAIN.post(() -> {
                if (ability.cancelled) {
                    return;
                }
                if (ability.bffCallBack != null) {
                    if (extra.exception == null) {
                        ability.bffCallBack.onSuccess(answer, extra);
                    } else {
                        ability.bffCallBack.onFailure(extra);
                    }
                }
                if (ability.callback != null) {
                    if (extra.exception == null) {
                        ability.callback.onSuccess(answer);
                    } else {
                        ability.callback.onFailure((IOException) extra.exception);
                    }
                }
            });
        }
    }

    /** The settings of every call. */
    public static final class BffConfig {

        /** Gives the parameters sent with every call. */
        public interface CommonParamGenerator {
            Map<String, Object> generateParams();
        }

        volatile CommonParamGenerator generator;
        volatile String hostAddr;
        volatile boolean concurrent;
        volatile long serviceWaitingMillis = 500;

        public void setCommonParamsGenerator(CommonParamGenerator generator) {
            this.generator = generator;
        }

        public void setHostAddr(String hostAddr) {
            this.hostAddr = hostAddr;
        }

        /** On: calls run side by side; off: one after the other, in the order made. */
        public void setOpenRequestConcurrentForm(boolean open) {
            this.concurrent = open;
        }

        /** How long, in milliseconds, a call waits for each IBffParamsService's parameters. */
        public void setServiceMaximunWaitingTime(long millis) {
            this.serviceWaitingMillis = millis;
        }

        /**
         * The same settings as one JSON object ("host", "concurrent", "service_waiting_time");
         * those it names are applied, an empty or unreadable text changes nothing.
         */
        public void setConfig(String config) {
            if (TextUtils.isEmpty(config)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(config);
                if (json.has("host")) {
                    setHostAddr(json.getString("host"));
                }
                if (json.has("concurrent")) {
                    setOpenRequestConcurrentForm(json.getBoolean("concurrent"));
                }
                if (json.has("service_waiting_time")) {
                    setServiceMaximunWaitingTime(json.getLong("service_waiting_time"));
                }
            } catch (org.json.JSONException e) {
                BffLog.d("config not applied: " + e);
            }
        }
    }
}
