package proxy;

import android.content.Context;

/**
 * Screen facts that decide how pages lay out.
 */
public final class StatusBarComponent {

    /** The smallest screen width, in dp, from which a screen counts as large (tablets). */
    private static final int LARGE_SCREEN_MIN_WIDTH_DP = 600;

    private static final StatusBarComponent INSTANCE = new StatusBarComponent();

    private StatusBarComponent() {
    }

    public static StatusBarComponent getInstance() {
        return INSTANCE;
    }

    public boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= LARGE_SCREEN_MIN_WIDTH_DP;
    }
}
