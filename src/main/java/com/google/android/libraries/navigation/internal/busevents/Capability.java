/*
 * Empty interface with no methods, so any class can implement it as a tag.
 */
package com.google.android.libraries.navigation.internal.busevents;

public interface Capability {}
