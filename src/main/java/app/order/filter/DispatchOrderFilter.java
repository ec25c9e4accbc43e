/*
 * Decides whether an incoming order is held back by checking app and order conditions in a fixed
 * sequence. The first condition that holds stops the scan, returns true and records status codes
 * in the shared result. matches must run before getResult, because getResult returns what the
 * latest matches call wrote and never resets it.
 */
package app.order.filter;

import android.app.Activity;

import app.core.log.DriverLogger;
import app.driver.proxy.ActivityHandlerFacade;
import app.driver.proxy.OrderFacade;
import app.order3.OrderCache;
import app.proxy.LocalOrderNotifier;
import app.proxy.MapRouteConfig;
import app.proxy.OrderStateManager;
import app.state.SwitchState;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;
import com.didiglobal.driver.order.filter.FilterOrder;

import pay.ActivityRouterProxy;

import app.collect.CollectInfoExtra;

import activity.FilterAwareActivity;
import orderfilter.OrderFilter;

import activity.ActivityManager2;

import app.activityname.PageNameResolver;

public class DispatchOrderFilter implements
        OrderFilter<FilterOrder, CollectInfoExtra> {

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
        return null;
    }

    @Override
    public boolean matches(FilterOrder order) {
        // Starting from a reset result keeps codes from an earlier call, such as rtStatus 1002,
        // out of this one.
        resetResult();
        Class mainClass = ActivityRouterProxy.getInstance().getMainActivity();
        Activity top = ActivityManager2.getInstance().findActivity(mainClass);

        // The main activity holds the order when it is filter-aware and reports its filter as not
        // disabled; any other activity, or null, falls through to the next check.
        if (top instanceof FilterAwareActivity) {
            boolean flag = ((FilterAwareActivity) top).isFilterDisabled();
            if (!flag) {
                result.listenStatus = 1;
                return true;
            }
        }

        {
            if (!SwitchState.getInstance().isEnabled()) {
                result.listenStatus = 1;
                return true;
            }
        }

        Class secondaryClass = ActivityRouterProxy.getInstance().getSecondaryActivity();
        top = ActivityManager2.getInstance().findActivity(secondaryClass);

        if (top instanceof FilterAwareActivity) {
            boolean flag = ((FilterAwareActivity) top).isFilterDisabled();
            if (!flag) {
                result.listenStatus = 1;
                DriverLogger.getInstance().debugMessageWithTag("hahhahkk_tag", "播单过滤 1");
                return true;
            }
        }

        // 判断当前页面
        BaseRawActivity topRawActivity = BaseRawActivity.getTopActivity();
        if (topRawActivity != null) {
            // When the interceptor does not claim the top page, the local notifier is launched for
            // that page and the result gets rtStatus 1002.
            if (!ActivityHandlerFacade.getInstance().interceptCreate(topRawActivity, null)) {
                String currentPage = PageNameResolver.getScreenName(topRawActivity);
                DriverLogger.getInstance().debugMessage("mapopt CollectStatusFilter 订单过滤 topRawActivity = " + currentPage);
                LocalOrderNotifier.getInstance().launch(topRawActivity, currentPage);
                result.listenStatus = 1;
                result.rtStatus = 1002;
                return true;
            }
        }


        if (MapRouteConfig.getInstance().isCancelled()) {
            result.listenStatus = 1;
            return true;
        }

        //订单进行中
        if (OrderStateManager.getInstance().isBusy()) {
            result.listenStatus = 1;
            return true;
        }

        //拼车情况
        if (OrderFacade.getInstance().isCarpool()) {
            result.listenStatus = 1;
            // Carpool always matches, and rtStatus 1003 is added only when the order is also a
            // priority one.
            if (OrderFacade.getInstance().isPriority()) {
                result.rtStatus = 1003;
            }
            return true;
        }

        // Only a full-screen page that is also immersive matches; full-screen alone falls through.
        if (topRawActivity != null && topRawActivity.isFullScreenMode()) {
            if (topRawActivity.isImmersive()) {
                result.listenStatus = 1;
                DriverLogger.getInstance().debugMessage("topRawActivity.isDispatch()" + topRawActivity.isImmersive());
                return true;
            }
        }
        // An order whose mIsCarPool is 0, arriving while a current order exists, is marked carpool
        // 1 and tagged with its mSid as orderBizType.
        if (order != null && order.mIsCarPool == 0 && OrderCache.getInstance().getCurrentOrder() != null) {
            result.listenStatus = 1;
            result.carpool = 1;
            result.orderBizType = order.mSid;
            return true;
        }

        // Reaching here means no check matched, and the result stays in its reset state.
        return false;
    }

    @Override
    public CollectInfoExtra getResult() {
        return result;
    }
}
