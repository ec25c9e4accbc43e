package hybrid.init;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.didichuxing.driver.sdk.ApplicationHost;

import app.startup3.InitJob;

/**
 * Gives each of the app's other processes its own web view data folder: from Android 9 two
 * processes can't share one, and a web view in a second process would crash.
 */
public class WebViewDataDirInitializer extends InitJob {
    @Override
    public String getName() {
        return "WebViewDataDir";
    }

    @Override
    public boolean isMultiProcess() {
        return true;
    }

    @Override
    public void init(ApplicationHost host) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || host.isMainProcess()) {
            return;
        }
        WebView.setDataDirectorySuffix(Application.getProcessName());
    }
}
