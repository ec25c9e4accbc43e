package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.style.cj_2;

/**
 * Provides the source of a renderable.
 */
public interface SourceProvider<S extends cj_2> {
  S getSource();
}
