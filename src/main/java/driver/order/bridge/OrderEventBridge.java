/*
 * Forwards order events to the shared CollectManager and reports a tracking case when one named
 * activity launches without a resolvable page; no method keeps state of its own.
 */
package driver.order.bridge;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.order.filter.FilterOrder;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.driver.util.ViewTextUtils;

import app.collect.CollectManager;
import app.proxy.ActivityLauncher2;
import page.PageResolver;

import registry.AutoRegistered;

/**
 * 订单相关事件上报bridge
 */
@AutoRegistered
public class OrderEventBridge implements ActivityLauncher2 {

    @Override
    public void launch(BaseRawActivity activity, String classname){
        // Only SolteTixActivity is checked; for it, a null result from PageResolver.resolve is
        // reported, and any other name is ignored.
        if(ViewTextUtils.equalsNullSafe(classname, "SolteTixActivity")){
            if(PageResolver.resolve(activity) == null){
                OmegaUtil.trackBadCaseReportNotListenOrder(classname);
            }
        }
    }

    @Override
    public void setResult(Object orderInfo) {
        // Any non-NOrderInfo value is cast to FilterOrder; a null passes the cast and reaches
        // updateFilterOrder as null.
        if(orderInfo instanceof NOrderInfo){
            CollectManager.getInstance().updateOrderInfo((NOrderInfo)orderInfo);
        }
        else {
            CollectManager.getInstance().updateFilterOrder((FilterOrder)orderInfo);
        }
    }

    @Override
    public void finishWithCode(int stage) {
        CollectManager.getInstance().updateOrderStage(stage);
    }

    @Override
    public void finish() {
        CollectManager.getInstance().reportCurrentStatus();
    }


}
