package ordermodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The reject message of an assigned order: the steps of the refusal penalty, the step the driver
 * is at, and a notice shown above them.
 */
public class RejectMessage implements Serializable {

    @SerializedName("items")
    public List<Item> items;

    @SerializedName("selected_index")
    public int selectedIndex;

    @SerializedName("notice_type")
    public int noticeType;

    @SerializedName("notice_text")
    public String noticeText;

    /**
     * True when there are steps and the selected one is among them.
     */
    public boolean isValid() {
        return items != null && selectedIndex >= 0 && selectedIndex < items.size();
    }

    public static class Item implements Serializable {
        @SerializedName("code")
        public int code;

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;
    }
}
