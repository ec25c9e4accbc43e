/*
 * Keeps static feedback settings and, in applyConfig, installs a new language provider in
 * ConfigStore's shared static field, calls b_2.n(), then empties the floating view's dynamic menu
 * items and loads the dynamic menu again for the application.
 */
package app.feedback;

import com.didichuxing.omega.sdk.feedback.FeedbackActivator;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;
import com.didichuxing.omega.sdk.uicomponents.floatingview.b_2;

import app.channel.ConfigStore;

public class FeedbackConfig {
    private static String channel = "liaoyuan";
    private static boolean enabled;

    public static void applyConfig(ConfigStore.LanguageProvider provider) {
        ConfigStore.languageProvider = provider;
        b_2.n();
        FloatingViewState.getInstance().clearDynamicMenuItem();
        FeedbackActivator.loadDynamicMenu(SwarmUtil.getApplication());
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
