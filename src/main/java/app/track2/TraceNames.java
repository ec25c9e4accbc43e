/*
 * Gson model pairing a trace name with its span names.
 */
package app.track2;

import com.google.gson.annotations.SerializedName;

public class TraceNames {
    @SerializedName("span_name")
    public String[] spanName;

    @SerializedName("trace_name")
    public String traceName;
}
