/*
 * Supplies map tiles by x, y and zoom and exposes an IBinder through getBinder, the only method
 * here that does not declare RemoteException.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface TileProviderDelegate {

    /** Returns tile based on supplied coordinates. */
    Tile getTile(int x, int y, int zoom) throws RemoteException;

    /**
     * Not declared to throw RemoteException; AbstractTileProviderDelegate fixes this method to
     * return null.
     */
    IBinder getBinder();
}
