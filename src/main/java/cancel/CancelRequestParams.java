package cancel;

/**
 * One cancel answer as the cancel flow takes it: the order and its travel, the server's next
 * state, and whether the driver side may not cancel it.
 */
public class CancelRequestParams {
    public String travelId;
    public String orderId;
    public boolean enabled;
    public String nextState;
    public boolean forbidden;
    public int reason;
}
