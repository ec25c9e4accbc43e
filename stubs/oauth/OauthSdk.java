/*
 * Stand-in for the OAuth SDK that signs the driver in to partner apps (not served by any registry
 * reachable here). Sign-in is not rebuilt: the stand-in keeps the settings the app starts it with,
 * and its account page, which is not there, is only logged when it is asked for. Called members
 * only.
 */
package oauth;

import android.content.Context;
import android.util.Log;

public final class OauthSdk {

    private static volatile OauthConfig config;

    private OauthSdk() {
    }

    public static void init(Context context, OauthConfig oauthConfig) {
        config = oauthConfig;
    }

    public static OauthConfig getConfig() {
        return config;
    }

    /** The SDK's account page; {@code signedIn} tells it whether the sign-in it waited for passed. */
    public static void openAccountPage(Context context, boolean signedIn) {
        Log.i("OauthSdk", "account page asked for (signed in: " + signedIn + "); not in this build");
    }
}
