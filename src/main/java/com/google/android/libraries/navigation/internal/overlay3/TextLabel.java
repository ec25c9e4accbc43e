/*
 * Text label read as three values: the text string, an int color and a font name.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

public interface TextLabel {
    String getText() throws RemoteException;

    int getColor() throws RemoteException;

    String getFontName() throws RemoteException;
}
