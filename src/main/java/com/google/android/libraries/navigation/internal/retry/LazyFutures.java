/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.android.libraries.navigation.internal.retry;

public final class LazyFutures {
}
