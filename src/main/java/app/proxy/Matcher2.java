/*
 * One boolean notice call: title, content, integer category, order id.
 */
package app.proxy;

public interface Matcher2 {
    boolean showNotice(String title, String content, int category, String orderId);
}
