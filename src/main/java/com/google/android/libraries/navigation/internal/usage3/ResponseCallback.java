/*
 * Cronet callback that drives one project-properties HTTP request and completes a settable future
 * with the parsed PlatformList or an error. onResponseStarted rejects non-200 statuses, sizes the
 * first buffer from Content-Length, and starts reading. onReadCompleted keeps reading, adding
 * buffers as they fill, and onSucceeded drains and parses the bytes. Failure, cancellation,
 * redirect and success complete the future on the owner's executor, while onResponseStarted sets
 * its errors directly.
 */
package com.google.android.libraries.navigation.internal.usage3;

import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.cronetupload.ByteBufferCollector;
import com.google.android.libraries.navigation.internal.cronetupload.NetworkExceptionClassifier;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.network.StatusException;
import com.google.android.libraries.navigation.internal.style.MessageLite;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.telemetry2.PlatformList;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

/** Cronet callback for handling the responses. */
final class ResponseCallback extends UrlRequest.Callback {
    private final ProjectPropertiesRpcProvider owner;
    private final SettableFuture callback;

    /**
     * Collects every buffer handed to Cronet, in order; draining it on success yields the whole
     * body.
     */
    private final ByteBufferCollector sink = new ByteBufferCollector();
    /**
     * Starts at 32 bytes and is replaced by a positive Content-Length, so a 500-byte body with
     * that header fits in one buffer; without the header, 32-byte buffers are added as each one
     * fills.
     */
    private int bufferSize = 32;

    ResponseCallback(
            ProjectPropertiesRpcProvider cb,
            SettableFuture callback) {
        this.owner = cb;
        this.callback = callback;
    }

    @Override
    public void onReadCompleted(UrlRequest req, UrlResponseInfo info, ByteBuffer buf) {
        // Ensures that there is space left in the buffer.
        if (!buf.hasRemaining()) {
            ByteBuffer newBuf = ByteBuffer.allocateDirect(bufferSize);
            sink.add(newBuf);
            buf = newBuf;
        }

        req.read(buf);
    }

    @Override
    public void onResponseStarted(UrlRequest req, UrlResponseInfo info) {
        try {
            int status = info.getHttpStatusCode();
            // Any status other than 200, including other 2xx codes, fails the future with a status
            // mapped from the HTTP code and cancels the request before any body is read.
            if (status != 200) {
                callback.setException(new StatusException(RequestStatus.fromHttpStatus(status)));
                req.cancel();
                return;
            }

            // Discover content length with info, if present, and fill buffer.
            readContentLength(info);
            ByteBuffer buf = ByteBuffer.allocateDirect(bufferSize);
            sink.add(buf);

            req.read(buf);
        } catch (RuntimeException e) {
            // Propagates together the stack trace to fail the RPC.
            callback.setException(e);
        }
    }

    private void readContentLength(UrlResponseInfo info) {
        Map<String, List<String>> headers = info.getAllHeaders();
        if (headers.containsKey(CONTENT_LENGTH_HEADER)) {
            // Only the first header value is used. A non-numeric value throws
            // NumberFormatException, which the catch in onResponseStarted turns into a failed
            // future.
            int length = Integer.parseInt(headers.get(CONTENT_LENGTH_HEADER).get(0));
            if (length > 0) {
                bufferSize = length;
            }
        }
    }

    @Override
    public void onCanceled(UrlRequest req, UrlResponseInfo info) {
        ProjectPropertiesRpcProvider.getExecutor(owner).execute(() -> callback.cancel(false));
    }

    @Override
    public void onFailed(UrlRequest req, UrlResponseInfo info, CronetException err) {
        ProjectPropertiesRpcProvider.getExecutor(owner)
                .execute(
                        () -> {
                            callback.setException(NetworkExceptionClassifier.classify(err));
                        });
    }

    @Override
    public void onRedirectReceived(
            UrlRequest req, UrlResponseInfo info, String newUrl) {
        ProjectPropertiesRpcProvider.getExecutor(owner)
                .execute(
                        () ->
                                callback.setException(
                                        new StatusException(RequestStatus.ioError)));
        // Redirects are not followed: the future fails with an I/O status and the request is
        // cancelled.
        req.cancel();
    }

    @Override
    public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
        ProjectPropertiesRpcProvider.getExecutor(owner)
                .execute(
                        () -> {
                            try {
                                Parser2<PlatformList> parser =
                                        (Parser2<PlatformList>) PlatformList.DEFAULT_INSTANCE.dispatch(
                                                ProtoMessage.MethodToInvoke.GET_PARSER, null);
                                // Any parse failure becomes the future's exception rather than
                                // escaping the executor task.
                                MessageLite m = parser.parseFrom(sink.drain());
                                callback.set(m);
                            } catch (Exception e) {
                                callback.setException(e);
                            }
                        });
    }

    private static final String CONTENT_LENGTH_HEADER = "Content-Length";
}
