package routeevent;

import java.math.BigInteger;

/**
 * The route event that a traffic report hides its cards for: the event, its key and count, and
 * the order it happened in.
 */
public class RouteEventHandler {
    public final long eventId;
    public final BigInteger eventKey;
    public final int count;
    public final String orderId;
    public final long timestamp;
    public final int orderType;

    public RouteEventHandler(long eventId, BigInteger eventKey, int count, String orderId,
                             long timestamp, int orderType) {
        this.eventId = eventId;
        this.eventKey = eventKey;
        this.count = count;
        this.orderId = orderId;
        this.timestamp = timestamp;
        this.orderType = orderType;
    }
}
