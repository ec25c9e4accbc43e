package recordmodel;

/**
 * What the record client holds for one order: the order id and how many of the recording's bytes
 * are done out of its total.
 */
public class RecordResult {

    private final String orderIds;
    private final long currentSize;
    private final long totalSize;

    public RecordResult(String orderIds, long currentSize, long totalSize) {
        this.orderIds = orderIds;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
