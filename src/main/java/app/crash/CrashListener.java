/*
 * Receives the stack-trace text of an uncaught crash.
 */
package app.crash;

public interface CrashListener {
    void onCrash(String content);
}
