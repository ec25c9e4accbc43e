/*
 * Declares an empty, memberless observer interface for order code.
 */
package app.order3;

public interface OrderObserver {
}
