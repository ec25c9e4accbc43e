/*
 * Declares index and counter reads plus tag, session-closing and flush calls.
 */
package app.proxy;

import java.util.List;
import java.util.Map;

public interface ListSource {
    List<Integer> getIndexes();
    void setTag(String tag);
    void closeSession(int orderStage, long orderId);
    void flush();
    Map<String, Integer> getCounters();
}
