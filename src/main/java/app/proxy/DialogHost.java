package app.proxy;

import android.os.Bundle;

/**
 * Contract for a dialog that is shown with a Bundle of parameters.
 */
public interface DialogHost {
    /**
     * Implemented by the registered host and reached through DialogHostProxy.
     */
    void show(Bundle config);
    boolean isShowing();
}
