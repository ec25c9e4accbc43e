/*
 * Forwards log events and errors to analytics. onLog copies every entry of the event into a map
 * and tracks it as "apollo_log". onError tracks a single name-to-description pair as
 * "apollo_error".
 */
package zalranor;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import apollolog.ApolloError;
import apollolog.ApolloLogDelegate;
import apollolog.ApolloLogEvent;

public class ApolloTracker implements ApolloLogDelegate {
    @Override
    public void onLog(ApolloLogEvent params) {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        Set<Map.Entry<String, String>> srcSet = params.getEntries();
        // A null or empty entry set still sends the event, with an empty map.
        if (srcSet != null && !srcSet.isEmpty()) {
            for (Map.Entry<String, String> entry : srcSet) {
                paramsMap.put(entry.getKey(), entry.getValue());
            }
        }

        OmegaSDKAdapter.trackEvent("apollo_log", "", paramsMap);
    }

    @Override
    public void onError(ApolloError error) {
        String errName = error.getName();
        String errDesc = error.getDescription();
        // An error missing its name or description is not tracked at all.
        if (errName == null || errDesc == null) {
            return;
        }

        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put(errName, errDesc);

        OmegaSDKAdapter.trackEvent("apollo_error", "", paramsMap);
    }
}
