package params;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters that an experiment request sends, filled by the RequestParamsHandlers. */
public class RequestParams {

    private final Map<String, String> values = new LinkedHashMap<>();

    public void put(String name, String value) {
        values.put(name, value);
    }

    public Map<String, String> getValues() {
        return values;
    }
}
