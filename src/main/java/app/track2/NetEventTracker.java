/*
 * Records each network event twice. First it goes under id 5001 to EventSinkProvider, with
 * EventIds.addNetworkInfo applied to extra and error. Then it goes to TraceRecorder.submitRecord
 * as an EventInfo with message "net" and code 10, along with getNetTag and the error.
 */
package app.track2;

import app.context.EventSinkProvider;
import app.tracking.event.EventInfo;

import java.util.Map;

import app.lambo.collect.EventIds;

public abstract class NetEventTracker implements NetEventSink {

    @Override
    public void trackNet(String eventName, Map<String, Object> extra, RequestErrorInfo error) {
        EventSinkProvider.getInstance().record(5001, eventName, EventIds.addNetworkInfo(extra, error));
        EventInfo eventInfo = new EventInfo.Builder()
                .setBizId(eventName)
                .setParams(extra)
                .setMessage("net")
                .setCode(10)
                .build();
        TraceRecorder.getInstance().submitRecord(getNetTag(), eventInfo, error);
    }
}
