/*
 * Process-wide singleton that holds the most recent order state and the time it was set. The
 * values -1 and 0 mean no state has been set, and reset puts them back.
 */
package app.tracking3;

public class OrderStateHolder {
    private static OrderStateHolder instance;

    public int orderState = -1;
    public long updateTime = 0;

    private OrderStateHolder() {
    }

    public static synchronized OrderStateHolder getInstance() {
        if (instance == null) {
            instance = new OrderStateHolder();
        }
        return instance;
    }

    /**
     * Every call stamps updateTime with the current wall-clock time in milliseconds.
     */
    public void setOrderState(int orderState) {
        this.orderState = orderState;
        this.updateTime = System.currentTimeMillis();
    }

    /**
     * Back to no state set.
     */
    public void reset() {
        this.orderState = -1;
        this.updateTime = 0;
    }
}
