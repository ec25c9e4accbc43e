/*
 * Declares getValue, an int that TypedConstant answers with its primary id.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

public interface Identifiable {

    int getValue();
}
