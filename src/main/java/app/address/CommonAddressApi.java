package app.address;

import android.content.Context;

import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.SugDriverInfo;

import app.store.MapSugPrefs;

/**
 * desc  : 地址搜索 API封装
 */
public interface CommonAddressApi {

    /**
     * 获取常用地址
     * @param context context
     * @param callback 获取家地址回调
     */
    void getCommonAddress(Context context, SugDriverInfo driverInfo, QueryCallback callback);

    /**
     * 获取家地址
     * @return poi
     */
    POI getPoi(MapSugPrefs prefs);

    /**
     * 保存地址
     * @param poi poi
     */
    void savePoi(MapSugPrefs prefs, POI poi);

    /**
     * 更新家地址
     * @param context context
     * @param driverInfo 司机信息
     * @param callback 更新成功回调
     */
    void updateCommonAddress(Context context, SugDriverInfo driverInfo, POI poi, UpdateCallback callback);

    interface QueryCallback {
        /**
         * Called with null when the server reports success but no home address is set, so a null
         * POI here is not a failure.
         */
        void onSuccess3(POI poi);

        /**
         * Called for a null response, a nonzero errno or a transport error; it carries no reason.
         */
        void onFailed();
    }

    interface UpdateCallback {
        void onSuccess();

        void onFailed();
    }
}
