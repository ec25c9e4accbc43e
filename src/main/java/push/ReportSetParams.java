package push;

/**
 * A report to the push server that a push came in (type 4: received).
 */
public class ReportSetParams {
    public String pushId;
    public String channelId;
    public int type;
    public String extra;
}
