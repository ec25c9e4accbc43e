/*
 * Builds text messages about the permission activity's finish and onCreate events and hands each
 * one to track. Both public methods catch any exception raised while building or tracking and then
 * track a fixed fallback message in its place.
 */
package app.permission;

import com.didiglobal.permission.annotation.core.PermissionListener;

public class PermissionLogger {

    private static void track(String msg) {
    }

    /**
     * A null array gives an empty string. Each argument is followed by one space, so {"a", "b"}
     * becomes "a b " with a trailing space.
     */
    private static String joinArgs(String[] args) {
        if (args == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String arg : args) {
            builder.append(arg).append(" ");
        }
        return builder.toString();
    }

    public static void trackFinish(String msg) {
        try {
            track("PermissionActivity finish " + msg);
        } catch (Exception e) {
            track("trackFinish exception");
        }
    }

    public static void trackOnCreate(String[] mPermissions, int mRequestCode, PermissionListener mPermissionListener) {
        try {
            // The listener is joined through string concatenation, so it appears as its toString()
            // value, or as "null" when absent.
            track("PermissionActivity" + " onCreate "
                    + "mPermissions = "
                    + joinArgs(mPermissions)
                    + " mRequestCode = "
                    + mRequestCode
                    + " mPermissionListener = "
                    + mPermissionListener);
        } catch (Exception e) {
            track("trackOnCreate exception");
        }
    }

}
