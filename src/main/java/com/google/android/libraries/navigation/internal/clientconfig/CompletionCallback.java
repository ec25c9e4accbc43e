/*
 * Callback that passes its stored listener to its ResultOwner's complete method when the call
 * succeeds.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.ih.ListenerSource;
import com.google.android.libraries.navigation.internal.jo.Callback;

/** Hands the listener back to its owner once the call succeeds. */
public final class CompletionCallback implements Callback {

  private ResultOwner owner;
  private ListenerSource.Listener listener;

  public CompletionCallback(ResultOwner owner, ListenerSource.Listener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public final void onSuccess(Object result) {
    // The cast accepts null but throws ClassCastException for any result that is not a Void,
    // before owner.complete runs.
    Void unused = (Void) result;
    owner.complete(listener);
  }
}
