/*
 * Contract for a map feature that is initialised with a Context and a CommonMap, given data of
 * type T, shown or hidden, and destroyed.
 */
package app.map.lifecycle;

import android.content.Context;

import com.didi.common.map.CommonMap;

/**
 * 地图模块的控制回调
 */
public interface MapModule<T> {
    void init(Context context, CommonMap mapView);
    void setData(T data);
    void destroy();

    void setVisible(boolean visible);
}
