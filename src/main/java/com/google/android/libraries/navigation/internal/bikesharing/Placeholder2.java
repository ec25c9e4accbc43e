/*
 * Stateless class with only a public no-argument constructor, created by NoOpFactory.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

public final class Placeholder2 {
    public Placeholder2() {
    }
}
