package com.google.android.libraries.navigation.internal.telemetry22;

import com.google.android.libraries.navigation.internal.providers.SpanName;

/** A class which can provide metadata which will be added to traces. */
public interface MetadataSource {
  /** Returns the span name to add to traces. */
  SpanName getMetadata();
}
