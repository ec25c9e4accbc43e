/*
 * Abstract package-private callback base that fixes ResponseCallback's type parameter to Object.
 */
package app.order3;

import com.garvidor.didi.tnet.ResponseCallback;

abstract class OrderResponseListener implements ResponseCallback<Object> {
}
