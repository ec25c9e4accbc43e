package host.api;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Both arguments must be non-null; unlike OmegaTracker, this requires a HashMap.
 */
public interface EventTracker2 {

    /**
     * 上报事件
     *
     * @param eventId    事件id
     * @param eventParam 事件参数
     */
    void trackEvent(@NotNull String eventId, @NotNull HashMap<String, Object> eventParam);
}
