/*
 * Holds report data in a string-keyed map and turns it into JSON. merge copies every entry of
 * another report into this one and overwrites keys that are already present. toString returns the
 * same text as serialize, including any subclass override.
 */
package feedback.report;

import common.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class ReportBase {
    final Map<String, Object> fields = new HashMap<>();

    public Map<String, Object> copyFields() {
        Map<String, Object> map = new HashMap<>();
        map.putAll(fields);
        return map;
    }

    public void merge(ReportBase report) {
        this.fields.putAll(report.copyFields());
    }

    public Object getField(String field) {
        return this.fields.get(field);
    }

    public String getRid() {
        return (String) getField("rid");
    }

    public void putField(String key, Object value) {
        this.fields.put(key, value);
    }

    String serialize() {
        return JsonUtil.toJson(this.fields);
    }

    @Override
    public String toString() {
        return this.serialize();
    }
}
