/*
 * Turns service state changes into foreground notifications and posts timed text notifications.
 */
package app.bridge;

import android.app.Service;
import app.driver.proxy.VoiceFacade;
import com.didiglobal.driver.R;
import app.net.multicloud.ForegroundNotifier;
import registry.AutoRegistered;
import com.didichuxing.driver.sdk.app.NotificationServiceProvider;
import com.didiglobal.driver.core.support.util.NotificationHelper;

@AutoRegistered
public class NotificationUpdater implements NotificationServiceProvider {
    @Override
    public void setServiceState(Service provider, State state) {
        // A state other than ONLINE, CONNECTING or OFFLINE matches no case and produces no
        // notification.
        switch (state) {
            case ONLINE:
                // The online text depends on whether the voice facade reports ready: the voice-on
                // string or the voice-off string.
                boolean voiceOn = VoiceFacade.getInstance().isReady();
                ForegroundNotifier.showOnlineForeground(provider, (voiceOn) ? R.string.server_provider_voice_on : R.string.server_provider_voice_off);
                break;
            case CONNECTING:
                ForegroundNotifier.showConnectingNotification(provider, R.string.server_provider_connecting);
                break;
            case OFFLINE:
                ForegroundNotifier.showOfflineNotification(provider, R.string.server_provider_logout_ok);
                break;
        }
    }

    @Override
    public void updateNotification(String text) {
        // Posts with an empty title, null as the third argument and 10000 as the timing argument.
        NotificationHelper.getInstance().sendTimedNotification("", text, null, 10000);
    }
}
