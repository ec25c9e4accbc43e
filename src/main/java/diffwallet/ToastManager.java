package diffwallet;

import android.content.Context;
import android.widget.Toast;

import registry.Service;

/**
 * The app's variant's look for the wallet's toasts.
 */
public abstract class ToastManager implements Service {
    public abstract Toast configToast(Context context, Toast toast);
}
