/*
 * Empty public final class; it declares no fields or methods of its own.
 */
package com.google.android.libraries.navigation.internal.nj;

public final class t_2 {}
