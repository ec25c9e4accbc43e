package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.network.RequestStatus;

/**
 * Interface implemented by anyone listening to the results of a tile request.
 */
public interface TileResultListener {

    /** Method to be fired after a tile result has been received. */
    void onResult(TileResult tileResult);

    /** Method to be fired if a tile request fails. */
    void onError(RequestStatus requestStatus);
}
