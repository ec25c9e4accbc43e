/*
 * Declares one method that gives an object's name as a string.
 */
package com.google.android.libraries.navigation.internal.t;

public interface Labeled {
    String getName();
}
