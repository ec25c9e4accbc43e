/*
 * A DefaultLifecycleObserver that is also given the map, which may be null, once the map has
 * loaded.
 */
package com.didichuxing.map.quarovan.sdk;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.didi.common.map.CommonMap;
import org.jetbrains.annotations.Nullable;

public interface ViewLifecycleObserver extends DefaultLifecycleObserver {
    /**
     * 地图加载完成
     */
    void onMapLoaded(@Nullable CommonMap map);
}
