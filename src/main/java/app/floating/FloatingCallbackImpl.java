/*
 * Supplies the float window library with logging, switch and visibility checks, the current order
 * id, a user tag and a debug flag. Each value is read from app-wide singletons at the moment it is
 * asked for.
 */
package app.floating;

import com.didi.common.map.util.DLog;
import com.didiglobal.driver.order.model.NOrderInfo;

import registry.AutoRegistered;
import app.logger.Logger;
import app.core.log.DriverLogger;
import app.order3.OrderCache;
import app.driver.proxy.UserSession;
import app.driver.proxy.VoiceFacade;

/**
 * 悬浮窗日志及状态回调
 */
@AutoRegistered
public class FloatingCallbackImpl implements Logger {

    @Override
    public void log(String message, Object... params) {
        DLog.d("FloatWindow", message, params);
        // Only this exact message is also written to DriverLogger; all other messages go to DLog
        // alone.
        if ("float view start CATEGORY_LAUNCHER".equals(message)) {
            DriverLogger.getInstance().logWithDefaultTag("FloatWindow start CATEGORY_LAUNCHER");
        }
    }

    /**
     * The switch is checked first, so while it is off getController is never reached and no
     * controller is created. When the switch is on, the first call may create and show a
     * controller.
     */
    @Override
    public boolean isEnabled() {
        // 气泡开关开启且控制器允许显示时才显示气泡
        return AppStateUtil.getInstance().isFloatingEnabled() && AppStateUtil.getInstance().getController().canShow();
    }

    @Override
    public String getOid() {
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        // Returns an empty string, not null, when no order is current.
        return orderInfo != null ? orderInfo.mOrderId : "";
    }

    @Override
    public String getTag() {
        return UserSession.getInstance().getPhone();
    }

    /**
     * Unlike isEnabled, this ignores the controller and reflects only the switch.
     */
    @Override
    public boolean isActive() {
        return AppStateUtil.getInstance().isFloatingEnabled();
    }

    @Override
    public boolean isDebug() {
        return VoiceFacade.getInstance().isEnabled();
    }
}
