/*
 * Describes a marker icon: each setter takes one attribute (rotation, color, bitmap, PinConfig,
 * name, URL or title) and returns an ObjectWrapper, and getIconWrapper returns a wrapper without
 * changing anything. Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.maps.model.PinConfig;

public interface MarkerIconDelegate {
    /**
     * Returns the icon as an ObjectWrapper, the same type that each setter below returns.
     */
    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper getIconWrapper()
            throws RemoteException;

    /**
     * The setters return a wrapper instead of void, so a caller can use the returned wrapper
     * directly without calling getIconWrapper again.
     */
    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper setRotation(
            float rotation)
            throws RemoteException;

    /**
     * The color is an int value.
     */
    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper setIconColor(
            int color)
            throws RemoteException;

    /**
     * Takes an Android Bitmap as the icon image.
     */
    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper setIconBitmap(
            Bitmap bitmap)
            throws RemoteException;

    /**
     * Takes a PinConfig from the maps model package.
     */
    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper setPinConfig(
            PinConfig pinConfig)
            throws RemoteException;

    /**
     * The name, URL and title setters each take one String.
     */
    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper setIconName(
            String name)
            throws RemoteException;

    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper setIconUrl(
            String iconUrl)
            throws RemoteException;

    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper setIconTitle(
            String iconTitle)
            throws RemoteException;
}
