/*
 * Integer key-type codes, 1 to 4 for CPF, email, phone and random, with -100 used as the null
 * value.
 */
package com.didi.payment.kycservice.utils;

public final class KeyTypeKt {

    public static final int KEY_TYPE_NULL = -100;

    public static final int KEY_TYPE_CPF = 1;

    public static final int KEY_TYPE_EMAIL = 2;

    public static final int KEY_TYPE_PHONE = 3;

    public static final int KEY_TYPE_RANDOM = 4;
}
