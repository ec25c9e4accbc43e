/*
 * Picks a map vendor by asking each registered vendor API in loader order and returning the first
 * non-null answer that is not Google, with Google as the fallback.
 */
package app.map4;

import android.content.Context;

import com.didi.common.map.MapVendor;

import app.services.ServiceLocator;
import maprouterapi.VendorApi;

/**
 * 地图提供商解析器
 */
public class MapVendorResolver {

    /**
     * 解析地图提供商
     * @param context Context
     * @return MapVendor
     */
    public static MapVendor resolveVendor(Context context) {
        ServiceLocator<VendorApi> loader = ServiceLocator.of(VendorApi.class);
        if (loader != null) {
            for (VendorApi provider : loader) {
                MapVendor mapVendor = provider.getVendor(context);
                // Matches by string form, so any vendor that prints the same as Google is skipped.
                if (mapVendor != null && !mapVendor.toString().equals(MapVendor.GOOGLE.toString())) {
                    return mapVendor;
                }
            }
        }
        return MapVendor.GOOGLE;
    }
}
