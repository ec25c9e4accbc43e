/*
 * Declares a one-method predicate that reports whether some condition currently holds.
 */
package com.google.android.libraries.navigation.internal.condition;

public interface Condition {

  boolean isSatisfied();
}
