/*
 * Declares no members, so implementing it requires no methods.
 */
package com.google.android.libraries.navigation.internal.id;

public interface a_2 {
}
