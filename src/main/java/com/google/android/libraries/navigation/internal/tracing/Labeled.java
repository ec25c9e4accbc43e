/*
 * Lets an object supply its own SpanName for Tracing span labels.
 */
package com.google.android.libraries.navigation.internal.tracing;

import com.google.android.libraries.navigation.internal.providers.SpanName;

public interface Labeled {
  SpanName getLabel();
}
