package com.google.android.libraries.navigation.internal.listeners;

import java.util.concurrent.Executor;

/** An interface for registering listeners. */
public interface ListenerDispatcher {
   /**
    * Registers a listener to this object.
    *
    * @param listener the listener to be registered.
    */
   void register(BaseListener listener);

   /**
    * Registers a listener to this object.
    *
    * @param listener the listener to be registered.
    * @param executor the executor for scheduling listener callbacks
    */
   void register(BaseListener listener, Executor executor);
}
