/*
 * Declares the one-method hook that receives each RequestBuilder2 event.
 */
package com.google.android.libraries.navigation.internal.observers;

import com.google.android.libraries.navigation.internal.request.RequestBuilder2;

public interface EventObserver {
    void handleEvent(RequestBuilder2 requestBuilder2);
}
