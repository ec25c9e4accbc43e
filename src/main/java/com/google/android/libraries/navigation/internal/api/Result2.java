package com.google.android.libraries.navigation.internal.api;

/**
 * The minimum interface that an object returned from an api method should implement to minimally
 * indicate potential success or failure.
 */
public interface Result2 {
    /**
     * Every api result exposes a status describing success or failure.
     */
    Status2 getStatus();
}
