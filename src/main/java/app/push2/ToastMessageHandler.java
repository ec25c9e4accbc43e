/*
 * Answers push messages under key 245 by speaking a fixed string resource and ignores the message
 * text.
 */
package app.push2;

import app.tts2.Tts;

import registry.AutoRegistered;

@AutoRegistered
public class ToastMessageHandler implements MessageHandler {
    @Override
    public void handle(String message) {
        Tts.speakRawPush(2131755097);
    }

    @Override
    public int key() {
        return 245;
    }
}
