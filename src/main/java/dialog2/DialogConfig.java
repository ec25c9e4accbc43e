/*
 * Dialog settings read once from a JSON object; absent keys give defaults instead of errors.
 */
package dialog2;

import org.json.JSONObject;

public class DialogConfig {

    public boolean reset;
    public String  url;
    public String  okButtonContent;
    public String  cancelButtonContent;
    public String  content;
    public String  jsCallback;

    public DialogConfig(JSONObject json) {
        // Only the integer 1 turns reset on; a missing key or any other number leaves it false.
        this.reset = json.optInt("reset", 0) == 1;
        this.url = json.optString("url");
        this.okButtonContent = json.optString("okButtonContent");
        this.cancelButtonContent = json.optString("cancelButtonContent");
        this.content = json.optString("content");
        this.jsCallback = json.optString("jsCallback");
    }

}
