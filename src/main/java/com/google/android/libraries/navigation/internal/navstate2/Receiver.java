/*
 * The callback type that ComponentProvider.getCallback returns and DefaultTripFactory passes into
 * each binding.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.messaging.Message;

public interface Receiver {
   void accept(Message loggingMessage);
}
