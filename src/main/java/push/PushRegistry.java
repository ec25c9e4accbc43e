/*
 * Register and unregister contract for PushListener, which PushManager delegates to.
 */
package push;

interface PushRegistry {

    void register(PushListener listener);

    void unregister(PushListener listener);
}
