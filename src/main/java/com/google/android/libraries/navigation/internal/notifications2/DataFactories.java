/*
 * Exposes one shared DataFactory instance as a public constant.
 */
package com.google.android.libraries.navigation.internal.notifications2;

public final class DataFactories {

  public static final DataFactory FACTORY = new DataFactory();
}
