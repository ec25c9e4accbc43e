package com.didiglobal.driver.core.support.agreelegal;

import com.garvidor.didi.tnet.NBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The legal notice the server asks the driver to confirm: whether to show it, and what it says.
 */
public class PrivacyPolicyDialogInfo extends NBaseResponse {

    @SerializedName("data")
    public Data data;

    /** Shown only when the server sent a notice and marked it for display. */
    public boolean isDisplay() {
        return data != null && data.display;
    }

    public static class Data {
        @SerializedName("is_display")
        public boolean display;
        @SerializedName("law_id")
        public String lawId;
        @SerializedName("law_version")
        public String lawVersion;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("link_text")
        public String linkText;
        @SerializedName("link_url")
        public String linkUrl;
        @SerializedName("pop_button")
        public String popButton;
    }
}
