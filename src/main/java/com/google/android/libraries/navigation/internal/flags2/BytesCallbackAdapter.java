package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.calls.ResultConsumer;
import com.google.android.libraries.navigation.internal.remote.GenericNaviController;

/**
 * Callback adapter that wraps received bytes in a ParsingCallback and passes it to the consumer.
 */
final class BytesCallbackAdapter extends GenericNaviController {
  private final ResultConsumer callback;

  BytesCallbackAdapter(ResultConsumer resultConsumer) {
    callback = resultConsumer;
  }

  @Override
  public final void onBytes(byte[] bytes) {
    // Each call wraps its bytes in a new ParsingCallback; parsing is deferred until the consumer
    // hands one a ParseCallback.
    callback.accept(new ParsingCallback(bytes));
  }
}
