/*
 * Service connection for telemetry that binds through ag_2 and keeps the bx_2 options it was
 * given. Binding uses the action from c, and the interface descriptor from b has to match the
 * string checked in a(IBinder) and the one c_2 sends. The options become the connection Bundle
 * through o.
 */
package com.google.android.libraries.navigation.internal.mv;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.mq.bl_2;
import com.google.android.libraries.navigation.internal.model.ag_2;
import com.google.android.libraries.navigation.internal.model.bx_2;
import com.google.android.libraries.navigation.internal.model.r_2;

/**
 * Telemetry service client.
 */
public final class f extends ag_2 {

  private final bx_2 g;

  public f(Context context, Looper looper, r_2 clientSettings, bx_2 telemetryOptions, com.google.android.libraries.navigation.internal.mq.ag_2 connectionCallbacks, bl_2 connectionFailedListener) {
    // The constant 270 and the client settings are handed to ag_2 unchanged.
    super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
    this.g = telemetryOptions;
  }

  @Override
  @Nullable
  protected final IInterface a(IBinder iBinder) {
    if (iBinder == null) return null;
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    // An in-process binder whose local interface is an a_2 is used directly. Any other binder is
    // wrapped in a c_2 proxy, and a null binder yields null.
    return (queryLocalInterface instanceof a_2) ? (a_2) queryLocalInterface : new c_2(iBinder);
  }

  @Override
  public final int a() {
    return 203400000;
  }


  @Override
  @NonNull
  protected final String b() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  @NonNull
  protected final String c() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final com.google.android.libraries.navigation.internal.mo.c_2[] h_() {
    return com.google.android.libraries.navigation.internal.mn.a_2.b;
  }

  @Override
  protected final Bundle o() {
    // The connection Bundle comes from the stored options each time this method is called.
    return g.a();
  }

  @Override
  protected final boolean v() {
    return true;
  }
}
