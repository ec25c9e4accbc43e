/*
 * Gson-mapped function entry with an id, name, type and a string-to-string custom data map, as
 * listed in a node's "function_list".
 */
package app.flow2;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class FunctionInfo {
    @SerializedName("function_id")
    public String functionId;
    @SerializedName("function_name")
    public String functionName;
    @SerializedName("function_type")
    public String functionType;
    @SerializedName("custom_data")
    public Map<String, String> customData;
}
