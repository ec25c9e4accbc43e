/* Stand-in for the privacy SDK's hook that opens a web page (see privacy.PrivacySdk). */
package privacy;

import android.content.Context;

public interface WebOpener {
    void openPage(Context context, String url);
}
