package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.api.Status2;
import com.google.android.libraries.navigation.internal.calls.ResultDispatcher;
import com.google.android.libraries.navigation.internal.yp.FlagProtos;
import com.google.android.libraries.navigation.internal.proto.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoParseException;
import com.google.android.libraries.navigation.internal.remote.HawaiiYawHandler;
import com.google.android.libraries.navigation.internal.tasks.ResponseHandler;

/**
 * ProtoResponseCallback parses the incoming byte array into an ExperimentConfig message on success,
 * and forwards the status and the message to the wrapped ResponseHandler. A parse failure is
 * reported to the handler as an error.
 */
final class ProtoResponseCallback extends HawaiiYawHandler {
  private final ResponseHandler handler;

  @Override
  public final void onMessage(Status2 status, byte[] data) {
    // A failed status is forwarded with a null result and the bytes are not parsed.
    if (!status.isSuccess()) {
      ResultDispatcher.dispatch(status, null, handler);
      return;
    }
    FlagProtos.ExperimentConfig config;
    try {
      // Parsing uses the shared extension registry, so registered extensions of ExperimentConfig
      // are kept.
      config = ProtoMessage.parseFrom(FlagProtos.ExperimentConfig.DEFAULT_INSTANCE, data, ExtensionRegistry.getInstance());
    } catch (ProtoParseException e) {
      // The handler receives the parse exception in place of a result, and dispatch is not called.
      handler.onError(e);
      return;
    }
    ResultDispatcher.dispatch(status, config, handler);
  }

  ProtoResponseCallback(ResponseHandler responseHandler) {
    super();
    handler = responseHandler;
  }
}
