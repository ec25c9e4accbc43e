/*
 * Implements the NoticeUniNative settings interface by passing each call on to a backing store.
 * Shake and in-app TTS switches go to the DriverPreferences singleton. Navigation voice reads and
 * writes go through NavManager, using the application context taken from the DriverApplication
 * singleton.
 */
package app.driversettings;

import android.content.Context;

import melbeza.DriverPreferences;

import com.didichuxing.driver.sdk.DriverApplication;

import app.navi.track.NavManager;

import notice.uni.NoticeUniNative;

public final class DriverSettingsBridge implements NoticeUniNative {

    @Override
    public void setShakeEnabled(boolean enabled) {
        DriverPreferences.getInstance().setShakeEnabled(enabled);
    }

    @Override
    public boolean getShakeEnabled() {
        return DriverPreferences.getInstance().isShakeEnabled();
    }

    @Override
    public void setNavVoiceEnabled(boolean enabled, boolean enableSoS) {
        // The application context comes from the singleton because this interface passes no
        // context in; the getter below obtains it the same way.
        Context appContext = DriverApplication.getInstance().getApplication().getApplicationContext();
        NavManager.setVoiceEnabled(appContext, enabled, enableSoS);
    }

    @Override
    public boolean getNavVoiceEnabled() {
        Context appContext = DriverApplication.getInstance().getApplication().getApplicationContext();
        return NavManager.isNavEnabled(appContext);
    }

    @Override
    public void setIMTtsEnabled(boolean enabled) {
        DriverPreferences.getInstance().setVoiceTtsSwitch(enabled);
        DriverPreferences.getInstance().apply();
    }
}
