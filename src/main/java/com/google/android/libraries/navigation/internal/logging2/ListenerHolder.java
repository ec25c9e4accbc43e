/*
 * Listener whose onEvent takes a RequestBuilder2 and, while holding its monitor, does nothing.
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.request.RequestBuilder2;

public final class ListenerHolder {
	public final synchronized void onEvent(RequestBuilder2 event) {
	}
}
