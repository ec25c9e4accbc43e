package com.google.android.libraries.geo.navcore.decoration.impl;

import com.google.android.libraries.navigation.internal.decorations.PassPointConverter;
import com.google.android.libraries.navigation.internal.decorations.SearchRouteCallback;
import com.google.android.libraries.navigation.internal.listeners.ListenerRegistry;

import java.util.Objects;

/**
 * Converts {@link PassPointConverter} and {@link SearchRouteCallback} events to a {@link
 * DecorationEvent} for the supplied {@link DecorationDataSource}.
 */
public final class DecorationEventSender implements ListenerRegistry {

  private final DecorationDataSource listener;

  public DecorationEventSender(DecorationDataSource listener) {
    this.listener = listener;
  }

  /** Sends the given search event up to the decoration data source. */
  @Override
  public void addListener(SearchRouteCallback event) {
    DecorationEvent.Builder builder = DecorationEvent.DEFAULT_INSTANCE.createBuilder();
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    DecorationEvent message = builder.instance;
    Objects.requireNonNull(event);
    message.event = event;
    message.eventCase = 1;
    listener.onDecorationEvent(builder.build());
  }

  /** Sends the given relevance event up to the decoration data source. */
  @Override
  public void addListener(PassPointConverter event) {
    DecorationEvent.Builder builder = DecorationEvent.DEFAULT_INSTANCE.createBuilder();
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    DecorationEvent message = builder.instance;
    Objects.requireNonNull(event);
    message.event = event;
    message.eventCase = 2;
    listener.onDecorationEvent(builder.build());
  }
}
