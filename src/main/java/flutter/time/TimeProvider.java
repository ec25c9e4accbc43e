/*
 * Supplies the current time in milliseconds that TimeChannel sends back.
 */
package flutter.time;

public interface TimeProvider {
    public long currentTimeMillis();
}
