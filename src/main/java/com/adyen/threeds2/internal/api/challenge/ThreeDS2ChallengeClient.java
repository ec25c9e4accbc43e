package com.adyen.threeds2.internal.api.challenge;

import com.adyen.threeds2.internal.api.Callback;
import com.adyen.threeds2.internal.api.Executable;
import com.adyen.threeds2.internal.api.challenge.model.MessageRequest;
import com.adyen.threeds2.internal.api.challenge.model.MessageResponse;
import com.adyen.threeds2.internal.jose.jwe.CryptoContext;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreeDS2ChallengeClient {

    private final Callback<MessageResponse> callback;

    // executor service so we send message requests asynchronously
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private CipherOutputStream stream;

    public ThreeDS2ChallengeClient(final String serverUrl,
                                   final CryptoContext context,
                                   final Callback<MessageResponse> callback) {
        this.stream = new CipherOutputStream(serverUrl, context);
        this.callback = callback;
    }

    /**
     * Releases the {@link CipherOutputStream} held by this
     * {@link ThreeDS2ChallengeClient} instance.
     */
    public final void clear() {
        if (stream != null) {
            stream.nextFloat();
            stream = null;
        }
    }

    /**
     * Asynchronously sends a message request and delivers the
     * reply to the {@link Callback} this client was created with.
     *
     * @param request with {@link MessageRequest} instance we want to
     *                send.
     *
     * @see Callback
     */
    public final void submit(final MessageRequest request) {
        // obtain the task that sends the message and
        // waits for its response
        @SuppressWarnings("unchecked")
        final Callable<MessageResponse> callable = (Callable<MessageResponse>) CipherOutputStream.CipherOutputStream(
                new Object[]{stream, request}, 144708476, -144708476, System.identityHashCode(stream));
        final Executable<MessageResponse> sendMessageTask = new Executable<>(
                callback,
                callable
        );
        // submit it to our executor service so it runs on a
        // separate thread
        executor.submit(sendMessageTask);
    }

}
