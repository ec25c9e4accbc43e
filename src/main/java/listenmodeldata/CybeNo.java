package listenmodeldata;

import java.util.HashMap;
import java.util.Map;

/**
 * The listen mode that the Dart order-setting page syncs to the host: the car levels the driver
 * takes, the level type, and the menu items' values keyed by menu id.
 */
public class CybeNo {
    private String requireLevels;
    private long receiveLevelType;
    private Map<String, Long> onlyFemalePsg;

    /** Missing keys leave the field empty; numbers may arrive as Integer or Long. */
    public static CybeNo fromMap(Map<String, Object> map) {
        CybeNo data = new CybeNo();
        data.requireLevels = (String) map.get("requireLevels");
        Object levelType = map.get("receiveLevelType");
        data.receiveLevelType = levelType == null ? 0 : ((Number) levelType).longValue();
        Map<?, ?> menu = (Map<?, ?>) map.get("onlyFemalePsg");
        if (menu != null) {
            data.onlyFemalePsg = new HashMap<>();
            for (Map.Entry<?, ?> entry : menu.entrySet()) {
                data.onlyFemalePsg.put((String) entry.getKey(), ((Number) entry.getValue()).longValue());
            }
        }
        return data;
    }

    public String getRequireLevels() { return requireLevels; }

    public long getReceiveLevelType() { return receiveLevelType; }

    public Map<String, Long> getOnlyFemalePsg() { return onlyFemalePsg; }
}
