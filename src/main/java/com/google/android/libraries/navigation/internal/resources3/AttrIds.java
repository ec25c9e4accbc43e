/*
 * Attribute resource ID constants as static final ints; most are compile-time constants inlined
 * into callers.
 */
package com.google.android.libraries.navigation.internal.resources3;

/** Defines the attribute ID constants */
public final class AttrIds {

/**
 * Assigned in the static initializer, so callers read this field at runtime instead of inlining
 * it.
 */
public static final int attr7f0401f3;
public static final int attr7f04072b = 2130970411;
public static final int attr7f04072c = 2130970412;
public static final int attr7f040731 = 2130970417;
public static final int attr7f040732 = 2130970418;
public static final int attr7f04073c = 2130970428;
public static final int attr7f04073e = 2130970430;
public static final int attr7f040751 = 2130970449;
public static final int attr7f040752 = 2130970450;

static {
  attr7f0401f3 = 2130969075;
}
}
