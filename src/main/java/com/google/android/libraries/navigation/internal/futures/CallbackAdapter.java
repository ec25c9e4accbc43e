/*
 * Bridges a FutureCallback to a ResultCallback: a successful result goes straight to the wrapped
 * callback, while a failure is rethrown as an IllegalStateException.
 */
package com.google.android.libraries.navigation.internal.futures;

import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.routing6.ResultCallback;

/** Forwards a successful future result to a {@link ResultCallback}. */
final class CallbackAdapter implements FutureCallback {

   private final ResultCallback callback;

   @Override
   public final void onFailure(Throwable tr) {
      // Only the message is kept; tr is not attached as the cause.
      throw new IllegalStateException(tr.getMessage());
   }

   @Override
   public final void onSuccess(Object result) {
      callback.onResult(result);
   }

   CallbackAdapter(ResultCallback callback){
      this.callback = callback;
   }
}
