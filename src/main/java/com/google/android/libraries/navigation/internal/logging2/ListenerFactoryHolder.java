/*
 * Holds one shared ListenerFactory, created when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.logging2;

public final class ListenerFactoryHolder {
	public static final ListenerFactory INSTANCE = new ListenerFactory();
}
