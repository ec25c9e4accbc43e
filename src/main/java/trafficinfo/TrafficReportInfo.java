package trafficinfo;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import java.math.BigInteger;

/**
 * A traffic report that the driver opens: the entrance it came from (0 to 3, as the report's
 * source types), its form (the card's priority), the order and the event it reports on.
 */
public class TrafficReportInfo {
    public boolean anonymous;
    public int entrance;
    public int form;
    public OrderInfo order;
    public BigInteger eventKey;
}
