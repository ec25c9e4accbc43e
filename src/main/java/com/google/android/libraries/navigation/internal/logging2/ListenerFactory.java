/*
 * Factory whose get() builds a new ListenerHolder on every call, so no holder is shared.
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.navlist.Factory;

public final class ListenerFactory implements Factory {
	@Override
	public final Object get() {
		return new ListenerHolder();
	}
}
