/*
 * Single-method callback that receives one string value.
 */
package payment.flutter;

public interface StringCallback {
   void onValue(String value);
}
