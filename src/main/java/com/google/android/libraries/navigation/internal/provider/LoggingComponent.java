/*
 * Component that holds only a static logger created with a fixed tag, with no instance state or
 * behaviour of its own.
 */
package com.google.android.libraries.navigation.internal.provider;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.component.Component;

/** A component that holds a logger. */
public final class LoggingComponent implements Component {

  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/jr/c");
}
