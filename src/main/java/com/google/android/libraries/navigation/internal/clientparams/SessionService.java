/*
 * Fixes RpcMethod's types to a CompositeRequest2 request and an EmptyMessage3 response, giving
 * ClockProvider and ReportSessionEventsService a named type.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.messages2.CompositeRequest2;
import com.google.android.libraries.navigation.internal.messages2.EmptyMessage3;
import com.google.android.libraries.navigation.internal.network.RpcMethod;

public interface SessionService
    extends RpcMethod<CompositeRequest2, EmptyMessage3> {}
