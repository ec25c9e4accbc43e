/*
 * Stand-in for the privacy SDK's navigator (see privacy.PrivacySdk): opens the SDK's privacy
 * settings page, here the plain page privacy.PrivacyPage. Called members only.
 */
package privacy;

import android.app.Activity;
import android.content.Intent;

public final class PrivacyNavigator {

    private PrivacyNavigator() {
    }

    public static void openPrivacy(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, PrivacyPage.class));
    }
}
