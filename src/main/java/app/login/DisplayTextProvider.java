/*
 * Supplies an app name and a package name for a Context.
 */
package app.login;

import android.content.Context;

public interface DisplayTextProvider {
    String getAppName(Context context);
    String getPackageName(Context context);
}
