package geo;

import java.io.IOException;

/**
 * The answer of a reverse geocoding request: the result, or the failure that stopped it.
 */
public interface ReverseGeoCallback<T> {
    void onSuccess(T result);

    void onFailure(IOException exception);
}
