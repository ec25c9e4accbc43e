package statuslightning;

import android.app.Activity;

import statusbar.StatusLightSetter;

/**
 * A way, for one kind of phone, to show dark or light status bar icons; the status bar helper
 * picks one and calls it as its setter.
 */
public interface StatusLightning extends StatusLightSetter {

    void setDarkIcons(Activity activity, boolean dark);

    @Override
    default void setLight(Activity activity, boolean darkText) {
        setDarkIcons(activity, darkText);
    }
}
