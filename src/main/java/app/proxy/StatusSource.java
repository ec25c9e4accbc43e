/*
 * Declares five boolean status queries and one notifyBackHome call.
 */
package app.proxy;

public interface StatusSource {
    boolean isHomePageResumed();
    boolean isTripCenterShown();
    boolean isHomeScene();
    void notifyBackHome();
    boolean isFinished();
    boolean isFailed();
}
