/*
 * Gson-mapped settings for an ANR collection task. They add a record-type filter, key-event
 * exclusions and the target event name to the base monitor config.
 */
package app.anr;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.monitor.MonitorConfigBase;

public class AnrConfig extends MonitorConfigBase {
    // anr收集时，只回捞type在collectType中的数据（为空则不过滤）
    @SerializedName("collect_type")
    public List<Integer> collectType;
    // 关键事件判断需要排除的事件
    @SerializedName("key_filter")
    public String[] keyFilter;
    // 要监控的anr的name
    @SerializedName("target_name")
    public String targetName;
}
