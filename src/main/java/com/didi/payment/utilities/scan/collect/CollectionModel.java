/*
 * Record of one scan event, set once in the constructor and exposed only through toMap, which
 * flattens it into a string-keyed map.
 */
package com.didi.payment.utilities.scan.collect;

import java.util.HashMap;
import java.util.Map;

public class CollectionModel {
    private String data;
    private String id;
    private int seq;
    private boolean action;
    private boolean valid;

    public CollectionModel(String data, String id, int seq, boolean action, boolean valid) {
        this.data = data;
        this.id = id;
        this.seq = seq;
        this.action = action;
        this.valid = valid;
    }

    /**
     * 转换为Map，布尔值以"1"/"0"表示
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("scan_id", id);
        map.put("scan_seq", seq);
        map.put("scan_action", action ? "1" : "0");
        // Both booleans map the same way, with true giving "1" and false giving "0", while seq is
        // boxed as an Integer and a null id or data is stored as null.
        map.put("scan_valid", !valid ? "0" : "1");
        map.put("data", data);
        return map;
    }

}
