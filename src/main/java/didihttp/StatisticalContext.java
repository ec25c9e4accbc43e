package didihttp;

import java.util.Map;

/**
 * The figures of one finished request: its answer's status code and how long it took.
 */
public final class StatisticalContext {

    private final Request request;
    private final int code;
    private final long costMillis;

    public StatisticalContext(Request request, int code, long costMillis) {
        this.request = request;
        this.code = code;
        this.costMillis = costMillis;
    }

    public Request getRequest() {
        return request;
    }

    /** Puts the figures ("code", "cost" in milliseconds) into the map. */
    public void fillData(Map<String, String> data) {
        data.put("code", String.valueOf(code));
        data.put("cost", String.valueOf(costMillis));
    }
}
