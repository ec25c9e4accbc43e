/*
 * Parcelable request that registers or unregisters a location callback with the service: a request
 * code, an optional binder of a callback being replaced, the callback binder, an optional
 * PendingIntent and a tag. Writing goes through GoogleLocationManagerService.writeToParcel and
 * reading through an instance of that same class held as CREATOR.
 */
package com.google.android.libraries.navigation.internal.location4;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.location5.LocationCallback;
import com.google.android.libraries.navigation.internal.parcel.AbstractParcelable;

public final class ListenerRegistrationRequest extends AbstractParcelable {

  public final int requestCode;
  @Nullable
  public final IBinder requestBinder;
  @Nullable
  public final IBinder callbackBinder;
  @Nullable
  public final PendingIntent pendingIntent;
  @Nullable
  public final String tag;

  ListenerRegistrationRequest(final int requestCode, @Nullable final IBinder requestBinder,
                              @Nullable final IBinder callbackBinder, @Nullable final PendingIntent pendingIntent, @Nullable final String tag) {
    this.requestCode = requestCode;
    this.requestBinder = requestBinder;
    this.callbackBinder = callbackBinder;
    this.pendingIntent = pendingIntent;
    this.tag = tag;
  }

  public static ListenerRegistrationRequest createForCallback(final LocationCallback locationCallback) {
    // Unregistering passes no previous binder; the tag is the callback binder's identity hash in
    // decimal, so a hash of 12345 gives ILocationCallback@12345.
    return create(null, locationCallback, "ILocationCallback@" + System.identityHashCode(locationCallback.asBinder()));
  }
  
  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    GoogleLocationManagerService.writeToParcel(this, parcel, n);
  }
  
  public static final Parcelable.Creator<ListenerRegistrationRequest> CREATOR;
  
  public static ListenerRegistrationRequest create(@Nullable final IInterface binder, final LocationCallback locationCallback, final String s) {
    // Every request built here carries code 2 and no PendingIntent; a null previous callback
    // becomes a null request binder.
    return new ListenerRegistrationRequest(2, binder != null ? binder.asBinder() : null, locationCallback.asBinder(), null, s);
  }

  static {
    CREATOR = new GoogleLocationManagerService();
  }
}
