/*
 * Loads the iconv and zbarjni native libraries on class load. Any failure sets loadFailed and is
 * reported through OmegaUtil under the key "error".
 */
package app.barcode.detect;

import com.didiglobal.driver.util.OmegaUtil;

import java.util.HashMap;

public class NativeLoader {

    /**
     * zbar的so是否加载失败
     */
    public static boolean loadFailed = false;

    static {
        try {
            System.loadLibrary("iconv");
            // Runs only if iconv loaded; a failure there skips this load entirely.
            System.loadLibrary("zbarjni");
        } catch (Throwable e) {
            e.printStackTrace();
            loadFailed = true;
            HashMap<String, Object> m = new HashMap<>();
            // Reports the cause, or the error itself when it has none.
            m.put("error", e.getCause() != null ? e.getCause() : e);
            OmegaUtil.trackScanZbarSoLoadError(m);
        }
    }

    /**
     * 显式触发静态代码块
     */
    public static void init() {

    }

}
