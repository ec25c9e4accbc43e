/*
 * Gson-mapped description of a flow. It holds the flow's id, display name, version and string
 * custom data, plus two NodeInfo arrays for the regular nodes and the break nodes.
 */
package app.flow2;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class FlowData {
    @SerializedName("flow_id")
    public String flowId;
    @SerializedName("flow_display_name")
    public String flowDisplayName;
    @SerializedName("flow_version")
    public String flowVersion;
    @SerializedName("custom_data")
    public Map<String, String> customData;
    @SerializedName("node_list")
    public NodeInfo[] nodeList;
    @SerializedName("break_node_list")
    public NodeInfo[] breakNodeList;
}
