/*
 * Forwards tracker calls to static helpers: errors go to KeyValueStore.trackError and events go to
 * the SDK adapter's trackEvent.
 */
package omega.bridge;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.Map;

import omega.KeyValueStore;

/**
 * <p>Description:埋点</p>
 */
public class OmegaTrackerImpl implements OmegaTracker {

    public OmegaTrackerImpl() {
    }

    @Override
    public void reportError(String eventName, String errorCodeKey, String moduleTag, String processTag, Map<String, Object> dataMap) {
        // The first two arguments are forwarded in swapped order, errorCodeKey first and then
        // eventName.
        KeyValueStore.trackError(errorCodeKey, eventName, moduleTag, processTag, dataMap);
    }

    @Override
    public void trackEvent(String eventId, Map<String, Object> eventParamas) {
        OmegaSDKAdapter.trackEvent(eventId, eventParamas);
    }
}
