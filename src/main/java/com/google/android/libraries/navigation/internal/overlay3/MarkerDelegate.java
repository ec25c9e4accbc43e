/*
 * Declares the operations on one map marker: position, title and snippet, icon, anchor, z-order,
 * alpha, rotation, flat and draggable flags, visibility and its info window. Icons and info
 * windows are exchanged as ObjectWrapper values, and their getters return the same wrapper type.
 * Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate {
    void remove() throws RemoteException;

    /**
     * The id is an int here, unlike the String ids of circles, polygons and polylines.
     */
    int getId() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    /**
     * getName has no matching setter in this interface.
     */
    String getName() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    float getZIndex() throws RemoteException;

    /**
     * Title and snippet are plain Strings with paired setters and getters.
     */
    void setTitle(String title) throws RemoteException;

    String getTitle() throws RemoteException;

    void setSnippet(String snippet) throws RemoteException;

    String getSnippet() throws RemoteException;

    /**
     * setIconWrapper and setIcon both take an ObjectWrapper; getIconWrapper near the end of the
     * interface reads the icon back.
     */
    void setIconWrapper(com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper wrapper) throws RemoteException;

    void setIcon(com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper iconWrapper) throws RemoteException;

    /**
     * Sets the icon anchor as u and v; setInfoWindowAnchor sets the info window's anchor
     * separately in the same two-float form.
     */
    void setAnchor(float u, float v) throws RemoteException;

    void setDraggable(boolean draggable) throws RemoteException;

    boolean isDraggable() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    /**
     * The info window's shown state is queried here and changed through showInfoWindow and
     * hideInfoWindow.
     */
    boolean isInfoWindowShown() throws RemoteException;

    void showInfoWindow() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    /**
     * Compares this marker with another delegate through its own call, separate from
     * Object.equals.
     */
    boolean isSameAs(MarkerDelegate other) throws RemoteException;

    /**
     * Attaches an info window as an ObjectWrapper, which getInfoWindowWrapper returns.
     */
    void setInfoWindow(com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper infoWindowWrapper) throws RemoteException;

    void setInfoWindowAnchor(float u, float v) throws RemoteException;

    /**
     * Alpha and rotation are floats, each with its own getter.
     */
    void setAlpha(float alpha) throws RemoteException;

    float getAlpha() throws RemoteException;

    void setRotation(float rotation) throws RemoteException;

    float getRotation() throws RemoteException;

    void setFlat(boolean flat) throws RemoteException;

    boolean isFlat() throws RemoteException;

    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper getIconWrapper() throws RemoteException;

    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper getInfoWindowWrapper() throws RemoteException;
}
