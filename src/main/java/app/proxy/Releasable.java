/*
 * Contract with a single release call and no return value.
 */
package app.proxy;

public interface Releasable {
    void release();
}
