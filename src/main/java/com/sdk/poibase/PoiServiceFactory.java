/*
 * Returns a ReverseGeoService for a context, after initialising SystemUtil and picking an
 * implementation by the EvvoFen flag.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

import config.EvvoFen;

/**
 * Nhà máy tạo dịch vụ POI
 * 
 */
public class PoiServiceFactory {

    /**
     * Tạo ReverseGeoService
     * @return ReverseGeoService
     */
    public static ReverseGeoService create(Context context) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }

        SystemUtil.init(context);

        // Both branches are passed the application context rather than the context given.
        if (EvvoFen.isPbEnabled()) { 
            return PoiBaseApiPbImpl.factory.create(context.getApplicationContext()); 
        } else {
            return ReverseGeoServiceImpl.getInstance(context.getApplicationContext()); 
        }
    }
}
