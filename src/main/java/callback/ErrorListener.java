/*
 * Single-method callback contract that hands an Exception to its implementer.
 */
package callback;

public interface ErrorListener {
    void onError(Exception e);
}
