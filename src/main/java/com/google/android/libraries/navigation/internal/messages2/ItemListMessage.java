/*
 * Defines a message type whose only field is the public list items. dynamicMethod answers the
 * runtime's numbered requests. It keeps no initialization byte, so the query case always returns 1
 * and the store case ignores its argument. The other cases return message info, new instances,
 * builders, DEFAULT_INSTANCE, or a parser that is built once and cached.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ItemListMessage extends ProtoMessage<ItemListMessage, ItemListMessage.Builder>
    implements MessageLiteOrBuilder {

  @Override
  protected final Object dynamicMethod(int method, Object argument) {
    // The runtime numbers its operations from 1.
    switch (method - 1) {
      case 0:
        // No state is checked or kept here, so the answer is a constant.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {""});
      case 3:
        return new ItemListMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser2<ItemListMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ItemListMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public ProtoList items;

  private ItemListMessage() {
    // Starts from the shared EmptyProtoList.EMPTY, so a new message never holds a null list; every
    // fresh instance, DEFAULT_INSTANCE included, holds that same reference.
    items = EmptyProtoList.EMPTY;
  }

  public static final class Builder
      extends ProtoMessage.GeneratedBuilder<ItemListMessage, ItemListMessage.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();

  private static volatile Parser2<ItemListMessage> PARSER;

  static {
    // Runs after DEFAULT_INSTANCE is assigned, so a non-null default instance is registered.
    registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
  }
}
