/*
 * Shared singleton that supplies the default colour and drawable resource IDs for the login
 * screens; the private constructor keeps INSTANCE as the only object.
 */
package login.sdk;

import org.jetbrains.annotations.NotNull;

public final class DefaultThemeResources implements ThemeResources {

    @NotNull
    public static final DefaultThemeResources INSTANCE = new DefaultThemeResources();

    private DefaultThemeResources() {

    }

    @Override
    public int getTitleColor() {
        return R.color.text_default_color;
    }

    @Override
    public int getBackIcon() {
        return R.drawable.login_global_icon_back;
    }

    @Override
    public int getLogoIcon() {
        return R.drawable.login_global_icon_logo;
    }

    @Override
    public int getButtonColor() {
        // Returns a literal ID instead of an R constant, the same value that getHintColor returns,
        // so the button and the hint resolve to one colour.
        return 2131101570;
    }

    @Override
    public int getTextColor() {
        return R.color.text_c;
    }

    @Override
    public int getHintColor() {
        return 2131101570;
    }

}
