package map.settings;

/**
 * Event posted on the EventBus when the home bottom sheet moves from one state to another:
 * title is the state it left, subtitle the state it reached, count how the change came (0 a drag,
 * 1 the code).
 */
public class TitledEntry {

    public final String title;
    public final String subtitle;
    public final int count;

    public TitledEntry(String title, String subtitle, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }
}
