/*
 * Builds an enabled TtsConfig whose logger forwards TTS messages and exceptions to DriverLogger.
 * It installs the config with Tts.setConfig and then calls Tts.ensureInitialized, on a background
 * thread.
 */
package com.didiglobal.driver.core.app.init.base;

import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.init.InitThread;

import app.core.log.DriverLogger;
import app.tts2.Tts;
import app.tts2.TtsConfig;

import app.startup3.InitJob;
import registry.AutoRegistered;

import ttslog.Logger2;

@AutoRegistered
public class TtsInit extends InitJob {

    private static void initTts() {
        // The context comes from DriverApplication.getInstance(); the host passed to init is not
        // used.
        TtsConfig.Builder builder = new TtsConfig.Builder(DriverApplication.getInstance());
        builder.setEnabled(true);
        // Tagged messages go to logTagged with the message first and the tag second, and
        // exceptions go to logException with their message unchanged.
        builder.setLogger(new Logger2() {
            @Override
            public void onLog(String message, String tag) {
                DriverLogger.getInstance().logTagged(message, tag);
            }

            @Override
            public void onException(String message, Throwable throwable) {
                DriverLogger.getInstance().logException(message, throwable);
            }
        });
        TtsConfig config = builder.build();
        Tts.setConfig(config);
        // Called after setConfig so that initialization sees this config.
        Tts.ensureInitialized();
    }

    @Override
    public InitThread getThread() {
        return InitThread.BACKGROUND;
    }

    @Override
    public String getName() {
        return "TTS";
    }

    @Override
    public void init(ApplicationHost host) {
        initTts();
    }
}
