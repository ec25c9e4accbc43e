/*
 * The RPC method type for calls that take a StatusRequest and return a TimestampBatch; UserInfoApi
 * implements it.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.messages6.StatusRequest;
import com.google.android.libraries.navigation.internal.messages6.TimestampBatch;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;

public interface StatusBatchMethod extends RpcMethod<StatusRequest, TimestampBatch> {
}
