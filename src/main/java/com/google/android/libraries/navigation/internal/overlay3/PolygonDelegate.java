/*
 * Declares operations on a polygon: removal, a String id, stroke width and color, z-order,
 * visibility, clickability, comparison with another delegate and clearing its holes. Every method
 * declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

public interface PolygonDelegate {
    void remove() throws RemoteException;

    String getId() throws RemoteException;

    void setStrokeWidth(float strokeWidth) throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    /**
     * The stroke color can be read, but no setter for it is declared in this interface.
     */
    int getStrokeColor() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    boolean isClickable() throws RemoteException;

    /**
     * Compares this polygon with another delegate through its own call, separate from
     * Object.equals.
     */
    boolean isSameAs(PolygonDelegate other) throws RemoteException;

    /**
     * Removes the polygon's holes; no call to add holes is declared here.
     */
    void clearHoles() throws RemoteException;
}
