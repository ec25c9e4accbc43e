/*
 * Wraps a voice-list callback so that only a non-empty list reaches it. A null or empty result
 * schedules another query on the main thread, carrying the same key, type and caller callback with
 * the retry count raised by one.
 */
package im.messaging;

import androidx.annotation.Nullable;

import com.didi.beatles.im.api.entity.voice.IMVoiceBody;
import com.didi.beatles.im.utils.MainThreadExecutor;
import com.didi.beatles.im.utils.VoiceListLoader;

import java.util.List;

class VoiceListCallback implements VoiceListLoader.Callback {
    final MessageSender sender;
    final String key;
    final String type;
    final int retry;
    final VoiceListLoader.Callback callback;

    VoiceListCallback(MessageSender sender, String key, String type, int retry, VoiceListLoader.Callback callback) {
        this.sender = sender;
        this.key = key;
        this.type = type;
        this.retry = retry;
        this.callback = callback;
    }

    @Override
    public void onVoiceLoaded(@Nullable List<IMVoiceBody> bodies) {
        // A null list is handled the same way as an empty one.
        if (bodies != null && bodies.size() != 0) {
            this.callback.onVoiceLoaded(bodies);
        } else {
            // Empty result: query again after three seconds
            MainThreadExecutor.postDelayed(new VoiceRetryRunnable(this), 3000L);
        }
    }
}
