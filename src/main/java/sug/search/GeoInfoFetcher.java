/*
 * Builds request parameters for the address-suggestion server and sends them through SugRpcApi:
 * keyword search, geocoding a chosen POI, reverse geocoding a map point, and reading or updating
 * common addresses. geocode, search and reverseGeocode fill their own map, add the product id and
 * access key from AcckeyProvider, and add the last known device location when one exists. The two
 * common-address calls start from CommonAddressParams.build instead. Every call creates a service
 * proxy against the static baseUrl and passes the caller's listener straight through, so results
 * arrive asynchronously.
 */
package sug.search;

import android.content.Context;
import android.text.TextUtils;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.util.DLog;
import com.didi.map.sug.business.data.AcckeyInfo;
import com.didi.map.sug.business.data.CommonAddressParams;
import com.didi.map.sug.business.data.GeoInfo;
import com.didi.map.sug.business.data.GeocodeResult;
import com.didi.map.sug.business.data.GetCommonAddressResult;
import com.didi.map.sug.business.data.HttpResultBase;
import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.QueryAddress;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.HashMap;
import java.util.Locale;

import session.DriverSession;

import app.rpc.RpcBaseModel;
import app.rpc.RpcResultCallback;

import app.search.AppInfo2;
import app.search.LocationHelper;
import app.search.PoiJson;
import app.search.ProductConfig;

public class GeoInfoFetcher extends RpcBaseModel implements SearchAddressService {
    /**
     * Static, so all instances share it; every constructor call overwrites it with the session's
     * server url, and the most recently constructed instance decides the host for all of them.
     */
    public static String baseUrl = "https://poimap.example";

    public GeoInfoFetcher(Context context) {
        super(context);
        baseUrl = DriverSession.getInstance().getSugServerUrl();
        DLog.d("SearchAddressModel", "url is: " + baseUrl);
    }

    @Override
    public void geocode(Context context, SugDriverInfo use_track, String poi_id, String displayName, String address, RpcResultCallback<GeocodeResult> listener) {
        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("poi_id", poi_id);
        requestParam.put("displayname", displayName);
        requestParam.put("address", address);

        // use_track is dereferenced here, so a null one throws; product_id is the value
        // AcckeyProvider returns, which stays at AcckeyInfo's default when the toggle is off.
        AcckeyInfo acckey = AcckeyProvider.getAcckey(use_track.productId);
        requestParam.put("product_id", acckey.productId);
        requestParam.put("acc_key", acckey.accKey);
        requestParam.put("app_version", AppInfo2.getVersionName(context));
        requestParam.put("platform", String.valueOf(2));
        requestParam.put("app_id", context.getApplicationInfo().processName);
        requestParam.put("map_type", "gmap");
        requestParam.put("coordinate_type", "wgs84");
        requestParam.put("requester_type", "2");
        requestParam.put("imei", AppInfo2.getDeviceId(context));
        String lang = DriverSession.getInstance().getLanguage();
        // Falls back to the device locale string, such as "en_US", when the session has no
        // language set.
        requestParam.put("lang", TextUtils.isEmpty(lang) ? Locale.getDefault().toString() : lang);

        // Without a location fix, the request carries no coordinates at all; with one, the same
        // fix fills both the user and select coordinates, since geocode has no separately picked
        // point.
        DIDILocation curLocation = LocationHelper.getLastLocation(context);
        if (null != curLocation) {
            requestParam.put("user_loc_lat", curLocation.getLatitude());
            requestParam.put("user_loc_lng", curLocation.getLongitude());
            requestParam.put("select_lat", curLocation.getLatitude());
            requestParam.put("select_lng", curLocation.getLongitude());
        }

        // A new proxy is made for each request, so a baseUrl change made by a later constructor
        // applies from the next call on.
        SugRpcApi service = createService(SugRpcApi.class, baseUrl);
        service.geocode(requestParam, listener);
    }

