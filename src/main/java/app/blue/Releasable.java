/*
 * Declares a flag-taking release check and a release action.
 */
package app.blue;

public interface Releasable {
    boolean canRelease(boolean flag);

    void release();
}
