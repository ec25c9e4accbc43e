/*
 * Callback notified with only an integer id.
 */
package callback2;

public interface PushMessageListener {
    public void accept(int id);
}
