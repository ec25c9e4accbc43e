/*
 * Factory whose a() returns a new j_2, with its own map, on every call.
 */
package com.google.android.libraries.navigation.internal.tk;

/** 创建 j_2 实例的工厂类 */
public final class i_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
	@Override
	public final Object a() {
		return new j_2();
	}
}
