/*
 * Contract for submitting a contribution-history request and for cancelling it.
 */
package app.traffic;

import com.didi.map.sdk.trafficreport.contribution.model.RequestData;

public interface ContributionView {
    void cancel();

    void submit(RequestData requestData, int page, int type);
}
