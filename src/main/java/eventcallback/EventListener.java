/*
 * Receives an event id, which may be null, and its data map, which must not be.
 */
package eventcallback;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventListener {
    void onEvent(@Nullable String eventId, @NotNull HashMap<String, Object> eventData);
}
