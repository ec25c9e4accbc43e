package res;

import androidx.core.content.ContextCompat;

import im.core2.AppInfoHelper;

/** The messaging pages' texts, from the host's resources. */
public final class IMResource {

    private IMResource() {
    }

    public static String getString(int resId) {
        return AppInfoHelper.getAppContext().getResources().getString(resId);
    }

    /** The host's drawable that the messaging pages show under this id. */
    public static int getDrawableId(int resId) {
        return resId;
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppInfoHelper.getAppContext(), resId);
    }
}
