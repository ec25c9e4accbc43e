package com.didi.drouter.store;

import android.net.Uri;

import com.didi.drouter.loader.host.RouterLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the route table, loaded once from RouterLoader. A uri is looked up by its lower-cased
 * scheme://host/path (query and fragment left out) among the exact routes first; failing that, the
 * pattern route with the highest priority that takes it wins, the table's order breaking ties.
 */
public final class RouterStore {

    private static final Map<String, RouterMeta> EXACT = new HashMap<>();
    private static final List<RouterMeta> REGEX = new ArrayList<>();
    private static boolean loaded;

    private RouterStore() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        Map<String, RouterMeta> table = new LinkedHashMap<>();
        new RouterLoader().load(table);
        for (Map.Entry<String, RouterMeta> entry : table.entrySet()) {
            if (entry.getValue().isRegex()) {
                REGEX.add(entry.getValue());
            } else {
                EXACT.put(entry.getKey().toLowerCase(), entry.getValue());
            }
        }
        loaded = true;
    }

    public static synchronized RouterMeta find(Uri uri) {
        load();
        if (uri == null) {
            return null;
        }
        String scheme = part(uri.getScheme());
        String host = part(uri.getHost());
        String path = part(uri.getPath());
        RouterMeta meta = EXACT.get(scheme + "://" + host + path);
        if (meta != null) {
            return meta;
        }
        RouterMeta best = null;
        for (RouterMeta candidate : REGEX) {
            if (candidate.matches(scheme, host, path)
                    && (best == null || candidate.getPriority() > best.getPriority())) {
                best = candidate;
            }
        }
        return best;
    }

    /** Every route that answers the uri (exact and pattern routes). */
    public static synchronized List<RouterMeta> findAll(Uri uri) {
        load();
        List<RouterMeta> all = new ArrayList<>();
        if (uri == null) {
            return all;
        }
        String scheme = part(uri.getScheme());
        String host = part(uri.getHost());
        String path = part(uri.getPath());
        RouterMeta exact = EXACT.get(scheme + "://" + host + path);
        if (exact != null) {
            all.add(exact);
        }
        for (RouterMeta candidate : REGEX) {
            if (candidate.matches(scheme, host, path)) {
                all.add(candidate);
            }
        }
        return all;
    }

    private static String part(String value) {
        return value == null ? "" : value.toLowerCase();
    }
}
