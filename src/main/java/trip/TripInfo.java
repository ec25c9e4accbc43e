package trip;

/** One trip whose recording is asked for: its order and the times the recording covers. */
public class TripInfo {

    private final String orderId;
    private final long startTime;
    private final long endTime;

    public TripInfo(String orderId, long startTime, long endTime) {
        this.orderId = orderId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
