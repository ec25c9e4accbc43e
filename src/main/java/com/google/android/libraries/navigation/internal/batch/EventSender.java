package com.google.android.libraries.navigation.internal.batch;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.providers.FutureHandler;

/** Simple handler for an event. */
public abstract class EventSender {

  EventSender() {}

  /** Sends an event. */
  public abstract ListenableFuture<Void> send(@Nullable PickUpTipsHandler event);

  /** Sends an event and hands the resulting future to {@link FutureHandler}. */
  public final void sendBlocking(@Nullable PickUpTipsHandler event) {
    FutureHandler.handle(send(event));
  }
}
