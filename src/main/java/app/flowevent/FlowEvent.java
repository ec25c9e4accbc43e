package app.flowevent;

import java.util.Map;

/**
 * One event of a {@link BaseEventHandler}: its type, the time it happened, a key (a node key, an
 * event name or a flow's JSON), its data and an optional callback; a handler that passes other
 * objects keeps them in first, second and third.
 */
public class FlowEvent {
    public int type;
    public long when;
    public Object key;
    public Map<String, Object> data;
    public Object callback;
    public Object first;
    public Object second;
    public Object third;
}
