package config;

import org.json.JSONObject;

/**
 * What a page asks of the back button (its "resetBack" call): to confirm leaving under the given
 * title while the page's url holds the keyword, or to hand the back press to the page's function.
 */
public class LeaveConfirmConfig {
    public final boolean enabled;
    public final String urlKeyword;
    public final String title;
    public final String callbackName;

    public LeaveConfirmConfig(JSONObject json) {
        enabled = json.optBoolean("enabled");
        urlKeyword = json.optString("urlKeyword");
        title = json.optString("title");
        callbackName = json.optString("callbackName");
    }
}
