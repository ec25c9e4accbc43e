/*
 * Declares the two address lookups callers rely on, keyword search and geocoding a picked POI,
 * with results delivered asynchronously to the listener.
 */
package sug.search;

import android.content.Context;

import com.didi.map.sug.business.data.GeocodeResult;
import com.didi.map.sug.business.data.QueryAddress;
import com.didi.map.sug.business.data.SugDriverInfo;

import app.rpc.RpcResultCallback;

public interface SearchAddressService {

    void search(Context context, SugDriverInfo use_track, String keyword, RpcResultCallback<QueryAddress> listener);

    void geocode(Context context, SugDriverInfo use_track, String poi_id, String displayName, String address, RpcResultCallback<GeocodeResult> listener);

}
