/*
 * Defines a message holding version, flags and mode ints, an Object value and a repeated list of
 * Models.Metrics items, served through dynamicMethod like its siblings. The builder's addAllItems
 * makes its instance writable, swaps the items list for a modifiable copy when needed, then
 * appends. Its message info objects also reference the Endpoints and Selection classes.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.settings2.Models;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoListImpl;
import com.google.android.libraries.navigation.internal.style.ProtoLists;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ItemList2 extends ProtoMessage<ItemList2,
        ItemList2.ItemListBuilder> implements MessageLiteOrBuilder {
  private ItemList2() {}

  public static final class ItemListBuilder
      extends GeneratedBuilder<ItemList2, ItemListBuilder>
      implements MessageLiteOrBuilder {
    ItemListBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public final ItemListBuilder addAllItems(
        Iterable<? extends Models.Metrics> values) {
      // Runs the copy step before any write whenever the held instance reports it is not mutable.
      if (!this.instance.isMutable()) {
        copyOnWrite();
      }
      // Read after the copy step, so the cast works on whichever instance that step leaves in
      // place.
      ItemList2 instance = (ItemList2) this.instance;
      instance.ensureItemsMutable();
      // With an empty iterable, ensureItemsMutable has still run, so items may already have been
      // replaced by a modifiable copy.
      ProtoLists.addAll(
          values, instance.items);
      return this;
    }

  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Generated-message operations, dispatched by index (offset by one).
    switch (method - 1) {
      case 3:
        return new ItemList2();
      case 4:
        return new ItemListBuilder();
      case 2:
        {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
            Endpoints.class,
            Selection.class,
            "",
            Models.Metrics.class,
          };
          String info =
              "";
          return ProtoMessage.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser2<ItemList2> parser = PARSER;
          if (parser == null) {
            synchronized (ItemList2.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser<ItemList2>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 0:
        return memoizedIsInitialized;
      case 1:
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
    }
    throw new UnsupportedOperationException();
  }
  public int version;

  public int flags;

  /**
   * Every instance starts with the same shared ProtoListImpl.EMPTY object, so additions go through
   * ensureItemsMutable first.
   */
  public ProtoList<Models.Metrics> items =
      (ProtoList<Models.Metrics>) (ProtoList) ProtoListImpl.EMPTY;
  public Object value;
  public int mode;

  public static final ItemList2 DEFAULT_INSTANCE = new ItemList2();

  static {
    ProtoMessage.registerDefaultInstance(ItemList2.class, DEFAULT_INSTANCE);
  }

  final void ensureItemsMutable() {
    ProtoList<Models.Metrics> tmp = items;
    // A list that already reports itself modifiable is kept, so repeated addAllItems calls reuse
    // one copy instead of copying each time.
    if (!tmp.isModifiable()) {
      items =
          ProtoMessage.mutableCopy(tmp);
    }
  }

  private byte memoizedIsInitialized = (byte) 2;

  private static volatile Parser2<ItemList2> PARSER;
}
