/*
 * Holds five preset zoom modes, each with an index and enabled and persistent flags; MODES lists
 * them so that array position equals index, and the protected constructor lets subclasses create
 * further instances.
 */
package app.level;

public class ZoomMode {
    public static final ZoomMode MODE_0 = new ZoomMode(0, true, false);
    @Deprecated
    public static final ZoomMode MODE_1 = new ZoomMode(1, true, true);
    public static final ZoomMode MODE_2 = new ZoomMode(2, false, false);
    public static final ZoomMode MODE_3 = new ZoomMode(3, true, false);
    public static final ZoomMode MODE_4 = new ZoomMode(4, true, false);

    public static final ZoomMode[] MODES = new ZoomMode[]{MODE_0, MODE_1, MODE_2, MODE_3, MODE_4};

    public final int index;
    public final boolean enabled;
    public final boolean persistent;

    protected ZoomMode(int index, boolean enabled, boolean persistent) {
        this.index = index;
        this.enabled = enabled;
        this.persistent = persistent;
    }
}
