/*
 * Starts the capture activity for a result with scan type 1 and a message from string resources;
 * the outcome returns under request code 130. A null activity does nothing.
 */
package scan;

import android.app.Activity;
import android.content.Intent;

import com.didiglobal.driver.core.sdk.qr.CaptureNewActivity;

public class ScanLauncher {

    public static void launch(Activity activity) {
        if (null == activity) {
            return;
        }

        Intent intent = new Intent().setClass(activity, CaptureNewActivity.class)
                .putExtra("scan_type", 1)
                .putExtra("scan_msg", activity.getString(R.string.dm_order_driver_pair_notice));

        activity.startActivityForResult(intent, 130);
    }
}
