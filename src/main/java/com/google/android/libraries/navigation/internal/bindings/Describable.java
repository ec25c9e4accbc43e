package com.google.android.libraries.navigation.internal.bindings;

import com.google.android.libraries.navigation.internal.providers.SpanName;

/** Represents an object that can describe itself. */
public interface Describable {
  /**
   * TraceSections uses the toString of this descriptor as the trace section name.
   */
  SpanName getDescriptor();
}
