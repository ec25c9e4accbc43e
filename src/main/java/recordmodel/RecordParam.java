package recordmodel;

/**
 * One trip window handed to the record client: the order and the times, in milliseconds, that
 * its recording covers.
 */
public class RecordParam {

    private String orderId;
    private long startTime;
    private long endTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
