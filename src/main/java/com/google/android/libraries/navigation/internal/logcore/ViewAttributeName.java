/*
 * Declares an empty final class usable wherever an AttributeName is expected.
 */
package com.google.android.libraries.navigation.internal.logcore;

import com.google.android.libraries.navigation.internal.bindings.AttributeName;

public final class ViewAttributeName implements AttributeName {}
