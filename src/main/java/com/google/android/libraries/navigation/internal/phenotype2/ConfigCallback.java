/*
 * Empty marker interface; StickyAccountStore keeps its instances keyed by string.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

public interface ConfigCallback {
}
