/*
 * Supplies the colour and drawable resource IDs that theme the login UI; the annotations let lint
 * check the kind of each ID.
 */
package login.sdk;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public interface ThemeResources {

    @ColorRes
    int getTitleColor();

    @DrawableRes
    int getBackIcon();

    @DrawableRes
    int getLogoIcon();

    @ColorRes
    int getButtonColor();

    @ColorRes
    int getTextColor();

    @ColorRes
    int getHintColor();

}
