/*
 * Starts the barcode scan screen for a result when an activity event arrives, passing the given
 * url as the manually_input_url extra with request code 131.
 */
package app.barcode;

import android.app.Activity;
import android.content.Intent;

import com.didiglobal.driver.barcode.BarcodeScanActivity;

import registry.AutoRegistered;
import proxy.ActivityListener;

@AutoRegistered
public class BarcodeScanNavigator implements ActivityListener {


    @Override
    public void onActivityEvent(Activity activity, String url) {
        activity.startActivityForResult(new Intent()
                .setClass(activity, BarcodeScanActivity.class)
                .putExtra("manually_input_url", url), 131);


    }
}
