/*
 * Handles each (account, TrafficLevel) event by asking the FeatureGate whether it is restricted.
 * Only then does it write the event's value under ConfigKeys.LOG_EVENT for that account in
 * ClientSettings. Both dependencies are fetched from their providers on every event rather than
 * being held directly, and onEvent is synchronized on the listener, so concurrent events are
 * handled one at a time.
 */
package com.google.android.libraries.navigation.internal.cd;

import com.google.android.libraries.navigation.internal.acd.TrafficLevel;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.ce.EventListener;
import com.google.android.libraries.navigation.internal.ce.FeatureGate;
import com.google.android.libraries.navigation.internal.hf.GmmAccount;
import com.google.android.libraries.navigation.internal.je.ClientSettings;
import com.google.android.libraries.navigation.internal.je.ConfigKeys;

/**
 * Stores the event value for the account when the gate is restricted.
 */
public final class LoggingListener implements EventListener{
  private final a_2<ClientSettings> loggerProvider;
  private final a_2<FeatureGate> gateProvider;

  LoggingListener(
      a_2<ClientSettings> loggerProvider,
      a_2<FeatureGate> gateProvider){
    this.loggerProvider = loggerProvider;
    this.gateProvider = gateProvider;
  }

  @Override
  public final synchronized void onEvent(GmmAccount account, TrafficLevel event) {
    if (gateProvider.a().isRestricted()) {
      this.loggerProvider.a().set(ConfigKeys.LOG_EVENT, account, event.value);
    }
  }
}
