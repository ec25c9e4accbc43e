package model;

import java.util.HashMap;
import java.util.Map;

/**
 * A page lifecycle or report event that Bomber hands to the Flutter side: the event id or the page
 * and its action, and whether the system raised it.
 */
public class HawaiiYawHandler {
    private String eventId;
    private String pageName;
    private String action;
    private boolean system;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventId", eventId);
        map.put("pageName", pageName);
        map.put("action", action);
        map.put("isSystem", system);
        return map;
    }
}
