/*
 * Passes one fixed Android package name to ThirdPartyNavItem from the single constructor, so the
 * item stands for that app.
 */
package app.launch;

import android.content.Context;

import nav.apps.ThirdPartyNavItem;

public class NavitimeLauncher extends ThirdPartyNavItem {

    public NavitimeLauncher(Context context) {
        super(context, "com.navitime.local.carnavitime");
    }
}
