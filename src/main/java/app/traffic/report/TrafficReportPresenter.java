/*
 * Contract for reporting a traffic event from its basic and detail parameters with a result
 * handler, and for showing address information linked to a suggestion driver info.
 */
package app.traffic.report;

import android.content.Context;

import com.didi.map.sdk.trafficreport.ReportResultHandler;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventBasicParam;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventDetailParam;
import com.didi.map.sug.business.data.SugDriverInfo;

public interface TrafficReportPresenter {
    void reportEvent(EventBasicParam eventBasicParam, EventDetailParam eventDetailParam, ReportResultHandler reportResultHandler);

    void showSugDriverInfo(Context context, SugDriverInfo sugDriverInfo);
}
