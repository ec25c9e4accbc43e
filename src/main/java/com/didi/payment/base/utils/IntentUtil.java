/*
 * Copies every extra of an Intent into a new HashMap keyed by extra name. The map is created
 * lazily on the first key, so a null intent, missing extras or an empty bundle all give null
 * rather than an empty map.
 */
package com.didi.payment.base.utils;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IntentUtil {
    public static Map<String, Object> getIntent(Intent intent) {
            Map<String, Object> result = null;
            if (intent != null && intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                Iterator<String> iterator = bundle.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (result == null) {
                        result = new HashMap<>();
                    }
                    result.put(key, bundle.get(key));
                }
            }
            return result;
    }
}
