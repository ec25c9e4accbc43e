/*
 * Binds the RPC method type to UsageRequest requests and ad_2 responses.
 */
package com.google.android.libraries.navigation.internal.usage2;

import com.google.android.libraries.navigation.internal.style.ad_2;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;

public interface UsageRpc extends RpcMethod<UsageRequest, ad_2> {
}
