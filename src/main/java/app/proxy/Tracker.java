/*
 * Contract for tracing: a trace id, status and source, recorded values, an error code and a count.
 */
package app.proxy;

import java.util.List;

public interface Tracker {
    String getTraceId();

    void setStatus(int status);

    void setSource(String source);

    int getErrorCode();

    void recordValue(String key, double value);

    void recordList(List list);

    int getCount();
}
