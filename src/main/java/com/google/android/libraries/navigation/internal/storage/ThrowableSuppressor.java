/*
 * Attaches one throwable to another as suppressed by reflecting on Throwable.addSuppressed,
 * silently ignoring any failure.
 */
package com.google.android.libraries.navigation.internal.storage;

import java.lang.reflect.Method;

public final class ThrowableSuppressor {
	public static void addSuppressed(Throwable throwable1, Throwable throwable2) {
		try {
			Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
			addSuppressed.invoke(throwable1, throwable2);
		} catch (Exception e) {
		}
	}
}
