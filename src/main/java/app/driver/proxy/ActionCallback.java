package app.driver.proxy;

/**
 * Result of an order action that completes later: success or failure, with no data.
 */
public interface ActionCallback {

    void onSuccess();

    void onFailure();
}
