/*
 * Order filter that matches whenever the application is in a phone call and then reports a fixed
 * result. getType also writes a discard line to the log each time it is called.
 */
package app.order.filter;

import app.core.log.DriverLogger;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;

import driver.support.ActivityStateChecker;

import app.collect.CollectInfoExtra;

import orderfilter.OrderFilter;

/**
 * Filter that matches while a phone call rings or goes on, reporting code 1001 with mode 1.
 */
public class CallingOrderFilter implements OrderFilter<Object, CollectInfoExtra> {

    /**
     * One result object is reused, so a reference from an earlier getResult call sees later
     * resets.
     */
    CollectInfoExtra result = new CollectInfoExtra();

    private void resetResult() {
        if (result == null) {
            result = new CollectInfoExtra();
        } else {
            result.reset();
        }
    }

    @Override
    public DriverOrderFilterType getType() {
        DriverLogger.getInstance().logWithDefaultTag("Order discard while " + "calling.");
        return DriverOrderFilterType.DriverOrderFilterType_OnCalling;
    }

    @Override
    public CollectInfoExtra getResult() {
        // The status values are set on every call, whether or not matches returned true.
        resetResult();
        result.rtStatus = 1001;
        result.listenStatus = 1;
        return result;
    }

    @Override
    public boolean matches(Object targetOrder) {
        return ActivityStateChecker.isInCall(
                DriverApplication.getInstance().getApplication());

    }
}
