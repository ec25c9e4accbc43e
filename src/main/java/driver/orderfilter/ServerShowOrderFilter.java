/*
 * Discards every order while the SwitchState switch is disabled and reports each decision, discard
 * or allow, to OrderTrackingReporter. A null order is handled and reported with a null id and zero
 * flags.
 */
package driver.orderfilter;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;
import com.didiglobal.driver.order.broad.model.SolteTix;

import app.state.SwitchState;
import activity.ActivityManager2;
import app.activityname.PageNameResolver;
import orderfilter.OrderFilter;

import org.jetbrains.annotations.Nullable;

public final class ServerShowOrderFilter implements OrderFilter<SolteTix, Object> {

    @Nullable
    private DriverOrderFilterType filterType;

    @Override
    public boolean matches(@Nullable SolteTix order) {
        if (!SwitchState.Companion.getInstance().isEnabled()) {
            // filterType is written only here and never cleared, so after a later allowed order
            // getType still returns this value, or null if nothing was discarded yet.
            filterType = DriverOrderFilterType.DriverOrderFilterType_IsServerCanNotShowOrder;
            String topActivity = PageNameResolver.resolveScreenName(BaseRawActivity.getTopActivity(), ActivityManager2.getInstance().getCurrentActivity());
            // Uses from=5, the same code TopActivityOrderFilter sends for a settle-page refusal.
            OrderTrackingReporter.trackNonbroadcastReport(topActivity, order != null ? order.mOid : null, order != null ? order.mSerialOrder : 0, order != null ? order.mIsCarpoll : 0, 5);
            return true;
        }
        OrderTrackingReporter.trackAllowed(order != null ? order.mOid : null, order != null ? order.mSerialOrder : 0, order != null ? order.mIsCarpoll : 0);
        return false;
    }

    @Override
    @Nullable
    public DriverOrderFilterType getType() {
        return filterType;
    }

    @Override
    @Nullable
    public Object getResult() {
        return null;
    }
}
