package experiment;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.driver.sdk.DriverApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import listener2.StateListener;

/**
 * Looks up experiments and toggles by name among the results kept for this user in the
 * "experiment_results" preferences, one JSON object per name: {"allow": true, "params": {...}}.
 * A name with no readable result is answered with the caller's default, or off, and no
 * parameters. Listeners hear of each change of the kept results.
 */
public final class ExperimentManager {

    private static final String RESULTS_PREFS = "experiment_results";

    private static final CopyOnWriteArrayList<StateListener> LISTENERS = new CopyOnWriteArrayList<>();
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

    public static ExperimentResult getToggle(String name, boolean defaultAllowed) {
        String json = null;
        try {
            Context context = DriverApplication.getInstance();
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
        return new ExperimentResult(defaultAllowed, new ConfigParams(null));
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
}
