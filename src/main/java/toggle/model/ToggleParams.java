package toggle.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A toggle's experiment name and its parameter values.
 */
public class ToggleParams {
    private String name;
    private Map<String, Object> params;

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("params", params);
        return map;
    }
}
