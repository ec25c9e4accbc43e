/*
 * Names an RPC method type whose request is a StringFieldsMessage and whose response is a
 * BytesFieldMessage; it adds no members.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.messages2.BytesFieldMessage;
import com.google.android.libraries.navigation.internal.messages2.StringFieldsMessage;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;

public interface GsRpcSpec extends RpcMethod<StringFieldsMessage, BytesFieldMessage> {

}