    @Override
    public void search(Context context, SugDriverInfo use_track, String keyword, RpcResultCallback<QueryAddress> listener) {
        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("query", keyword);
        // Fixed flags, sent unchanged whatever the query is.
        requestParam.put("place_type", 900);
        requestParam.put("order_type", 900);
        requestParam.put("assist", 0);
        requestParam.put("channel", ProductConfig.getProductId());

        AcckeyInfo acckey = AcckeyProvider.getAcckey(use_track.productId);
        requestParam.put("product_id", acckey.productId);
        requestParam.put("acc_key", acckey.accKey);

        requestParam.put("app_version", AppInfo2.getVersionName(context));
        requestParam.put("platform", String.valueOf(2));
        requestParam.put("app_id", context.getApplicationInfo().processName);
        requestParam.put("map_type", "gmap");
        requestParam.put("coordinate_type", "wgs84");
        requestParam.put("requester_type", "2");
        requestParam.put("imei", AppInfo2.getDeviceId(context));
        String lang = DriverSession.getInstance().getLanguage();
        requestParam.put("lang", TextUtils.isEmpty(lang) ? Locale.getDefault().toString() : lang);
        // Of the three methods that build their map here, only search sends the driver's phone and
        // token.
        requestParam.put("phone", use_track.phone);
        requestParam.put("token", use_track.token);

        DIDILocation curLocation = LocationHelper.getLastLocation(context);
        if (null != curLocation) {
            requestParam.put("user_loc_lat", curLocation.getLatitude());
            requestParam.put("user_loc_lng", curLocation.getLongitude());
            requestParam.put("select_lat", curLocation.getLatitude());
            requestParam.put("select_lng", curLocation.getLongitude());
        }

        SugRpcApi service = createService(SugRpcApi.class, baseUrl);
        service.textSearch(requestParam, listener);
    }

    public void getCommonAddress(Context context, SugDriverInfo use_track, RpcResultCallback<GetCommonAddressResult> listener) {
        // Parameters come entirely from CommonAddressParams.build; no access key or location is
        // added here.
        HashMap<String, Object> requestParam = CommonAddressParams.build(context, use_track);

        SugRpcApi service = createService(SugRpcApi.class, baseUrl);
        service.getHomeAndCompany(requestParam, listener);
    }

    public void reverseGeocode(Context context, SugDriverInfo use_track, LatLng selectLatLng, RpcResultCallback<GeoInfo> listener) {
        // A null point makes the call a silent no-op: the listener is never invoked, so a caller
        // waiting on it gets neither success nor failure.
        if (null == selectLatLng) {
            return;
        }
        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("networky_type", PoiJson.getNetworkType2(context));
        requestParam.put("channel", ProductConfig.getProductId());
        AcckeyInfo acckey = AcckeyProvider.getAcckey(use_track.productId);
        requestParam.put("product_id", acckey.productId);
        requestParam.put("acc_key", acckey.accKey);

        requestParam.put("app_version", AppInfo2.getVersionName(context));
        requestParam.put("platform", String.valueOf(2));
        requestParam.put("app_id", context.getApplicationInfo().processName);
        requestParam.put("map_type", "gmap");
        requestParam.put("coordinate_type", "wgs84");
        requestParam.put("requester_type", "2");
        requestParam.put("imei", AppInfo2.getDeviceId(context));
        // Unlike geocode and search, this ignores the session language and uses the device locale.
        requestParam.put("lang", Locale.getDefault().toString());
        // The chosen point fills select_lat and select_lng; the device fix, when present, adds
        // only the user coordinates.
        requestParam.put("select_lat", selectLatLng.latitude);
        requestParam.put("select_lng", selectLatLng.longitude);

        DIDILocation curLocation = LocationHelper.getLastLocation(context);
        if (null != curLocation) {
            requestParam.put("user_loc_lat", curLocation.getLatitude());
            requestParam.put("user_loc_lng", curLocation.getLongitude());
        }

        SugRpcApi service = createService(SugRpcApi.class, baseUrl);
        service.reverseGeo(requestParam, listener);
    }

    public void updateCommonAddress(Context context, SugDriverInfo use_track, int commonType, POI poi, RpcResultCallback<HttpResultBase> listener) {
        // Starts from the same base map as getCommonAddress and adds the POI's fields, so poi must
        // not be null; commonType is sent unchecked as common_type.
        HashMap<String, Object> requestParam = CommonAddressParams.build(context, use_track);
        requestParam.put("common_type", commonType);
        requestParam.put("displayname", poi.displayName);
        requestParam.put("address", poi.address);
        requestParam.put("lng", poi.longitude);
        requestParam.put("lat", poi.latitude);
        requestParam.put("city_id", poi.cityId);
        requestParam.put("poi_id", poi.poiId);
        requestParam.put("country_id", poi.countryId);
        requestParam.put("country_code", poi.countryCode);

        SugRpcApi service = createService(SugRpcApi.class, baseUrl);
        service.updateHomeAndCompany(requestParam, listener);
    }

}
