/*
 * Holds the current listener wrapper of one registration, lets it be swapped, and lets the
 * registration be deactivated.
 */
package com.google.android.libraries.navigation.internal.location4;

import com.google.android.libraries.navigation.internal.common.ListenerWrapper;

public interface ListenerHolder<ListenerT> {
    ListenerWrapper<ListenerT> getListenerRegistration();
    
    void setListenerRegistration(final ListenerWrapper<ListenerT> p0);
    
    void deactivate();
}
