/*
 * Model built from a loosely typed map via fromMap, holding a key, a numeric downgrade level and
 * an app version code string.
 */
package upgrade.downgrade;

import app.util8.BaseModel;

import java.util.Map;

public class DowngradeInfo extends BaseModel {
    private String key;
    private long downGradeLevel;
    private String downGradeAppVersionCode;

    public static DowngradeInfo fromMap(Map<String, Object> data) {
        DowngradeInfo m = new DowngradeInfo();
        // Missing and null entries both become "" here and 0 for the level, while a non-String
        // value throws ClassCastException.
        m.key = data.containsKey("key") && data.get("key") != null ? (String) data.get("key") : "";
        // Any Number is accepted: an Integer 3 and a Double 3.9 both give 3.
        m.downGradeLevel = data.containsKey("downGradeLevel") && data.get("downGradeLevel") != null
                ? ((Number) data.get("downGradeLevel")).longValue() : 0;
        m.downGradeAppVersionCode = data.containsKey("downGradeAppVersionCode") && data.get("downGradeAppVersionCode") != null
                ? (String) data.get("downGradeAppVersionCode") : "";
        return m;
    }

    public String getDownGradeAppVersionCode() {
        return downGradeAppVersionCode;
    }

    public long getDownGradeLevel() {
        return downGradeLevel;
    }

    public String getKey() {
        return key;
    }
}
