/*
 * Single-method interface that hands out an EventParamsFactory from createBinder.
 */
package com.google.android.libraries.navigation.internal.headerbinding;

public interface ViewBinderProvider {
    EventParamsFactory createBinder();
}
