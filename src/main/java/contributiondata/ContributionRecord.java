package contributiondata;

import com.didi.map.sdk.proto.driver_gl.event.ButtonModeInfo;

import java.util.List;

/**
 * One event of the driver's contribution history, as the history page lists it: the fields of the
 * server's HisCard, in its order.
 */
public class ContributionRecord {
    public final String eventTitle;
    public final String routeName;
    public final Integer eventType;
    public final Integer status;
    public final Integer notificationCount;
    public final Long eventId;
    public final Long timestamp;
    public final List<ButtonModeInfo> modeInfo;

    public ContributionRecord(String eventTitle, String routeName, Integer eventType, Integer status,
            Integer notificationCount, Long eventId, Long timestamp, List<ButtonModeInfo> modeInfo) {
        this.eventTitle = eventTitle;
        this.routeName = routeName;
        this.eventType = eventType;
        this.status = status;
        this.notificationCount = notificationCount;
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.modeInfo = modeInfo;
    }
}
