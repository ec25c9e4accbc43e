/*
 * Same shape as the other launcher: the constructor hands ThirdPartyNavItem one fixed package
 * name.
 */
package app.launch;

import android.content.Context;

import nav.apps.ThirdPartyNavItem;

public class YahooNaviLauncher extends ThirdPartyNavItem {

    public YahooNaviLauncher(Context context) {
        super(context, "jp.co.yahoo.android.apps.navi");
    }
}
