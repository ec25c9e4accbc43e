/* Stand-in for the sign-in SDK's page title hook (see loginsdk.DriverSession). */
package loginsdk;

import android.content.Context;

public interface TitleProvider {
    String getTitle(Context context);
}
