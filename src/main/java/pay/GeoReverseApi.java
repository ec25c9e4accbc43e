/*
 * Starts a reverse-geocode lookup whose result arrives through the given non-null
 * ResponseCallback.
 */
package pay;

import com.didiglobal.service_api.model.NGeoReverseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for geocode reverse lookup.
 */
public interface GeoReverseApi {
    void reverseGeocode(@NotNull ResponseCallback<NGeoReverseResponse> callback);
}
