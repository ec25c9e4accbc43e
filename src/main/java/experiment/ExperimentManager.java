package experiment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import params.RequestParams;
import params.RequestParamsHandler;
import experimentcallback.ReadyCallback;
import listener2.StateListener;
import observer.ExperimentListener;
import toggle.ReductionCallback;
import toggle.StateChangeListener;

/**
 * Looks up experiments and toggles by name among the results kept for this user in the
 * "experiment_results" preferences, one JSON object per name: {"allow": true, "params": {...}}.
 * A name with no readable result is answered with the caller's default, or off, and no
 * parameters. init and refresh fetch the results from the experiment server (the setting
 * experiment_server_url), with the parameters that the RequestParamsHandlers fill, and keep them.
 * Listeners hear of each change of the kept results.
 */
public final class ExperimentManager {

    private static final String RESULTS_PREFS = "experiment_results";
    private static final List<RequestParamsHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final ExecutorService FETCH = Executors.newSingleThreadExecutor();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static volatile Context appContext;

    private static final CopyOnWriteArrayList<StateListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ReductionCallback> REDUCTIONS = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ReadyCallback> READY = new CopyOnWriteArrayList<>();
    private static volatile String namespace;
    private static SharedPreferences watched;
    private static final SharedPreferences.OnSharedPreferenceChangeListener CHANGES = (prefs, key) -> {
        for (StateListener listener : LISTENERS) {
            listener.onStateChanged();
        }
    };

    private ExperimentManager() {
    }

    public static synchronized void addListener(StateListener listener) {
        LISTENERS.addIfAbsent(listener);
        if (watched == null) {
            try {
                Context context = DriverApplication.getInstance();
                if (context != null) {
                    watched = context.getSharedPreferences(RESULTS_PREFS, Context.MODE_PRIVATE);
                    watched.registerOnSharedPreferenceChangeListener(CHANGES);
                }
            } catch (RuntimeException e) {
                // Before the application has its base context no results can be watched.
            }
        }
    }

    /** The listener hears of no later change. */
    public static void removeListener(StateListener listener) {
        LISTENERS.remove(listener);
    }

    /** Same as addListener. */
    public static void addStateChangeListener(StateChangeListener listener) {
        addListener(listener);
    }

    /** Same as addListener. */
    public static void addStateListener(StateListener listener) {
        addListener(listener);
    }

    /** Same as addListener. */
    public static void registerListener(ExperimentListener listener) {
        addListener(listener);
    }

    /** Same as removeListener. */
    public static void unregisterListener(ExperimentListener listener) {
        removeListener(listener);
    }

    /** The callback is told each time a fetch has kept the server's results (on the worker). */
    public static void addReadyCallback(ReadyCallback callback) {
        READY.addIfAbsent(callback);
    }

    /** The callback is told each time the server answers a fetch with 429 (too many requests). */
    public static void addReductionCallback(ReductionCallback callback) {
        REDUCTIONS.addIfAbsent(callback);
    }

    /** The namespace sent with each fetch. */
    public static void setNamespace(String name) {
        namespace = name;
    }

    /** Keeps the application and fetches the results. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The first fetch waits for the main thread, so the request handlers that the caller adds
        // right after init (ApolloConfigInit) go with it.
        new Handler(Looper.getMainLooper()).post(ExperimentManager::refresh);
    }

    public static void addRequestParamsHandler(RequestParamsHandler handler) {
        HANDLERS.add(handler);
    }

    /** Same as addRequestParamsHandler. */
    public static void setParamsHandler(RequestParamsHandler handler) {
        addRequestParamsHandler(handler);
    }

    /**
     * Fetches the results on a worker: the server answers one JSON object, each name to its
     * result; the names it gives replace the kept ones, the others stay. A failed fetch keeps what
     * was kept.
     */
    public static void refresh() {
        refresh(null);
    }

    /** As refresh; then runs done (on the worker), whether the fetch worked or not. */
    public static void refresh(Runnable done) {
        final Context context = appContext;
        if (context == null) {
            if (done != null) {
                done.run();
            }
            return;
        }
        FETCH.execute(() -> {
            try {
                fetch(context);
            } catch (IOException | JSONException e) {
                android.util.Log.w("ExperimentManager", "experiment fetch failed: " + e);
            }
            if (done != null) {
                done.run();
            }
        });
    }

