/*
 * A Runnable subtype that adds no methods of its own.
 */
package com.google.android.libraries.navigation.internal.add;

public interface ec_2 extends Runnable {
}
