package velvebex;

import java.util.Map;

/**
 * The app's analytics as the safety toolkit and face screens send their events.
 */
public interface SfOmegaService {
    void trackEvent(String eventId, Map<String, Object> params);
}
