package app.map4;

import android.content.Context;

import com.didi.common.map.MapVendor;

/**
 * Plug-in point found through ServiceLocator; returning null lets the next provider answer.
 */
public interface MapVendorProvider {

    /**
     * 创建地图供应商
     *
     * @param context 上下文
     * @return MapVendor
     */
    MapVendor createVendor(Context context);
}
