package network;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a protobuf body to the map server off the caller's thread and hands the answer's bytes, or
 * the failure, to the callback on that worker thread.
 */
public final class EventParamsFactory {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private EventParamsFactory() {
    }

    public interface ResponseCallback {
        void onFailure(Exception e);

        void onSuccess(byte[] bytes);
    }

    /**
     * An answer other than 2xx counts as a failure; a 2xx answer without a body gives null bytes.
     */
    public static void postBytes(String url, byte[] body, ResponseCallback callback) {
        EXECUTOR.execute(() -> {
            byte[] answer;
            try {
                answer = post(url, body);
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(answer);
            }
        });
    }

    /**
     * Posts on the caller's thread and returns the answer's body (null when empty); an answer other
     * than 2xx throws.
     */
    public static byte[] post(String url, byte[] body) throws IOException {
        byte[] answer = imsend.EventParamsFactory.sendRequest(url, body != null ? body : new byte[0]);
        return answer.length > 0 ? answer : null;
    }
}
