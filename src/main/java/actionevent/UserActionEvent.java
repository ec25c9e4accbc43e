package actionevent;

/**
 * A user action: its type (0 a tap on the screen, 1 back, 2 to background, 3 to foreground,
 * 4 a dialog shown, 5 a dialog closed, 7 screen on, 8 screen off) and, for a tap, where it fell
 * and on which view.
 */
public class UserActionEvent {

    public int eventType;
    public float mDownX;
    public float mDownY;
    /** The tapped view's text. */
    public String vr;
    /** The tapped view's path. */
    public String vp;
    /** The tapped view's id name. */
    public String vi;
    /** The window the view is in. */
    public String w;
    /** Whether the tap fell in a web page. */
    public boolean h5;

    public UserActionEvent(int eventType) {
        this.eventType = eventType;
    }
}
