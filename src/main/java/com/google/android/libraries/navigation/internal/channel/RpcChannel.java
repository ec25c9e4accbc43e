package com.google.android.libraries.navigation.internal.channel;

import com.google.android.libraries.navigation.internal.network.RpcMethod;
import com.google.android.libraries.navigation.internal.telemetry2.EventInfo;
import com.google.android.libraries.navigation.internal.telemetry2.PlatformList;

/**
 * An RPC method that sends {@link EventInfo} requests and receives {@link PlatformList} responses.
 */
public interface RpcChannel extends RpcMethod<EventInfo, PlatformList> {

}
