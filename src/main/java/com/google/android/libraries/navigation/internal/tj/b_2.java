/*
 * Verifier that accepts an integer exactly when b_3.a maps it to a travel mode, that is, 0 to 5.
 */
package com.google.android.libraries.navigation.internal.tj;

import com.google.android.libraries.navigation.internal.style.ay_2;

/** 出行模式验证器类 */
final class b_2 implements ay_2 {
	/** 验证器实例 */
	public static final ay_2 a = new b_2();

	private b_2() {
	}

	@Override
	public final boolean a(int i) {
		return a_2.b_2.b_3.a(i) != null;
	}
}
