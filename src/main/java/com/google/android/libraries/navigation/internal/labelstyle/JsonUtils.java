/*
 * Stores a string as an event's value: set casts builder and value, copies the builder's instance
 * if it is not mutable, then writes the text and sets its presence bit.
 */
package com.google.android.libraries.navigation.internal.labelstyle;

import com.google.android.libraries.navigation.internal.events.EventProto;
import com.google.android.libraries.navigation.internal.functions.ValueSetter;

/** Sets a string value on an {@link EventProto.Event.Builder}. */
public final class JsonUtils implements ValueSetter {

  /**
   * Shared instance; the class keeps no state.
   */
  public static final JsonUtils INSTANCE = new JsonUtils(0);

  @Override
  public final void set(Object builder, Object value) {
    EventProto.Event.Builder eventBuilder = (EventProto.Event.Builder) builder;
    String text = (String) value;
    if (!eventBuilder.instance.isMutable()) {
      eventBuilder.copyOnWrite();
    }
    EventProto.Event event = (EventProto.Event) eventBuilder.instance;
    // A null value throws NullPointerException before the event is changed.
    text.getClass();
    event.bitField0 |= 2;
    event.value = text;
  }

  private JsonUtils() {}

  public JsonUtils(int unused) {}
}
