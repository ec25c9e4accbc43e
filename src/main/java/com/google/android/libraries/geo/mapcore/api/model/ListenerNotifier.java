/*
 * Runnable that ResultDispatcher.dispatch hands to an executor; when the executor runs it, it
 * calls notifyListener on the dispatcher that created it.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.collect.eb_2;

public final class ListenerNotifier implements Runnable {
  @Override
  public final void run() {
    this.owner.notifyListener();
  }

  private ResultDispatcher owner;

  private eb_2 callback;

  public ListenerNotifier(ResultDispatcher owner, eb_2 callback) {
    this.owner = owner;
    this.callback = callback;
  }
}
