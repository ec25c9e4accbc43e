package recorddata;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether trip audio may be recorded: the microphone permission and free storage, as the Dart
 * side reads them ("isGrantedRecord", "isGrantedMemory").
 */
public class PermissionState {

    public Boolean isGrantedRecord;
    public Boolean isGrantedMemory;

    public static PermissionState fromMap(Map<String, ?> map) {
        PermissionState state = new PermissionState();
        state.isGrantedRecord = (Boolean) map.get("isGrantedRecord");
        state.isGrantedMemory = (Boolean) map.get("isGrantedMemory");
        return state;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("isGrantedRecord", isGrantedRecord);
        map.put("isGrantedMemory", isGrantedMemory);
        return map;
    }
}
