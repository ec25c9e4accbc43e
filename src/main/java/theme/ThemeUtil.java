package theme;

import androidx.core.content.ContextCompat;

import app.loginstore.AppContexts;
import login.sdk.DefaultThemeResources;

/**
 * The sign-in screens' theme colours, resolved in the application's context.
 */
public final class ThemeUtil {

    private ThemeUtil() {
    }

    /** The colour of the highlighted words of a text: the sign-in theme's button colour. */
    public static int getHighlightColor() {
        return ContextCompat.getColor(AppContexts.getAppContext(), DefaultThemeResources.INSTANCE.getButtonColor());
    }
}
