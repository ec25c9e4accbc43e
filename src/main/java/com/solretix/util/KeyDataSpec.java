/*
 * Carries raw key bytes as an algorithm parameter spec, in a public mutable field.
 */
package com.solretix.util;

import java.security.spec.AlgorithmParameterSpec;

public final class KeyDataSpec implements AlgorithmParameterSpec {
    public byte[] keyBytes;
}
