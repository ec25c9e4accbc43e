/*
 * Gson-mapped record of one node event: the node id, a key, a data map, a long "when" value and an
 * int index.
 */
package app.flow2;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class NodeRecord {
    @SerializedName("node_id")
    public String nodeId;
    @SerializedName("key")
    public String key;
    @SerializedName("data")
    public Map<String, Object> data;
    @SerializedName("when")
    public long when;
    @SerializedName("index")
    public int index;
}
