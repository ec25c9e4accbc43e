package theme;

import app.darkmode.DarkModeManager;

/**
 * Keeps the app's dark mode in step with the dark-mode toggle: init reads the toggle afresh,
 * refresh also re-applies the current night mode so that views follow a changed toggle.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    public static void init() {
        DarkModeManager.instance.resolveDarkMode(true);
    }

    public static void refresh() {
        DarkModeManager.instance.resolveDarkMode(true);
        DarkModeManager.instance.setNightMode(DarkModeManager.instance.isNightModeOn());
    }
}
