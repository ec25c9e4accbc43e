package netrequest;

/**
 * A request as the request listeners see it (zenledor.RequestDispatcher hands it on as it
 * starts): its url and API name, its trace id and the channel the dispatcher works out.
 */
public class RequestInfo {

    private final String url;
    private final String methodName;
    private final String traceId;
    private String channel;

    public RequestInfo(String url, String methodName, String traceId) {
        this.url = url;
        this.methodName = methodName;
        this.traceId = traceId;
    }

    public String getUrl() {
        return url;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getTraceId() {
        return traceId;
    }

    /** Requests are dispatched as they start, before any outcome: no status, time or error. */
    public int getStatusCode() {
        return 0;
    }

    public long getCostTime() {
        return 0L;
    }

    public String getErrorMessage() {
        return null;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
