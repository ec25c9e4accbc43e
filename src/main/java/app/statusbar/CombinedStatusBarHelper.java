/*
 * Runs the inherited apply first, then a GenericStatusBarHelper's apply with the same activity and
 * flag.
 */
package app.statusbar;

import android.app.Activity;

public class CombinedStatusBarHelper extends MiuiStatusBarHelper {
    @Override
    public void apply(Activity activity, boolean dark) {
        super.apply(activity,dark);
        new GenericStatusBarHelper().apply(activity, dark);
    }
}
