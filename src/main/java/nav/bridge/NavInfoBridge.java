/*
 * Converts NavInfo to and from a Bundle. createInstance returns a new d_2 on each call, and
 * MSG_NAV_INFO is a fixed int constant.
 */
package nav.bridge;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.wu.d_2;

import navinfo.NavInfo;

public abstract class NavInfoBridge {
    public static final int MSG_NAV_INFO = 0x1C20;

    public abstract Bundle writeNavInfoToBundle(NavInfo navInfo);

    public abstract NavInfo readNavInfoFromBundle(Bundle data);

    public static NavInfoBridge createInstance() {
        return new d_2();
    }
}