    private static void fetch(Context context) throws IOException, JSONException {
        RequestParams params = new RequestParams();
        if (namespace != null) {
            params.put("namespace", namespace);
        }
        for (RequestParamsHandler handler : HANDLERS) {
            handler.fill(params);
        }
        Uri.Builder url = Uri.parse(context.getString(R.string.experiment_server_url)).buildUpon();
        for (Map.Entry<String, String> entry : params.getValues().entrySet()) {
            if (entry.getValue() != null) {
                url.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        JSONObject results;
        try (Response response = CLIENT.newCall(new Request.Builder().url(url.build().toString()).build()).execute()) {
            if (response.code() == 429) {
                for (ReductionCallback callback : REDUCTIONS) {
                    callback.onReduce();
                }
            }
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            results = new JSONObject(response.body().string());
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(RESULTS_PREFS, Context.MODE_PRIVATE).edit();
        for (Iterator<String> names = results.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONObject result = results.optJSONObject(name);
            if (result != null) {
                editor.putString(name, result.toString());
            }
        }
        editor.commit();
        for (ReadyCallback callback : READY) {
            callback.onReady();
        }
    }

    public static ExperimentResult getToggle(String name, boolean defaultAllowed) {
        String json = null;
        try {
            Context context = appContext != null ? appContext : DriverApplication.getInstance();
            if (context != null) {
                json = context.getSharedPreferences(RESULTS_PREFS, Context.MODE_PRIVATE).getString(name, null);
            }
        } catch (RuntimeException e) {
            // Before the application has its base context no results can be read.
        }
        if (json != null) {
            try {
                JSONObject result = new JSONObject(json);
                Map<String, Object> params = new HashMap<>();
                JSONObject values = result.optJSONObject("params");
                if (values != null) {
                    for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        params.put(key, values.get(key));
                    }
                }
                return new ExperimentResult(result.optBoolean("allow"), new ConfigParams(params));
            } catch (JSONException ignored) {
                // An unreadable entry counts as no result.
            }
        }
        return new FallbackExperimentResult(defaultAllowed, new EmptyConfigParams());
    }

    public static ExperimentResult getToggle(String name) {
        return getToggle(name, false);
    }

    public static ExperimentResult getExperiment(String name, boolean defaultAllowed) {
        return getToggle(name, defaultAllowed);
    }

    public static ExperimentResult getExperiment(String name) {
        return getToggle(name, false);
    }

    public static ExperimentResult getResult(String name) {
        return getToggle(name, false);
    }

    /** Same as getToggle. */
    public static ExperimentResult getResult(String name, boolean defaultAllowed) {
        return getToggle(name, defaultAllowed);
    }

    /** The stored result of the experiment, or null when none has been received. */
    public static ExperimentResult getResultOrNull(String name) {
        ExperimentResult result = getToggle(name, false);
        return result instanceof FallbackExperimentResult ? null : result;
    }

    /** Same as getToggle. */
    public static ExperimentResult get(String name) {
        return getToggle(name, false);
    }

    /** Same as getToggle. */
    public static ExperimentResult findExperiment(String name) {
        return getToggle(name, false);
    }

    /** Same as getToggle. */
    public static ExperimentResult queryToggle(String name) {
        return getToggle(name, false);
    }

    /** Same as getToggle. */
    public static ExperimentResult queryToggle(String name, boolean defaultAllowed) {
        return getToggle(name, defaultAllowed);
    }

    /** Same as getToggle. */
    public static ExperimentResult getToggleWithDefault(String name, boolean defaultAllowed) {
        return getToggle(name, defaultAllowed);
    }

    /** Same as getToggle. */
    public static ExperimentResult getToggleWithFlag(String name, boolean defaultAllowed) {
        return getToggle(name, defaultAllowed);
    }

    /** Same as getToggle. */
    public static ExperimentResult getExperimentWithDefault(String name, boolean defaultAllowed) {
        return getToggle(name, defaultAllowed);
    }

    /** Same as getToggle. */
    public static ExperimentResult getExperimentOrDefault(String name, boolean defaultAllowed) {
        return getToggle(name, defaultAllowed);
    }

    /** Same as getToggle. */
    public static ExperimentResult findResult(String name, boolean defaultAllowed) {
        return getToggle(name, defaultAllowed);
    }

    /** Same as getToggle. */
    public static ExperimentResult loadToggle(String name, boolean defaultAllowed) {
        return getToggle(name, defaultAllowed);
    }
}
