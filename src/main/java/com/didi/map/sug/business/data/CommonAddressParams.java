package com.didi.map.sug.business.data;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

import app.search.AppInfo2;
import session.DriverSession;
import sug.search.AcckeyProvider;

/**
 * The parameters that the common-address (home) requests share: the product and its key, the app,
 * the map's coordinates, the language and the signed-in driver.
 */
public class CommonAddressParams {
    public static HashMap<String, Object> build(Context context, SugDriverInfo driverInfo) {
        HashMap<String, Object> params = new HashMap<>();
        AcckeyInfo acckey = AcckeyProvider.getAcckey(driverInfo.productId);
        params.put("product_id", acckey.productId);
        params.put("acc_key", acckey.accKey);
        params.put("app_version", AppInfo2.getVersionName(context));
        params.put("platform", String.valueOf(2));
        params.put("app_id", context.getApplicationInfo().processName);
        params.put("map_type", "gmap");
        params.put("coordinate_type", "wgs84");
        params.put("requester_type", "2");
        params.put("imei", AppInfo2.getDeviceId(context));
        String lang = DriverSession.getInstance().getLanguage();
        params.put("lang", TextUtils.isEmpty(lang) ? Locale.getDefault().toString() : lang);
        params.put("phone", driverInfo.phone);
        params.put("token", driverInfo.token);
        return params;
    }
}
