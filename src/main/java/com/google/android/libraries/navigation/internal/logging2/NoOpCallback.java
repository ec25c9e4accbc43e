/*
 * EventCallback whose dispatch ignores both arguments and returns at once; ServiceFactory hands
 * out the shared INSTANCE as its callback.
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.callbacks.EventCallback;
import com.google.android.libraries.navigation.internal.navstate.UnitEnum;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;

public final class NoOpCallback implements EventCallback {
	/**
	 * Built through the int constructor, which like the private one does no work.
	 */
	public static final NoOpCallback INSTANCE = new NoOpCallback(0);
	
	private NoOpCallback() {
	}
	
	@Override
	public final void dispatch(ChipAccessibilityInfo state, UnitEnum codes) {
	}

	public NoOpCallback(int i) {
	}
}
