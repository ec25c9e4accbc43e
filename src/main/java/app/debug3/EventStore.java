/*
 * Keeps key/value/timestamp entries in insertion order; getEntries hands out the live backing
 * list, so callers see later additions.
 */
package app.debug3;

import common.pair.LabeledValue;

import java.util.ArrayList;
import java.util.List;

public class EventStore {

    private List<LabeledValue> entries = new ArrayList<>();

    public void add(String key, Object value, Object ts) {
        LabeledValue labeledValue = new LabeledValue(key, value, ts);
        entries.add(labeledValue);
    }

    public List<LabeledValue> getEntries() {
        return entries;
    }
}
