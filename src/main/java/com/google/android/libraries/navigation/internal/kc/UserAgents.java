/*
 * Formats client version data as strings.
 */
package com.google.android.libraries.navigation.internal.kc;

import android.content.Context;

import com.google.android.libraries.navigation.internal.kb.ClientInfo;
import com.google.android.libraries.navigation.internal.appinfo2.AppVersions;

public final class UserAgents {
    public static String toUserAgent(ClientInfo clientInfo) {
        String valueOf = clientInfo.getVersion().toString();
        StringBuilder sb = new StringBuilder(valueOf.length() + 10);
        sb.append(valueOf);
        // The result is the version's toString followed by this suffix; for example, text V
        // becomes V-NavAPI-5.2.4.
        sb.append("-NavAPI-5.2.4");
        return sb.toString();
    }

    public static String getVersionCodeString(Context context) {
        Long versionCode = AppVersions.getVersionCode(context);
        // A version code of zero is reported as "1"; any other value is its decimal text, for
        // example 42 gives "42".
        return versionCode.longValue() == 0 ? "1" : String.valueOf(versionCode);
    }
}
