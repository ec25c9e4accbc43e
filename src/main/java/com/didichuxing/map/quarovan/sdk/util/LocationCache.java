/*
 * Supplies a best-known coordinate from three sources in order of preference: the location
 * client's last known fix, the last location passed to cacheLocation, and a JSON copy saved in
 * SharedPreferences. cacheLocation updates the in-memory fix on every call but writes the stored
 * copy only once per process, guarded by locationCached. The single instance that holds this state
 * is created in the static initializer.
 */
package com.didichuxing.map.quarovan.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;

import org.json.JSONObject;

/**
 * 位置缓存工具类，用于缓存和获取用户位置信息
 */
public class LocationCache {

    // SharedPreferences，用于本地存储
    private SharedPreferences preferences;
    // 单例实例
    private static final LocationCache instance;
    
    // 缓存的位置信息
    private DIDILocation lastLocation = null;
    // 是否已缓存位置
    private boolean locationCached = false;

    // 私有构造函数
    private LocationCache() {
    }

    static {
        instance = new LocationCache();
    }

    /**
     * 获取SharedPreferences实例
     * 
     * @param context 上下文
     * @return SharedPreferences实例
     */
    private SharedPreferences getPrefs(Context context) {
        if (preferences == null) {
            // Created from whichever context arrives first and reused for all later calls,
            // whatever context they pass.
            preferences = ContextHookHelper.getSharedPreferences(context, "map_loc_cache_sp", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * 获取缓存或当前位置的经纬度
     * 
     * @param context 上下文
     * @return 经纬度对象，如果无法获取则返回null
     */
    public LatLng getCachedLatLng(@NonNull Context context) {
        // 优先使用当前位置
        DIDILocation currentLocation = LocationClient.getInstance(context.getApplicationContext()).getLastKnownLocation();
        // When the client has a fix, the in-memory and stored copies are not consulted at all.
        if (currentLocation != null) {
            return new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        }

        // 如果当前位置不可用，使用最后缓存的位置
        if (lastLocation != null) {
            return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }

        // 从本地存储获取
        if (getPrefs(context) != null) {
            try {
                String cachedLoc = getPrefs(context).getString("loc", "");
                if (cachedLoc != null && cachedLoc.length() > 0) {
                    JSONObject json = new JSONObject(cachedLoc);
                    double lat = json.optDouble("lat", 0.0);
                    double lng = json.optDouble("long", 0.0);
                    // A stored value of exactly 0.0 in either field counts as absent, so
                    // {"lat":0.0,"long":31.2} yields null; a JSON parse failure also ends in null
                    // through the catch.
                    if (lat != 0.0 && lng != 0.0) {
                        return new LatLng(lat, lng);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 缓存位置信息
     * 
     * @param context 上下文
     * @param location 位置信息
     */
    public void cacheLocation(Context context, DIDILocation location) {
        if (location == null || context == null) {
            return;
        }
        
        // 更新内存中的位置信息
        lastLocation = location;
        
        // 如果已经缓存过，不再重复缓存
        if (locationCached) {
            return;
        }
        
        try {
            // 将位置信息保存到本地存储
            JSONObject json = new JSONObject();
            json.put("lat", location.getLatitude());
            json.put("long", location.getLongitude());
            if (getPrefs(context) != null) {
                getPrefs(context).edit().putString("loc", json.toString()).apply();
            }
            // Set even if getPrefs returned null, so no later write is attempted either way.
            locationCached = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取单例实例
     * 
     * @return LocationCache单例
     */
    public static LocationCache getInstance() {
        return instance;
    }
}
