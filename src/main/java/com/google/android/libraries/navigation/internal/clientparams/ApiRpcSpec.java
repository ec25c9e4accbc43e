/*
 * Names an RPC method type that takes a Tile2 request and yields a LayerList response, adding no
 * members of its own.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.api.ApiProto.LayerList;
import com.google.android.libraries.navigation.internal.api.ApiProto.Tile2;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;

public interface ApiRpcSpec extends RpcMethod<Tile2, LayerList> {

}
