/*
 * Gson-mapped node of a flow. It has an id, a key and boolean flags (key, abnormal, parallel,
 * upload, random, repeat), an upload mode, parent ids, child nodes, functions and custom data.
 */
package app.flow2;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class NodeInfo {
    @SerializedName("node_id")
    public String nodeId;
    @SerializedName("node_key")
    public String nodeKey;
    @SerializedName("is_key")
    public boolean isKey;
    @SerializedName("is_abnormal")
    public boolean isAbnormal;
    @SerializedName("is_parallel")
    public boolean isParallel;
    @SerializedName("is_upload")
    public boolean isUpload;
    @SerializedName("allow_random")
    public boolean allowRandom;
    @SerializedName("allow_repeat")
    public boolean allowRepeat;
    @SerializedName("upload_mode")
    public int uploadMode;
    @SerializedName("parents")
    public String[] parents;
    public NodeInfo[] children;
    @SerializedName("function_list")
    public FunctionInfo[] functionList;
    @SerializedName("custom_data")
    public Map<String, Object> customData;
    /**
     * These two are not annotated. Because the class has the implicit no-arg constructor, Gson
     * keeps them true when the JSON lacks "defaultEnabled" or "defaultVisible".
     */
    public boolean defaultEnabled = true;
    public boolean defaultVisible = true;
}
