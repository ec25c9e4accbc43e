package res;

import im.core2.AppInfoHelper;

/** The messaging pages' texts, from the host's resources. */
public final class IMResource {

    private IMResource() {
    }

    public static String getString(int resId) {
        return AppInfoHelper.getAppContext().getResources().getString(resId);
    }
}
