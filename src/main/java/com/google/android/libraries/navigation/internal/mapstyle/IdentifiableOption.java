/*
 * Marks Identifiable types as options without adding members; TypedConstant implements it.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

public interface IdentifiableOption extends Identifiable {
}
