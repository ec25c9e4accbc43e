/*
 * Stores and reads parcelable records in MMKV. saveAnalysisInfo files an AnalysisInfo under its
 * orderId in the "order_info" store, and getAnalysisInfo reads it back by that id. trimOrderCache
 * wipes that store once it holds more than 100 keys. getOnlineToken reads one fixed key from the
 * "online_info" store.
 */
package analysiscache;

import com.didiglobal.driver.analysis.AnalysisInfo;
import com.didiglobal.driver.analysis.OnlineToken;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class TokenHolder {


    public static synchronized void trimOrderCache() {
        try {
            MMKV mmkv = MMKV.mmkvWithID("order_info");
            // Past 100 keys, every entry is cleared at once rather than the oldest being evicted;
            // any exception is reported as a tracked event instead of being thrown.
            if (mmkv.allKeys() != null && mmkv.allKeys().length > 100) {
                mmkv.clearAll();
            }
        } catch (Exception e) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("error", e.toString());
            OmegaSDKAdapter.trackEvent("tech_ibt_gd_baseanalysis_checklimit", params);
        }
    }

    public static AnalysisInfo getAnalysisInfo(String orderId) {
        MMKV mmkv = MMKV.mmkvWithID("order_info");
        return  mmkv.decodeParcelable(orderId, AnalysisInfo.class);
    }

    public static OnlineToken getOnlineToken() {
        OnlineToken token = null;
        try {
            MMKV mmkv = MMKV.mmkvWithID("online_info");
            token = mmkv.decodeParcelable("online_token", OnlineToken.class);
        } catch (Exception e) {
            // 读取失败时返回null
        }

        return token;
    }




    public static void saveAnalysisInfo(AnalysisInfo info) {
        MMKV mmkv = MMKV.mmkvWithID("order_info");
        mmkv.encode(info.orderId, info);
    }
}
