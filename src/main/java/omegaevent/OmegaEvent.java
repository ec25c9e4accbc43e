package omegaevent;

import java.util.Map;

/** One analytics event: its id and its attributes. */
public class OmegaEvent {

    private final String eventId;
    private final Map<String, Object> attrs;

    public OmegaEvent(String eventId, Map<String, Object> attrs) {
        this.eventId = eventId;
        this.attrs = attrs;
    }

    public String getEventId() {
        return eventId;
    }

    public Object getAttr(String key) {
        return attrs.get(key);
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }
}
