package callback;

/**
 * Hands back a result that the host got for its caller, such as the country list.
 */
public interface DataCallback<T> {

    void onResult(T data);
}
