/*
 * Implements the home-address operations. The remote query and update each create a new
 * GeoInfoFetcher and report back asynchronously through the caller's callback. getPoi and savePoi
 * read and write the home POI as JSON in MapSugPrefs. A remote result ends in one of three
 * outcomes: a POI, null when no home is set, or onFailed for a null result, a nonzero errno or a
 * thrown error. A null callback is accepted on every path, and the outcome is then only logged.
 */
package app.address;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.sug.business.data.GetCommonAddressResult;
import com.didi.map.sug.business.data.HttpResultBase;
import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.SugDriverInfo;

import sug.search.GeoInfoFetcher;
import app.rpc.RpcResultCallback;
import app.search.PoiJson;
import app.search.SugLog;
import app.store.MapSugPrefs;

/**
 * desc  : 地址搜索 实现类
 */
public class CommonAddressImpl implements CommonAddressApi {

    @Override
    public void updateCommonAddress(
            final Context context,
            final SugDriverInfo driverInfo,
            final POI poi,
            final UpdateCallback callback) {
        final GeoInfoFetcher fetcher = new GeoInfoFetcher(context);
        // The literal 1 is passed to the fetcher unchanged. Success needs a non-null result with
        // errno 0; anything else goes to reportFailure with the result's text or a placeholder.
        fetcher.updateCommonAddress(context, driverInfo, 1, poi, new RpcResultCallback<HttpResultBase>() {
            @Override
            public void onResult(HttpResultBase result) {
                if (result == null || result.errno != 0) {
                    reportFailure(result != null ? result.toString() : "HttpResultBase == null");
                    return;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                reportFailure(e.getMessage());
            }

            // Both the bad-result branch and onError end here, so they log and notify the caller
            // in the same way. An empty reason is logged as "null".
            private void reportFailure(String reason) {
                SugLog.debug("updateCommonAddress failed: %s", TextUtils.isEmpty(reason) ? "null" : reason);
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    @Override
    public POI getPoi(MapSugPrefs prefs) {
        // A null prefs yields null without any parsing; otherwise the result of parsing the stored
        // home string is returned as is.
        return prefs != null ? PoiJson.parsePoi(prefs.getHomePoi()) : null;
    }

    @Override
    public void getCommonAddress(final Context context, final SugDriverInfo driverInfo, final QueryCallback callback) {
        final GeoInfoFetcher fetcher = new GeoInfoFetcher(context);
        fetcher.getCommonAddress(context, driverInfo, new RpcResultCallback<GetCommonAddressResult>() {
            @Override
            public void onResult(GetCommonAddressResult result) {
                if (result == null) {
                    reportFailure("getCommonAddressResult == null!");
                    return;
                }

                if (result.errno != 0) {
                    reportFailure("getCommonAddressResult.errno = " + result.errno);
                    return;
                }

                // A missing home item or a missing baseInfo counts as a successful query with no
                // home. It is reported as onSuccess3(null) rather than onFailed, so callers must
                // null-check the POI.
                GetCommonAddressResult.AddressItem homeItem = result.homePoi;
                if (homeItem == null || homeItem.baseInfo == null) {
                    SugLog.debug("getCommonAddressResult success, HOME is not set!");
                    if (callback != null) {
                        callback.onSuccess3(null);
                    }
                    return;
                }

                SugLog.debug("getCommonAddressResult success, displayName:%s", TextUtils.isEmpty(result.homePoi.baseInfo.displayName) ? "null" : result.homePoi.baseInfo.displayName);
                if (callback != null) {
                    // The delivered POI is built by result.buildHomePoi(), not taken from homeItem
                    // directly.
                    callback.onSuccess3(result.buildHomePoi());
                }
            }

            @Override
            public void onError(Throwable e) {
                reportFailure(e.getMessage());
            }

            private void reportFailure(String reason) {
                SugLog.debug("getCommonAddressResult failed: %s", TextUtils.isEmpty(reason) ? "null" : reason);
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    @Override
    public void savePoi(MapSugPrefs prefs, POI poi) {
        if (prefs != null) {
            // Overwrites the stored home with the JSON of poi. With a null prefs nothing is stored
            // and no error is raised.
            prefs.setHomePoi(PoiJson.poiToJson(poi));
        }
    }
}
