package diffwallet;

import java.util.Map;

import registry.Service;

/**
 * Sends the wallet's tracking events the app's variant's way.
 */
public interface TrackEventListener extends Service {
    void trackEvent(String eventId, String category, String subCategory, String passengerKey);

    void trackEvent(String eventId, String category, String subCategory, String passengerKey, Map<String, Object> params);
}
