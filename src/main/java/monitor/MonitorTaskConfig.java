/*
 * Holds collect-task settings, mapped by Gson from snake_case keys.
 */
package monitor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 采集-搜集型任务
 */
public class MonitorTaskConfig extends app.monitor.MonitorConfigBase {
    /**
     * 采集错频搜集事件类型
     */
    @SerializedName("collect_type")
    public List<Integer> collectType;

    /**
     * CollectTask looks for the start event by this type and start_name. The end pair is used by
     * CollectTaskFactory to trigger the task.
     */
    @SerializedName("start_type")
    public int startType;

    @SerializedName("start_name")
    public String startName;

    @SerializedName("end_type")
    public int endType;

    @SerializedName("end_name")
    public String endName;

    /**
     * CollectTask multiplies a threshold by 1000 before comparing it with the raw timestamp gap,
     * using the foreground value for foreground importance and the background value otherwise.
     */
    @SerializedName("foreground_threshold")
    public int foregroundThreshold;

    @SerializedName("background_threshold")
    public int backgroundThreshold;
}
