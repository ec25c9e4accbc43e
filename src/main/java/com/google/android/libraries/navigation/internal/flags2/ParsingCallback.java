/*
 * Holds raw bytes and, when onResult receives a ParseCallback, parses them as a ParsedMessage and
 * reports either the message or an error to that callback.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.calls.ResultCallback;
import com.google.android.libraries.navigation.internal.messages.ParseCallback;
import com.google.android.libraries.navigation.internal.messages.ParsedMessage;
import com.google.android.libraries.navigation.internal.proto.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoParseException;

final class ParsingCallback implements ResultCallback {
  private final byte[] data;

  ParsingCallback(byte[] bytes) {
    data = bytes;
  }

  /**
   * Exactly one of onError or onResult is called on each use. A parse failure returns before
   * onResult is reached.
   */
  private final void parseAndDeliver(ParseCallback parseCallback) {
    ParsedMessage parsedMessage;
    try {
      // The empty lite registry means that any extensions in the bytes are not resolved during
      // parsing.
      parsedMessage = ProtoMessage.parseFrom(ParsedMessage.DEFAULT_INSTANCE, data, ExtensionRegistry.EMPTY_REGISTRY_LITE);
    } catch (ProtoParseException e) {
      parseCallback.onError();
      return;
    }
    parseCallback.onResult(parsedMessage);
  }

  @Override
  public final void onComplete() {
  }

  @Override
  public final void onResult(Object obj) {
    parseAndDeliver((ParseCallback) obj);
  }
}
