package cancel;

import java.util.ArrayList;

/**
 * One row of the trip-end cancel list (CancelDetailBuilder makes them from the cancel result):
 * its type picks the row's holder ("title", "item_rate_desc", "item_cancel_desc",
 * "item_list_title"), the other fields are what that row shows.
 */
public class CancelItem {
    public final String type;
    public String title;
    /** The row's icon url (the FAQ row's: the order it belongs to). */
    public String label;
    public String desc;
    /** The completion rate, without its percent sign. */
    public String rate;
    /** The note under the rate or the amount. */
    public String ratioDesc;
    /** The tip under the rate row. */
    public String crTip;
    public String amount;
    public String symbol;
    /**
     * The carefree acceptance banner of a fee row: icon, title (none comes with the cancel
     * result), text colour, text, link and background colour.
     */
    public String noWorryIcon;
    public String noWorryTitle;
    public String noWorryColor;
    public String noWorryText;
    public String noWorryLink;
    public String noWorryBackground;
    public ArrayList<QuestionItem> faqList;

    public CancelItem(String type) {
        this.type = type;
    }
}
