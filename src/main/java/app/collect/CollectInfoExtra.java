/*
 * Mutable holder for four nullable integer report fields, where listenStatus starts at 2 and the
 * other three start null.
 */
package app.collect;

public class CollectInfoExtra {
    public Integer listenStatus = 2;
    public Integer rtStatus;
    public Integer carpool;
    public Integer orderBizType;

    public CollectInfoExtra() {
    }

    @Override
    public String toString() {
        return "ReportFilterModel{" +
                "mListenStatus=" + listenStatus +
                ", mRtStatus=" + rtStatus +
                ", mCarpool=" + carpool +
                ", mOrderBizType=" + orderBizType +
                '}';
    }

    /**
     * Restores exactly the values the field initializers give, so a reused instance matches a
     * freshly built one.
     */
    public void reset() {
        listenStatus = 2;
        rtStatus = null;
        carpool = null;
        orderBizType = null;
    }
}
