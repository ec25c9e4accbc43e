package listener;

import java.io.IOException;

/** Hears the answer of a face SDK request: the parsed answer, or the failure of the call. */
public interface RequestListener<T> {
    void onSuccess(T result);

    void onFailure(IOException e);
}
