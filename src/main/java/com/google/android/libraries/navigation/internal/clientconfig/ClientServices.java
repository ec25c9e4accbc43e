/*
 * Takes a context, a clock, a background executor and DataProvider handles for RequestProvider,
 * DeviceInfoProvider and MetricsRecorder. Its constructor is package-private, and
 * ClientServicesFactory creates it here.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aig.DataProvider;
import com.google.android.libraries.navigation.internal.clientparams.RequestProvider;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.ob.Clock;

import java.util.concurrent.Executor;

public class ClientServices {
  ClientServices(
          Context context,
          Clock clock,
          DataProvider<RequestProvider> requestProvider,
          DataProvider<DeviceInfoProvider> deviceInfoProvider,
          DataProvider<MetricsRecorder> metrics,
          Executor backgroundExecutor) {}
}
