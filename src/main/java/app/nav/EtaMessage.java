package app.nav;

/**
 * The navigation's distance and time to the next stop, as the status bar shows them.
 */
public class EtaMessage {

    public final String title;
    public final String subtitle;

    public EtaMessage(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
