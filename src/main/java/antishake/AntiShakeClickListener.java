package antishake;

import android.view.View;

import app.util4.ActivityUtils;

/**
 * Final onClick lets a click reach onAntiShakeClick only when ActivityUtils.isThrottled() reports
 * no throttling; subclasses cannot bypass the check.
 */
public abstract class AntiShakeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (ActivityUtils.isThrottled()) {
            return; // Ignore click if throttled
        }
        onAntiShakeClick(v); // Concrete implementation for derived classes
    }

    /**
     * Method to be implemented by subclasses.
     *
     * @param v The view that was clicked
     */
    public abstract void onAntiShakeClick(View v);
}
