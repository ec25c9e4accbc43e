package trafficinfo;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate.FeedbackOption;

import java.math.BigInteger;
import java.util.List;

/**
 * A traffic event on the route that the driver is asked about: its version id and key, how often
 * it was met, where, the order it met, and the feedback card's text, extra, options and trigger
 * (0 the engine, 1 the driver).
 */
public class TrafficEventInfo {
    public long eventId;
    public BigInteger eventKey;
    public int count;
    public OrderInfo order;
    public LatLng point;
    public boolean anonymous;
    public String content;
    public String extra;
    public List<FeedbackOption> options;
    public int triggerType;
}
