/*
 * Registers for raw GNSS measurement events with full tracking on Android 12 and later, and
 * removes that registration again. The constructor supplies the Context, whose main executor
 * delivers the events, and the LocationManager. start registers the one callback field and stop
 * unregisters that same instance, so both calls must go through the same object. Failures in
 * either step are logged through DLog and swallowed, not thrown.
 */
package gnss;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssMeasurementRequest;
import android.location.GnssMeasurementsEvent;
import android.location.LocationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.didichuxing.bigdata.dp.locsdk.DLog;

public class GnssMeasureProcessor {
    private Context context;
    private LocationManager locationManager;

    public GnssMeasureProcessor(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    // 目的 获取GNSS 原始测量值
    @RequiresApi(api = Build.VERSION_CODES.S)
    private GnssMeasurementsEvent.Callback callback = new GnssMeasurementsEvent.Callback() {
        @Override
        public void onGnssMeasurementsReceived(GnssMeasurementsEvent eventArgs) {
            super.onGnssMeasurementsReceived(eventArgs);
        }
    };

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.S)
    public void start() {
        try {
            GnssMeasurementRequest gnssMeasurementRequest = new GnssMeasurementRequest.Builder()
                    // 全跟踪功能，自 Android 12（API 级别 31）起提供。CarrierCycles调用此方法后，可在 GNSS 测量对象中通过 GNSS 测量对象访问每个卫星信号的精细载波值
                    .setFullTracking(true)
                    .build();

            // No permission check happens here; without location permission the SecurityException
            // lands in the catch below and is only logged.
            locationManager.registerGnssMeasurementsCallback(gnssMeasurementRequest,
                    context.getMainExecutor(), callback);
            DLog.d("GNSSMeasureProcessorGNSS Full tracking start!");
        } catch (Exception e) {
            DLog.d("GNSSMeasureProcessor start except: " + e);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    public void stop() {
        try {
            locationManager.unregisterGnssMeasurementsCallback(callback);
        } catch (Exception e) {
            DLog.d("GNSSMeasureProcessor stop except: " + e);
        }
    }
}
