/*
 * Starts and stops the voice session and the voice monitor together, with the session handled
 * first in both directions.
 */
package app.bridge;

import app.proxy.Refreshable;
import registry.AutoRegistered;
import app.voice.VoiceMonitor;
import app.voice.VoiceSession;

@AutoRegistered
public class VoiceController implements Refreshable {
    @Override
    public void start() {
        VoiceSession.getInstance().start();
        VoiceMonitor.getInstance().start();
    }

    @Override
    public void stop() {
        VoiceSession.getInstance().stop();
        VoiceMonitor.getInstance().stop();
    }
}
