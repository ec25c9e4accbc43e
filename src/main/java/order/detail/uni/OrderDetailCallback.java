/*
 * Receives order detail outcomes that OrderDetailUniNative unpacks from Flutter messages and
 * forwards.
 */
package order.detail.uni;

import java.util.Map;

public interface OrderDetailCallback {

    void onFail(String scene, String oid, Map<String, Object> mapParams);

    void onSuccess(String succOids, String servingOrderModelJsonStr, String scene, Map<String, Object> mapParams);

}
