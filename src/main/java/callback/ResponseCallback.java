package callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The answer to a safety toolkit request: a success (errno 0), a failure the server answered (its
 * model, which may be null), or an error with no answer.
 */
public interface ResponseCallback<T> {

    void onSuccess(@NonNull T t);

    void onError(int code, String message);

    void onFailure(@Nullable T t);
}
