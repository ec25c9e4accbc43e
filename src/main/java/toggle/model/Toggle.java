package toggle.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One toggle as the Flutter side reads it (ToggleChannel's getToggle reply): its name, whether it
 * is on, its time window and its params.
 */
public class Toggle {
    private String name;
    private boolean enabled;
    private long startTime;
    private long endTime;
    private ToggleParams params;

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setParams(ToggleParams params) {
        this.params = params;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("enabled", enabled);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("params", params != null ? params.toMap() : null);
        return map;
    }
}
