/*
 * Adapts the VoiceApi contract onto the driver status managers. isPlaying and isReady read the
 * online and listen-mode state from DriverStatusManager. reset, stop, playSound, and listener and
 * check registration delegate to OnlineStatusManager, and release sends a local broadcast.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.driver.proxy.VoiceApi;
import app.omega.DriverStatusManager;
import app.omega.OnlineStatusManager;
import registry.AutoRegistered;
import com.didichuxing.driver.sdk.DriverApplication;

@AutoRegistered
public class DriverServiceBridge implements VoiceApi {
    @Override
    public boolean isPlaying() {
        return DriverStatusManager.getInstance().isOnline();
    }

    @Override
    public boolean isReady() {
        return DriverStatusManager.getInstance().isListenMode();
    }

    @Override
    public void reset() {
        OnlineStatusManager.getInstance().requestEndOff(0);
    }

    @Override
    public void release() {
        final Context context = DriverApplication.getInstance();
        // sendBroadcastSync runs the registered local receivers before returning, so their work
        // completes before release returns.
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(new Intent("ACTION_START_CAR_REQUEST"));
    }

    @Override
    public void addListener(Listener instance) {
        OnlineStatusManager.getInstance().registerListener(instance);
    }

    @Override
    public void removeListener(Listener instance) {
        OnlineStatusManager.getInstance().unregisterListener(instance);
    }

    @Override
    public void stop() {
        OnlineStatusManager.getInstance().startOff();
    }

    @Override
    public void playSound(String key, int value) {
        // The key and value become the second and third arguments of an online request whose first
        // argument is fixed at 0.
        OnlineStatusManager.getInstance().sendOnlineRequest(0, key, value);
    }

    @Override
    public void setCheck(Check instance) {
        OnlineStatusManager.getInstance().addInterceptor(instance);
    }
}
