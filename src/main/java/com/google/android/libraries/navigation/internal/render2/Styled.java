package com.google.android.libraries.navigation.internal.render2;

/**
 * An element that carries style information.
 */
public interface Styled {

  int getPriority();

  boolean isVisible();

  SourceProvider<?> getSourceProvider();
}
