/*
 * Callback receiving an integer id together with a text message.
 */
package callback2;

public interface LogListener {
    public void accept(int id, String msg);
}
