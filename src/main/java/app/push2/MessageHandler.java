/*
 * Push message handler, stored under the integer its key() returns.
 */
package app.push2;

public interface MessageHandler {
    void handle(String message);
    int key();
}
