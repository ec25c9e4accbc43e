package app.share;

import java.util.Map;

/**
 * One order status of {@link jarvis.JarvisSettingData}'s status items: an order status in which
 * recording may start. A missing status reads as 0.
 */
public class StatusItem {

    private long status;

    public long getStatus() {
        return status;
    }

    public static StatusItem fromMap(Map<String, Object> args) {
        StatusItem item = new StatusItem();
        Object value = args.get("status");
        item.status = value != null ? ((Number) value).longValue() : 0L;
        return item;
    }
}
