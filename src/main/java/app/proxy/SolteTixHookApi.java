package app.proxy;

/**
 * The broadcast order's hooks for the app going to the foreground and to the background, as the
 * service registry lists them (app.galmedor.SolteTixHooks).
 */
public interface SolteTixHookApi {

    void onForeground();

    void onBackground();
}
