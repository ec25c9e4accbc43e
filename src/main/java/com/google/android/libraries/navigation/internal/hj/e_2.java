/*
 * Deferred call that may throw InvocationTargetException; b_2 uses it to wrap a query.
 */
package com.google.android.libraries.navigation.internal.hj;

import java.lang.reflect.InvocationTargetException;

interface e_2<T> {

  T a() throws InvocationTargetException;
}
