package broadorderapi;

import java.util.Map;

/**
 * The broadcast-order service that the service registry hands out: the broadcast's time window,
 * the orders that may enter it, the current order and the return to the trip picker.
 */
public interface SolteTixService {

    boolean isBroadTimedOut();

    boolean isAllowedOid(String oid);

    void markBroadTime();

    boolean tryNavigateToBrariNor(String tripTabEntrance);

    String getCurrentOid();

    boolean isCurrentOid(String oid);

    void reportSceneIntercept(String from, Map<String, Object> params);

    void allowOid(String oid, String level);

    void recordBrariNorTime(String pageName);

    void clearAllowedOid(String oid);

    void resetBroadTimestamp(String tripTabEntrance);

    int getContainerTypeValue();
}
