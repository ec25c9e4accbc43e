/*
 * Empty class used as an anchor key by ParamPair and passed to the helper's findView by
 * ViewBackgroundSpec.
 */
package com.google.android.libraries.navigation.internal.bindings;

public final class ViewAnimatorSpec {}
