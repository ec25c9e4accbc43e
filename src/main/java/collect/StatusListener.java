package collect;

/**
 * The collector's state: a status message, ready to collect, or an error that stopped it.
 */
public interface StatusListener {
    void onStatus(String msg);

    void onReady();

    void onError(Exception ex);
}
