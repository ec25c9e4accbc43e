package app.monitor;

import com.google.gson.annotations.SerializedName;

/**
 * What every monitor task config of the collect experiment names: its id, its name and its type
 * ("ANR", "Launch", "Init"), which TaskManager routes on and the tasks report back.
 */
public class MonitorConfigBase {
    @SerializedName("task_id")
    public String taskId;
    @SerializedName("task_name")
    public String taskName;
    @SerializedName("task_type")
    public String taskType;
}
