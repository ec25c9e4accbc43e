/*
 * Callback that receives a TrafficLevel event for a GmmAccount; LoggingListener implements it to
 * store the event's value.
 */
package com.google.android.libraries.navigation.internal.ce;

import com.google.android.libraries.navigation.internal.acd.TrafficLevel;
import com.google.android.libraries.navigation.internal.hf.GmmAccount;

public interface EventListener {
    void onEvent(GmmAccount account, TrafficLevel event) ;
}
