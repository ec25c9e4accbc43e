/* Stand-in for the privacy SDK's hook that tells it who uses the app (see privacy.PrivacySdk). */
package privacy;

import android.content.Context;

public interface UserProvider {
    String getAppChannel(Context context);

    String getBusinessLine();

    String getVersionCode(Context context);

    String getToken();

    String getUserId();
}
