package host;

/**
 * An order page whose title bar the order page jumper shows or hides.
 */
public interface PageHost {
    void setShowTitle(boolean show);
}
