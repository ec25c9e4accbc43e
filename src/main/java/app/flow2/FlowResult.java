/*
 * Gson-mapped report of a finished flow. It names the flow, the function that ran, and the first
 * and last node by id and key, and carries a result code, three lists of NodeRecord entries and a
 * free-form data map.
 */
package app.flow2;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class FlowResult {
    @SerializedName("flow_id")
    public String flowId;
    @SerializedName("flow_display_name")
    public String flowDisplayName;
    @SerializedName("flow_version")
    public String flowVersion;
    @SerializedName("function_id")
    public String functionId;
    @SerializedName("function_name")
    public String functionName;
    @SerializedName("function_type")
    public String functionType;
    @SerializedName("first_node_id")
    public String firstNodeId;
    @SerializedName("first_node_key")
    public String firstNodeKey;
    @SerializedName("last_node_id")
    public String lastNodeId;
    @SerializedName("last_node_key")
    public String lastNodeKey;
    /**
     * A primitive field, so it stays 0 when the JSON has no "result_code" key.
     */
    @SerializedName("result_code")
    public int resultCode;

    /**
     * Three separate lists of NodeRecord entries, read from the "key_node", "active_record" and
     * "abnormal_record" keys.
     */
    @SerializedName("key_node")
    public List<NodeRecord> keyNodeRecord;
    @SerializedName("active_record")
    public List<NodeRecord> activeRecord;
    @SerializedName("abnormal_record")
    public List<NodeRecord> abnormalRecord;

    @SerializedName("data")
    public Map<String, Object> data;
}
