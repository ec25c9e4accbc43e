/*
 * Gson-mapped weekly completion-rate display with content, icon, tag and the rate, all read as
 * strings.
 */
package driver.response;

import com.google.gson.annotations.SerializedName;

/**
 * 周完单率
 */
public class WeekCompletionInfo {
    @SerializedName("content")
    public String content;
    @SerializedName("icon")
    public String icon;
    @SerializedName("tag")
    public String tag;
    @SerializedName("week_completion_rate")
    public String weekCompletionRate;
}
