/*
 * Starts route requests from a Stop, a numeric id or a LocationUpdate2; each answers with a future
 * of Boolean, and only the Stop form gives a ListenableFuture.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.routing4.Stop;

import java.util.concurrent.Future;

public interface GuidanceOperations {
   ListenableFuture<Boolean> requestRoute(Stop stop);

   Future<Boolean> requestRouteById(long id);

   Future<Boolean> requestRouteByRequest(LocationUpdate2 update);
}
