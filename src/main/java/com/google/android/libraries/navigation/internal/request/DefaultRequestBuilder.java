package com.google.android.libraries.navigation.internal.request;

/** Converter used to turn items into mode list entries. */
final class DefaultRequestBuilder extends LayerTypeConverter {
}
