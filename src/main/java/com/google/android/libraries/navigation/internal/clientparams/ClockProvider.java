/*
 * Specifies an RPC request with a CompositeRequest2 body and an EmptyMessage3 reply, and adds
 * access to a SessionService that performs such calls.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.messages2.CompositeRequest2;
import com.google.android.libraries.navigation.internal.messages2.EmptyMessage3;
import com.google.android.libraries.navigation.internal.network.RpcRequestSpec;

public interface ClockProvider
    extends RpcRequestSpec<CompositeRequest2, EmptyMessage3> {
    public SessionService getSessionService();
}
