package com.didichuxing.driver.sdk;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test helper: SoLoader on this host, which has no native libraries and gives the application no
 * native library folder (the real init fails on it). Every test has it (robolectric.properties):
 * the start's SoLoader set-up finds nothing to set up.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
    }
}
