/*
 * Tracks named error flows in a shared static map and reports each as an analytics event when it
 * finishes. Callers get a flow with getOrCreate, record a cause and result through chainable
 * setters, then call finish. trackError is a separate one-shot path through KeyValueStore.
 */
package tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.beatles.im.utils.DeviceUtil;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import omega.KeyValueStore;

public class ErrorReporter {
    private static Map<String, ErrorFlow> flows =
            new HashMap<>();

    @NonNull
    public static ErrorFlow getOrCreate(String key) {
        // A second call with the same key before finish returns the same object, so both callers
        // share its cause and result; after finish a fresh flow is made.
        ErrorFlow flow = flows.get(key);
        if (null == flow) {
            flow = new ErrorFlow(key);
            flows.put(key, flow);
        }
        return flow;
    }

    static Map getFlows() {
        return flows;
    }

    public static void trackError(String tag, Throwable t) {
        KeyValueStore.trackError(tag, t);
    }

    public static class ErrorFlow {
        private final String key;

        private Exception cause;

        private boolean succeeded;

        private Exception resultError;

        private ErrorFlow(String key) {
            this.key = key;
        }

        public ErrorFlow setCause(@NonNull Exception cause) {
            this.cause = cause;
            return this;
        }

        public void finish() {
            // Removal comes first, so even a flow without a cause frees its key.
            flows.remove(key);
            // Only flows that recorded a cause are reported
            if (null == cause) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("key", key);
            map.put("cause_error", DeviceUtil.getErrorString(cause));
            map.put("result", succeeded);
            // A missing result error is sent as an empty string; result stays false if setResult
            // was never called.
            map.put("result_error", resultError == null ? "" : DeviceUtil.getErrorString(resultError));

            OmegaSDKAdapter.trackEvent("tech_ddim_android_error_flow", map);
        }

        public ErrorFlow setResult(boolean succeeded, @Nullable Exception error) {
            this.succeeded = succeeded;
            this.resultError = error;
            return this;
        }
    }
}
