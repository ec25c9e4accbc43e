/*
 * Accepts an int exactly when PolicyProtos.Policy.Type.forNumber returns non-null for it, through
 * one shared stateless instance.
 */
package com.google.android.libraries.navigation.internal.prefetch;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class NetworkPolicyVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new NetworkPolicyVerifier();

    private NetworkPolicyVerifier() {}

    @Override
    public final boolean a(int number) {
        return PolicyProtos.Policy.Type.forNumber(number) != null;
    }
}
