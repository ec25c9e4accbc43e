/*
 * Accepts an int only when PlaceInfo.Kind.forNumber knows it, so 0 through 7 pass and every other
 * number fails.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class KindVerifier implements EnumVerifier {
	public static final EnumVerifier INSTANCE = new KindVerifier();

	private KindVerifier() {
	}

	@Override
	public final boolean isValid(final int forNumber) {
		return PlaceInfo.Kind.forNumber(forNumber) != null;
	}
}
