package com.didi.drouter.store;

import java.util.Map;

/**
 * A route table: load fills the map with one RouterMeta per route, keyed by scheme://host/path.
 * Exact routes go in with map.put; routes whose parts are regular expressions go in through put.
 */
public abstract class MetaLoader {

    public abstract void load(Map map);

    @SuppressWarnings("unchecked")
    protected void put(String uri, RouterMeta meta, Map map) {
        meta.setRegex(true);
        map.put(uri, meta);
    }
}
