package screen;

import android.app.Activity;
import android.content.Context;

import app.orientation.TabletLandscapeManager;

/**
 * The serving page's map area on a window that is not the plain portrait screen: in the tablet
 * landscape layout, or in multi-window mode, the map's visible area is fitted to the window once
 * the trip panel first lays out.
 */
public final class ChatSettings {

    private static final ChatSettings INSTANCE = new ChatSettings();

    private ChatSettings() {
    }

    public static ChatSettings getInstance() {
        return INSTANCE;
    }

    /** Whether the page's map area has to be fitted to the window: landscape layout or multi-window. */
    public boolean needsLayoutAdjust(Activity activity) {
        return activity != null
                && (TabletLandscapeManager.isLandscape(activity) || TabletLandscapeManager.isInMultiWindow(activity));
    }

    /**
     * The right edge of the map's visible area: in the landscape layout the left pane's width (the
     * right pane holds the trip cards), else the screen's width.
     */
    public int getRightInset(Context context) {
        return TabletLandscapeManager.isLandscape(context)
                ? TabletLandscapeManager.getLeftPaneWidth(context)
                : TabletLandscapeManager.getScreenWidth(context);
    }

    /** The bottom edge of the map's visible area: the screen's height. */
    public int getBottomInset(Context context) {
        return TabletLandscapeManager.getScreenHeight(context);
    }
}
