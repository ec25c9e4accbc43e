/*
 * Reacts to app visibility hooks: foreground cancels the broadcast notification, and background
 * calls markRecycled on the SolteTix cache.
 */
package app.galmedor;

import registry.AutoRegistered;
import soltetix.SolteTixNotifier;
import app.proxy.SolteTixHookApi;

@AutoRegistered
public class SolteTixHooks implements SolteTixHookApi {

    @Override
    public void onForeground() {
        SolteTixNotifier.getInstance().cancelSolteTixNotification();
    }

    @Override
    public void onBackground() {
        SolteTixCache.getInstance().markRecycled();
    }
}
