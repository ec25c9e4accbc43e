package com.adyen.threeds2.internal.api.challenge;

import android.annotation.SuppressLint;

import com.adyen.threeds2.internal.api.challenge.model.MessageRequest;
import com.adyen.threeds2.internal.api.challenge.model.MessageResponse;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;

import java.util.concurrent.Callable;

/**
 * {@link Callable} that sends a {@link MessageRequest} through a
 * {@link CipherOutputStream} and returns the resulting
 * {@link MessageResponse}.
 */
final class ChallengeSubmitTask implements Callable {

    private CipherOutputStream stream;
    private MessageRequest request;

    ChallengeSubmitTask(CipherOutputStream stream,
                        MessageRequest request) {
        this.stream = stream;
        this.request = request;
    }

    @SuppressLint("SyntheticAccessor")
    private MessageResponse getMessageResponse() throws ThreeDS2ChallengeException {
        return CipherOutputStream.isCompatVectorFromResourcesEnabled(stream.cancel(request), request);
    }

    /**
     * Sends the request held by this task.
     *
     * @return {@link MessageResponse} for the request
     */
    @SuppressLint("SyntheticAccessor")
    @Override
    public final Object call() throws Exception {
        return getMessageResponse();
    }
}
