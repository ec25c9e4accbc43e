/*
 * Turns injected settings into a CacheOptions built through HttpCacheBuilder. It picks a context
 * and wires in the builder provider. It turns on QUIC and HTTP/2 and sets a per-package cache
 * directory and size. An optional settings message can add a threshold. A map of JSON objects is
 * merged into a single experimental-options JSON string.
 */
package com.google.android.libraries.navigation.internal.cronet;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.messages2.SettingsMessage;
import com.google.android.libraries.navigation.internal.cronet2.CacheOptions;
import com.google.android.libraries.navigation.internal.cronet2.HttpCacheBuilder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the options for the Cronet engine.
 */
public class CronetEngineBuilder {
    private static final Logger2 logger =
            Logger2.create("com/google/android/libraries/navigation/internal/oy/b");

    static CacheOptions createEngine(
            Context context,
            Optional<Context> optionalContext,
            FallbackCronetBuilderProvider fallbackCronetBuilderProvider,
            Optional<SettingsMessage> optionalSettingsMessage,
            Map<String, JSONObject> experimentalOptionEntryMap) {

        // The optional context wins when present, and the plain context is used otherwise. The
        // directory name appends the package name's hash code, so a hash of -42 gives
        // cronet-cache--42. The size is 1024 * 1024, that is 1,048,576.
        HttpCacheBuilder cacheBuilder = CacheOptions.newBuilder()
                        .setContext(optionalContext.or(context))
                        .setEngineBuilderProvider(fallbackCronetBuilderProvider)
                .enableQuic(true)
                .enableHttp2(true)
                .setCacheDirectoryName("cronet-cache-" + context.getPackageName().hashCode())
                .setCacheSize(1024 * 1024);

        SettingsMessage settingsMessage = optionalSettingsMessage.orNull();
        // Bit 0x400 of flags gates the threshold. With no settings message, or with that bit
        // clear, setThreshold is never called.
        if (settingsMessage != null && (settingsMessage.flags & 0x400) != 0) {
            cacheBuilder.setThreshold(settingsMessage.threshold);
        }

        final JSONObject could_not_parse_experimental_Options = new JSONObject();

        // Each map key becomes a top-level field of one JSON object, holding that entry's
        // JSONObject value. An entry whose put throws JSONException is skipped without logging.
        for (Map.Entry<String, JSONObject> entry : experimentalOptionEntryMap.entrySet()) {
            String feature_name = entry.getKey();

            try {
                could_not_parse_experimental_Options.put(
                        feature_name, entry.getValue());
            } catch (JSONException e) {
            }
        }

        // An empty map, or one whose entries were all skipped, leaves experimental options unset
        // rather than passing "{}".
        if (could_not_parse_experimental_Options.length() > 0) {
            cacheBuilder.setExperimentalOptions(could_not_parse_experimental_Options.toString());
        }

        return cacheBuilder.build();
    }
}
