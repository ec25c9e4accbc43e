/*
 * Checked exception that adds no fields or constructors of its own.
 */
package com.google.android.libraries.navigation.internal.availability;

public class StampException extends Exception {
}
