/*
 * A viewport with no name, center or layer, whose toString throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.viewport;

public final class PlaceholderViewport extends SimpleViewport {
	@Override
	public final String toString() {
		throw new NoSuchMethodError();
	}

	protected PlaceholderViewport() {
		super(null, null, null);
	}
}
