/*
 * Fluent builder interface: each setter returns the builder for chaining, and build produces a
 * MapEventSink.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.turnfilter.FilterConfig;

public interface MapConfigBuilder {
  MapEventSink build();

  MapConfigBuilder setStyle(FilterConfig style);

  MapConfigBuilder setLimit(Integer limit);

  MapConfigBuilder setLabel(String label);

  MapConfigBuilder setEnabled(boolean enabled);
}
