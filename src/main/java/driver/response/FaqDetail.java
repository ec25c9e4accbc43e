/*
 * Gson-mapped FAQ block: a title plus a list of question and answer items, each of which can carry
 * two link objects of the shared content-and-url shape.
 */
package driver.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 常见问题
 */
public class FaqDetail {
    /**
     * The JSON key is list; a missing key leaves this null rather than an empty list.
     */
    @SerializedName("list")
    public List<FaqItem> listItem;

    @SerializedName("title")
    public String title;

    public static class FaqItem {
        @SerializedName("answer")
        public String answer;

        @SerializedName("cancel_rule")
        public FaqLinkInfo cancelRule;

        @SerializedName("help_center")
        public FaqLinkInfo helpCenter;

        @SerializedName("question")
        public String question;


        public static class FaqLinkInfo {
            @SerializedName("content")
            public String content;

            @SerializedName("url")
            public String url;
        }
    }
}
