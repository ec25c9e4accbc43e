/*
 * Contract for opening the utilities entrance screen from a given Context.
 */
package app.utilities;

import android.content.Context;

public interface UtilitiesEntranceLauncher {
    void startUtilitiesEntranceActivity(Context context);
}
