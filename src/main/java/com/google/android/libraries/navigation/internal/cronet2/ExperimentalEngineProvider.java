/*
 * Supplies the Cronet engine builder that CacheOptions exposes through getEngineProvider.
 */
package com.google.android.libraries.navigation.internal.cronet2;

import org.chromium.net.ExperimentalCronetEngine;

public interface ExperimentalEngineProvider {
   ExperimentalCronetEngine.Builder getBuilder();
}
