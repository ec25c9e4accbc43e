/*
 * Empty final class with no members, state or behavior.
 */
package com.google.android.libraries.navigation.internal.hk;

public final class h {

}
