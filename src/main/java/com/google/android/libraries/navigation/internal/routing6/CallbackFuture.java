/*
 * Future whose result can also be delivered to a registered ResultCallback.
 */
package com.google.android.libraries.navigation.internal.routing6;

import java.util.concurrent.Future;

/** A future. */
public interface CallbackFuture<T> extends Future<T> {
   void addCallback(ResultCallback<T> cb);
}
