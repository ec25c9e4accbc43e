/*
 * ChangeListener that forwards add and remove notifications to a delegate, replacing the reported
 * element with a fixed source object.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.mapapi.ChangeListener;

final class ListenerForwarder implements ChangeListener {
    private final LoginInfo source;
    private final ChangeListener delegate;

    ListenerForwarder(LoginInfo source, ChangeListener delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override // com.google.android.libraries.navigation.internal.mapapi.ChangeListener
    public final void onRemoved(Object element) {
        // The element argument is discarded, and the delegate always receives source, in both this
        // method and onAdded, so it cannot tell which element changed.
        this.delegate.onRemoved(this.source);
    }

    @Override // com.google.android.libraries.navigation.internal.mapapi.ChangeListener
    public final void onAdded(Object element) {
        this.delegate.onAdded(this.source);
    }
}
