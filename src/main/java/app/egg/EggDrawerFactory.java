/*
 * Chooses an EggDrawer from an eggs config. Display style 0 yields the shared EggManager instance.
 * Any other style is logged and dropped, and null is returned.
 */
package app.egg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.beatles.im.api.entity.IMConfig;
import com.didi.beatles.im.utils.IMLog;
import com.didi.beatles.im.utils.LogFormatter;

import eggs.EggManager;

public final class EggDrawerFactory {
    private static final String TAG = "b";

    @Nullable
    public static EggDrawer createDrawer(@NonNull IMConfig.EggsInfo info) {
        EggDrawer drawer;
        int displayType = info.displayStyle;
        // Only style 0 is supported, so callers must handle a null result; for example, a
        // displayStyle of 1 logs the value and returns null.
        if (displayType != 0) {
            IMLog.d(TAG, LogFormatter.concat("[drop] Invalid displayType -> ", displayType));
            drawer = null;
        } else {
            drawer = EggManager.getInstance();
        }
        return drawer;
    }
}
