package pay;

import com.garvidor.didi.tnet.ResponseCallback;

import org.jetbrains.annotations.Nullable;

/**
 * Interface for string-based network requests.
 */
public interface StringRequestApi {
    /**
     * The callback may be null.
     */
    void request(@Nullable ResponseCallback<String> responseCallback);
}
