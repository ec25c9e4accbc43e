/*
 * Event with a type and parameters; each instance gets its own sessionId from
 * IdGenerator.newLongId when it is created.
 */
package app.tracking.event;

import java.util.Map;

import app.util6.IdGenerator;

public class BaseEvent {

    public String type;

    public Map<String, Object> params;

    public final String sessionId = IdGenerator.newLongId();

}
