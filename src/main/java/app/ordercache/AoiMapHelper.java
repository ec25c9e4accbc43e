/*
 * Turns an order into the request and style an AoiComponent loads. buildAoiInfo returns null
 * unless the order has an id, poiId is non-empty and the order type is 1, 2 or 4; the caller then
 * shows nothing. The request mixes order fields with token, phone, city and language from
 * DriverSession, and fixes the map type "gmap" and the coordinate type "wgs84".
 */
package app.ordercache;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.didi.common.map.model.LatLng;
import com.didi.map.aoi.AoiNetInfo;
import com.didi.map.aoi.AoiStyle;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import session.DriverSession;

public class AoiMapHelper {
    public static AoiStyle createAoiStyle(int orderType) {
        AoiStyle style = new AoiStyle();
        style.setFillColor(Color.parseColor(AoiMapHelper.fillColor(orderType)));
        style.setStrokeColor(Color.parseColor(AoiMapHelper.strokeColor(orderType)));
        style.setStrokeWidth(2.5f);
        style.setVisible(Boolean.valueOf(true));
        style.setClickable(Boolean.valueOf(false));
        return style;
    }

    public static AoiNetInfo buildAoiInfo(Context context, OrderInfo orderInfo, LatLng destPoint, String poiId) {
        if (orderInfo == null || orderInfo.getOrderId() == null) return null;
        if (TextUtils.isEmpty(poiId)) return null;
        int orderType = orderInfo.getOrderType();
        if (orderType != 1 && orderType != 2 && orderType != 4) return null;
        AoiNetInfo info = new AoiNetInfo();
        info.setToken(DriverSession.getInstance().getToken());
        info.setPhone(DriverSession.getInstance().getPhone());
        info.setPage(pageForType(orderType));
        info.setMapType("gmap");
        info.setOrderId(orderInfo.getOrderId());
        info.setBizType(String.valueOf(orderInfo.getBizType()));
        info.setPlatform(2);
        info.setPoiId(poiId);
        info.setLocation(destPoint);
        info.setExtraParams(null);
        info.setCityId(String.valueOf(DriverSession.getInstance().getCityId()));
        info.setLanguage(DriverSession.getInstance().getLanguage());
        info.setCoordinateType("wgs84");
        info.setPackageName(getAppPackage(context));
        return info;
    }

    private static String pageForType(int orderType) {
        if (orderType != 1) {
            if (orderType != 2) {
                // Any type other than 1, 2 or 4 yields an empty page, but buildAoiInfo rejects
                // such types before calling this.
                if (orderType != 4) return "";
                return "driver_trip_page";
            }
            return "driver_wait_page";
        }
        return "driver_pickup_page";
    }

    /**
     * Types 1 and 2 share one colour pair and every other type, including 4, gets the second. Each
     * fill is its stroke colour with alpha byte 33 in front, which Color.parseColor reads as
     * #AARRGGBB, so the area is translucent while its border is opaque.
     */
    private static String fillColor(int orderType) {
        if (orderType != 1 && orderType != 2) return "#33FF8040";
        return "#3300CCAA";
    }

    private static String strokeColor(int orderType) {
        if (orderType != 1 && orderType != 2) return "#FF8040";
        return "#00CCAA";
    }

    /**
     * A null context yields an empty package name rather than an exception.
     */
    private static String getAppPackage(Context context) {
        if (context != null) {
            return context.getApplicationContext().getPackageName();
        }
        return "";
    }
}
