package com.didi.map.sug.business.view;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.business.data.SugResult;

/**
 * The map's address search page. A picked place goes to the listener set before the launch,
 * which then decides whether to close the page with it (setResultPoi); when the page was launched
 * to return the pick directly, or no listener is set, the page closes at once with the place as
 * its result ("params_poi").
 */
public class SugSearchActivity extends Activity {

    public static final String PARAMS_DRIVER_INFO = "params_driver_info";
    public static final String PARAMS_RETURN_DIRECTLY = "params_return_directly";
    public static final String PARAMS_POI = "params_poi";

    public interface OnPoiPickedListener {
        void onPoiPicked(SugResult result);
    }

    private static OnPoiPickedListener onPoiPickedListener;

    public static void setOnPoiPickedListener(OnPoiPickedListener listener) {
        onPoiPickedListener = listener;
    }

    public static void launch(Fragment host, SugDriverInfo driverInfo, boolean returnDirectly, int requestCode) {
        Intent intent = new Intent(host.requireContext(), SugSearchActivity.class);
        intent.putExtra(PARAMS_DRIVER_INFO, driverInfo);
        intent.putExtra(PARAMS_RETURN_DIRECTLY, returnDirectly);
        host.startActivityForResult(intent, requestCode);
    }

    /**
     * A place was picked on this page.
     */
    public void onPoiPicked(POI poi) {
        OnPoiPickedListener listener = onPoiPickedListener;
        if (listener != null && !getIntent().getBooleanExtra(PARAMS_RETURN_DIRECTLY, true)) {
            listener.onPoiPicked(new SugResult(this, poi));
            return;
        }
        setResultPoi(poi);
        finish();
    }

    public void setResultPoi(POI poi) {
        Intent data = new Intent();
        data.putExtra(PARAMS_POI, poi);
        setResult(RESULT_OK, data);
    }
}
