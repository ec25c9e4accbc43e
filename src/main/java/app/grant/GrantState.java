/*
 * Holds two permission flags, for recording and for memory, and converts them to and from a map
 * keyed "isGrantedRecord" and "isGrantedMemory". fromMap treats a missing or null key as false,
 * and toMap writes both keys back.
 */
package app.grant;

import java.util.HashMap;
import java.util.Map;

import app.util8.BaseModel;

public class GrantState extends BaseModel {
    private boolean grantedRecord;
    private boolean grantedMemory;

    public static GrantState fromMap(Map<String, Object> map){
        GrantState state = new GrantState();
        // The cast unboxes a Boolean; a value of another type throws ClassCastException.
        state.grantedRecord = map.containsKey("isGrantedRecord") && map.get("isGrantedRecord") != null ? (boolean) map.get("isGrantedRecord") : false;
        state.grantedMemory = map.containsKey("isGrantedMemory") && map.get("isGrantedMemory") != null ? (boolean) map.get("isGrantedMemory") : false;
        return state;
    }

    public Map<String, Object> toMap(){
        Map<String, Object> map = new HashMap<>();
        map.put("isGrantedRecord", grantedRecord);
        map.put("isGrantedMemory", grantedMemory);
        return map;
    }
}
