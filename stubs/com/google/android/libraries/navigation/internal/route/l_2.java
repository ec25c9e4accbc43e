// Stand-in for the navigation SDK's interaction log (route.l_2, not published), which sends
// interactions to the maker's log server. Here they are written to android.util.Log.
package com.google.android.libraries.navigation.internal.route;

import android.util.Log;

import com.google.android.libraries.navigation.internal.ln.b_2;

public class l_2 {
    /** Logs the interaction. */
    public void a(b_2 interaction) {
        Log.d("NavSdkInteractions", String.valueOf(interaction));
    }
}
