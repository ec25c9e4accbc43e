package com.google.android.libraries.navigation.internal.routes;

/**
 * Accepts a {@link RequestConfig} visitor.
 */
public interface SegmentVisitor {

  <K, T extends RequestConfig<K>> K accept(T visitor, int index);
}
