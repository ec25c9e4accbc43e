/*
 * Declares a single accessor that returns a name, and is marked deprecated.
 */
package com.google.android.libraries.navigation.internal.batch;

@Deprecated
public interface Labeled {

  String getName();
}
