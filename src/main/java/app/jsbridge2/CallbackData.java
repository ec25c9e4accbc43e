/*
 * Holds a callback id and its argument values for a bridge reply. The arguments become a JSON
 * array for sending and an id-plus-data string for logging.
 */
package app.jsbridge2;

import org.json.JSONArray;

public class CallbackData {
    private String callbackId;

    private Object[] args;

    /**
     * A null args array yields an empty JSON array; elements are put in order, so positions match
     * the callback arguments.
     */
    public JSONArray toJsonArray() {
        JSONArray json = new JSONArray();

        if (args != null) {
            for (Object obj : args) {
                json.put(obj);
            }
        }
        return json;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CallbackId:");
        sb.append(callbackId);
        sb.append("; Data:");
        sb.append(toJsonArray().toString());
        return sb.toString();
    }
}
