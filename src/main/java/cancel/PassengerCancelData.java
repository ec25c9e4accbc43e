package cancel;

/**
 * A passenger's cancel as the push tells it: the order and its travel, the notice's texts and the
 * server's action.
 */
public class PassengerCancelData {
    public String orderId;
    public String travelId;
    public int action;
    public String title;
    public String subTitle;
    public String content;
}
