/*
 * Puts the status bar in light mode with a full-screen layout through the decor view's system UI
 * flags.
 */
package app.statusbar;

import android.app.Activity;
import android.view.View;

import statusbar.StatusLightSetter;

public class SystemUiStatusBarHelper implements StatusLightSetter {
    @Override
    public void setLight(Activity activity, boolean dark) {
        // The dark argument is not read, and this call replaces the whole flag value, so any other
        // system UI flags set earlier are cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//字体灰色
    }
}
