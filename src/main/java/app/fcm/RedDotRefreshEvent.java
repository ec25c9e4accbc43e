/*
 * An empty class with no fields or methods; only its type tells it apart.
 */
package app.fcm;

public class RedDotRefreshEvent {
}
