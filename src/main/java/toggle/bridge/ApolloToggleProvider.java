/*
 * Implements ToggleProvider by asking ExperimentManager for a result and converting it into a
 * Toggle. The name and enabled flag are copied over, the start and end times are widened to long,
 * and the entries of the "params" object in the config JSON are copied into a plain map.
 */
package toggle.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

import org.json.JSONException;
import org.json.JSONObject;

import toggle.model.Toggle;
import toggle.model.ToggleParams;

public class ApolloToggleProvider implements ToggleProvider {

    private Toggle buildToggle(ExperimentResult result) {
        Toggle toggle = new Toggle();
        // A null result yields an empty Toggle rather than null, so getToggle never returns null.
        if (result == null) {
            return toggle;
        }
        toggle.setName(result.getName());
        toggle.setEnabled(result.isEnabled());
        toggle.setStartTime(toLong(result.getStartTime()));
        toggle.setEndTime(toLong(result.getEndTime()));
        ConfigParams configParams = result.getParams();
        ToggleParams toggleParams = new ToggleParams();
        // getParams() and its JSON are dereferenced without checks, so both must be present
        // whenever the result is non-null.
        toggleParams.setName(configParams.getName());
        JSONObject json = configParams.getJson();
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            // If the "params" key is missing, the map stays empty. A non-object value, including
            // JSON null (opt returns JSONObject.NULL), makes getJSONObject throw. The catch below
            // then sets the same empty map.
            if (json.opt("params") != null) {
                JSONObject tmpParams = json.getJSONObject("params");
                Iterator<String> it = tmpParams.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // Values are stored as raw org.json types, so nested JSONObject or JSONArray
                    // values and JSONObject.NULL pass through unconverted.
                    Object object = tmpParams.opt(key);
                    paramsMap.put(key, object);
                }
                toggleParams.setParams(paramsMap);
            } else {
                toggleParams.setParams(paramsMap);
            }
        } catch (JSONException e) {
            toggleParams.setParams(paramsMap);
        }
        toggle.setParams(toggleParams);
        return toggle;
    }

    /**
     * A null input gives 0. Otherwise the int is widened, for example 1800 becomes 1800L.
     */
    private long toLong(Integer number) {
        long time = 0l;
        if (number == null) {
            return 0l;
        }
        try {
            time = number.intValue();
        } catch (Exception e) {
        }
        return time;
    }

    @Override
    public Toggle getToggle(String toggleId) {
        ExperimentResult result = ExperimentManager.getToggle(toggleId);
        return buildToggle(result);
    }
}
