/*
 * Builds a dispatch level model from a loosely typed map. Each field is filled from its key,
 * falling back to 0, an empty string or an empty map when the key is absent or null. Three of the
 * fields are exposed through getters.
 */
package app.dispatch3;

import java.util.HashMap;
import java.util.Map;

import app.util8.BaseModel;

public class DispatchLevelInfo extends BaseModel {

    private String driverRequireLevels;
    private Map<String, Long> menuMap;
    private long errNum;
    private long receiveLevelType;

    public static DispatchLevelInfo fromMap(Map<String, Object> map){
        DispatchLevelInfo info = new DispatchLevelInfo();
        // Reading through Number accepts an Integer or a Long alike; a non-numeric value throws
        // ClassCastException.
        info.errNum = map.containsKey("errNum") && map.get(
                "errNum") != null ? ((Number) map.get("errNum")).longValue() : 0;
        info.receiveLevelType= map.containsKey("receiveLevelType") && map.get(
                "receiveLevelType") != null ? ((Number) map.get("receiveLevelType")).longValue() : 0;
        info.driverRequireLevels = map.containsKey("driverRequireLevels") && map.get(
                "driverRequireLevels") != null ? (String) map.get("driverRequireLevels") : "";
        // The generic cast is unchecked, so the entries are not confirmed as Long values until a
        // caller reads them.
        info.menuMap = map.containsKey("menuMap") && map.get("menuMap") != null? (Map<String, Long>) map.get("menuMap") : new HashMap<>();
        return info;
    }

    public String getDriverRequireLevels() {
        return driverRequireLevels;
    }

    public Map<String, Long> getMenuMap() {
        return menuMap;
    }

    public long getReceiveLevelType() {
        return receiveLevelType;
    }
}
