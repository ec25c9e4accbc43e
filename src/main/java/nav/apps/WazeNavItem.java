/*
 * Navigation entry for Waze with type code "2".
 */
package nav.apps;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class WazeNavItem extends Route {

    public WazeNavItem(Context context) {
        super(context, "com.waze");
    }

    @Override
    @DrawableRes
    protected int getIconResId() {
        // Reads installed through isInstalled; a launchable app gets the selector icon, otherwise
        // the icon that marks it as installable.
        return isInstalled() ? R.drawable.map_dnav_waze_selector : R.drawable.map_dnav_waze_installable;
    }

    @Override
    @StringRes
    protected int getTitleResId() {
        return R.string.map_dnav_waze_title;
    }

    @Override
    public String getTypeCode() {
        return "2";
    }

}
