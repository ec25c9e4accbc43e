package orderflow;

import java.util.Map;

/**
 * Takes the serving page's start parameters for a grabbed order (dialog card, push token, pull
 * type, direct-to-serving) when the caller opens the page itself.
 */
public interface ServingParamsCallback {
    void onParams(Map<String, Object> params);
}
