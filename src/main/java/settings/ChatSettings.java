package settings;

import android.app.Application;
import android.content.Context;

import app.orientation.TabletLandscapeManager;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * The home page's message cards read from here whether to show large text: the system font scale
 * set above normal. The meter's orientation bridge reads the tablet landscape layout here, as
 * TabletLandscapeManager holds it; the start's landscape job sets that manager up here.
 */
public final class ChatSettings {

    private static final ChatSettings INSTANCE = new ChatSettings();

    private ChatSettings() {
    }

    public static ChatSettings getInstance() {
        return INSTANCE;
    }

    /** Run once at the application's start: each page then follows the tablet landscape rules. */
    public void init(Application application) {
        TabletLandscapeManager.init(application);
    }

    public boolean isLargeTextEnabled(Context context) {
        return context.getResources().getConfiguration().fontScale > 1f;
    }

    /** Whether the tablet landscape layout is available on this device. */
    public boolean isEnabled(Context context) {
        return TabletLandscapeManager.isLandscapeSupported(context);
    }

    /** The right pane's share of a landscape window, 0 in portrait. */
    public double getRatio() {
        Context context = DriverApplication.getInstance();
        int width = TabletLandscapeManager.getScreenWidth(context);
        if (!TabletLandscapeManager.isLandscape(context) || width <= 0) {
            return 0;
        }
        return TabletLandscapeManager.getRightPaneWidth(context) / (double) width;
    }
}
