package jump;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.model.LatLng;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper;

import app.navi.track.NavManager;
import reminder.Reminder;

/**
 * Opens the navigation app list over the activity in front, with the scheduling point as the
 * destination; with no activity in front, or no point, nothing opens.
 */
public class SchedulingJumpServiceImpl implements SchedulingJumpService {

    @Override
    public void navigateTo(LatLng position, String name, String address) {
        Activity activity = BaseRawActivity.getTopActivity();
        if (position == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        Reminder reminder = new Reminder(position.latitude, position.longitude)
                .setLabel(name)
                .setDescription(address);
        NavManager.startNav((FragmentActivity) activity, reminder,
                NightModeHelper.isNightModeActive(activity), null);
    }
}
