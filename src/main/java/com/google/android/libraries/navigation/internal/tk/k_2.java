package com.google.android.libraries.navigation.internal.tk;

/** 持有 i_2 工厂实例的类 */
public final class k_2 {
	public static final i_2 a = new i_2();
}
