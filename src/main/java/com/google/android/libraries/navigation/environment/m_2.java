/*
 * Wraps a provider of T so that each a() returns as_2.c applied to that provider. Instances come
 * only from the static a, since the constructor is private.
 */
package com.google.android.libraries.navigation.environment;

final class m_2<T> implements com.google.android.libraries.navigation.internal.ajg.a_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<T> a;

    private m_2(com.google.android.libraries.navigation.internal.ajg.a_2<T> provider) {
        this.a = com.google.android.libraries.navigation.internal.aih.k_2.a(provider);
    }

    @Override
    public final Object a() {
        // Nothing is cached; as_2.c runs on every call.
        return com.google.android.libraries.navigation.internal.aak.as_2.c(this.a);
    }

    static <T> com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<T>>> a(com.google.android.libraries.navigation.internal.ajg.a_2<T> provider) {
        return new m_2<>(provider);
    }
}
