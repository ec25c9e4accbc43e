/*
 * Callback contract with one method receiving a cancelled order's id.
 */
package soltetix.parser;

public interface SolteTixListener {
    public void onCancelOrder(String oid);
}
