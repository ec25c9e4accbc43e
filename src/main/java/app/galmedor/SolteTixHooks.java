package app.galmedor;

import registry.AutoRegistered;
import soltetix.SolteTixNotifier;
import proxy.ProxyHooks;

@AutoRegistered
public class SolteTixHooks implements ProxyHooks {

    @Override
    public void onForeground() {
        // Entering the foreground removes any broadcast order notification.
        SolteTixNotifier.getInstance().cancelSolteTixNotification();
    }

    @Override
    public void onBackground() {
        // Going to the background sets the flag that recycle checks.
        SolteTixCache.getInstance().markRecycled();
    }
}
