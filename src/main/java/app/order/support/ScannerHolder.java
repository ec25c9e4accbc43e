/*
 * Caches the first d_2 from ServiceLocator on the first getScanner call; a null result is looked
 * up again on the next call.
 */
package app.order.support;

import app.services.ServiceLocator;
import com.didi.zxing.barcodescanner.d_2;

public class ScannerHolder {
    private static d_2 scanner;
    public static int scanState = 0;

    public static d_2 getScanner() {
        if (scanner == null) {
            // Resolved lazily from the service registry
            scanner = (d_2) ServiceLocator.of(d_2.class).getFirst();
        }

        return scanner;
    }
}
