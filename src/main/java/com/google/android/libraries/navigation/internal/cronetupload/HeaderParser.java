/*
 * Parses header values into a map from each lowercased directive to its parameters.
 */
package com.google.android.libraries.navigation.internal.cronetupload;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HeaderParser {
    public static Map<String, Map<String, String>> parseHeaders(List<String> headers) {
        Map<String, Map<String, String>> result = new HashMap<>();
        for (String header : headers) {
            // Commas separate entries and semicolons separate parts; for example Alt; v="1"; v=2,
            // B gives alt mapped to v=1 and b mapped to an empty map.
            for (String entry : header.trim().split("\\s*,\\s*", -1)) {
                Map<String, String> params = new HashMap<>();
                String key = "";
                for (String part : entry.split("\\s*;\\s*", -1)) {
                    if (part.contains("=")) {
                        String[] split = part.split("\\s*=\\s*", 2);
                        // The first occurrence of a parameter wins.
                        if (!params.containsKey(split[0].toLowerCase(Locale.ROOT))) {
                            params.put(split[0].toLowerCase(Locale.ROOT), split[1].replaceAll("^\"|\"$", ""));
                        }
                    } else if (key.isEmpty()) {
                        key = part.toLowerCase(Locale.ROOT);
                    }
                }
                if (!key.isEmpty()) {
                    if (result.containsKey(key)) {
                        // Existing parameters are copied last, so values from earlier headers
                        // override those from later ones.
                        Map<String, String> merged = new HashMap<>();
                        merged.putAll(params);
                        merged.putAll(result.get(key));
                        result.put(key, merged);
                    } else {
                        result.put(key, params);
                    }
                }
            }
        }
        return result;
    }
}
