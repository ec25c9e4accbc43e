/*
 * Gson-mapped resource entry that holds a key, a version and a URL, all as strings.
 */
package app.flow2;

import com.google.gson.annotations.SerializedName;

public class ResourceInfo2 {
    @SerializedName("key")
    public String key;
    @SerializedName("version")
    public String version;
    @SerializedName("url")
    public String url;
}
