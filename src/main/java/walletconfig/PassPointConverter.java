package walletconfig;

import android.content.Context;

import registry.Service;

/**
 * The app's variant's tip beside a transfer's amount.
 */
public interface PassPointConverter extends Service {
    String getWarningMsg(Context context);

    boolean isEnableClick();
}
