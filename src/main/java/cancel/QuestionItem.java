package cancel;

/**
 * One question of the cancel list's FAQ: its answer, then the cancel rule and the help center
 * texts, each with its link; tag is the order the list belongs to.
 */
public class QuestionItem {
    public String title;
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public String primaryLink;
    public String secondaryLink;
    public String tag;
}
