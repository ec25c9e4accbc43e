package app.proxy;

import android.os.Bundle;

/**
 * Contract for a dialog that is shown with a Bundle of parameters
 * and can be dismissed explicitly.
 */
public interface DialogController {
    /**
     * Implemented by the registered controller and reached through DialogControllerProxy.
     */
    void show(Bundle params);
    void dismiss();
    boolean isShowing();
}
