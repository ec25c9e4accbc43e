/*
 * Reports each request to NetTracker unless its URL contains any configured ignore entry. The
 * channel the dispatcher set is reported along with the request.
 */
package zenledor;

import registry.AutoRegistered;

import java.util.List;

import netconfig.NetInterceptConfig;
import netrequest.RequestInfo;
import nettrack.NetTracker;

/**
 * 命中过滤列表的接口直接不打点，见 {@link #isAllowed(String)}
 */

@AutoRegistered
public class FilteredTracker implements RequestListener2 {

    @Override
    public void onRequest(final RequestInfo request) {
        if (isAllowed(request.getUrl())) {
            NetTracker.trackRequest(request.getMethodName(), request.getUrl(), request.getStatusCode(),
                    request.getCostTime(), request.getErrorMessage(), request.getTraceId(), request.getChannel());
        }
    }

    /**
     * Uses a substring match, so an entry blocks any URL that contains it anywhere. An empty
     * ignore list allows every URL.
     */
    private boolean isAllowed(String url) {
        List<String> filteredList = NetInterceptConfig.getIgnoredUrls();
        for (String filtered : filteredList) {
            if (url.contains(filtered)) {
                return false;
            }
        }
        return true;
    }
}
