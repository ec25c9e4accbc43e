/* Stand-in for the privacy SDK's hook that deletes the account (see privacy.PrivacySdk). */
package privacy;

import android.app.Activity;

public interface AccountDeleteAction {
    void onDeleteAccount(Activity activity);
}
