package com.didichuxing.map.maprouter.sdk.business;

import androidx.annotation.Keep;

import navcontract.CarPoolContract;
import navcontract.HomePageContract;
import navcontract.OrderRouteCallback;
import navcontract.PickupContract;
import navcontract.SendoffContract;
import navcontract.WaitContract;

import app.dispatch.BaseBusiness;
import app.dispatch.EventParamsFactory;

import com.didichuxing.map.maprouter.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.maprouter.sdk.business.base.BaseBusinessImpl;
import com.didichuxing.map.maprouter.sdk.business.broadcastorder.OrderBusinessImplV2_GL;
import com.didichuxing.map.maprouter.sdk.business.broadcastorder.OrderBusinessImpl_GL;
import com.didichuxing.map.maprouter.sdk.business.broadcastorder.OrderCarpoolBusinessImpl_GL;
import com.didichuxing.map.maprouter.sdk.business.homepage.HomePageBusinessImpl_GL;
import com.didichuxing.map.maprouter.sdk.business.pickup.PickupBusinessImpl_GL;
import com.didichuxing.map.maprouter.sdk.business.pickup.PickupCarPoolBusinessImpl_GL;
import com.didichuxing.map.maprouter.sdk.business.pickup.PickupQuickBusinessImpl_GL;
import com.didichuxing.map.maprouter.sdk.business.pickup.PickupReservationBusinessImpl_GL;
import com.didichuxing.map.maprouter.sdk.business.sendoff.SendoffBusinessImpl_GL;
import com.didichuxing.map.maprouter.sdk.business.sendoff.SendoffCarPoolBusinessImpl_GL;
import com.didichuxing.map.maprouter.sdk.business.wait.WaitBusinessImpl_GL;
import com.didichuxing.map.quarovan.sdk.business.wait.WaitCarPoolBusinessImpl_GL;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
@Keep
public class BusinessCreator implements EventParamsFactory {
    private static final String TAG = "BusinessCreator";
    @Override
    public BaseBusiness create(NavListenerBase navContext, IQuaroVanContract$IViewInternal quaroVanView) {
        BaseBusinessImpl impl = null;
        // Branch order matters: a context implementing several contracts gets the first matching
        // branch only.
        if (navContext instanceof PickupContract) {
            final boolean isNavMode = navContext.isNavMode();
            // Nav mode wins over route readiness; a ready route only selects the quick variant
            // outside nav mode.
            if (isNavMode) {
                impl = new PickupReservationBusinessImpl_GL(quaroVanView);
            } else {
                final boolean routeReady = navContext.isRouteReady();
                if (routeReady) {
                    impl = new PickupQuickBusinessImpl_GL(quaroVanView);
                } else {
                    impl = new PickupBusinessImpl_GL(quaroVanView);
                }
            }
        } else if (navContext instanceof SendoffContract) {
            impl = new SendoffBusinessImpl_GL(quaroVanView);
        } else if (navContext instanceof WaitContract) {
            impl = new WaitBusinessImpl_GL(quaroVanView);
        } else if (navContext instanceof OrderRouteCallback) {
            // Never true here, since instanceof already fails for null; a null context falls
            // through and yields null.
            if (navContext == null) {
                MapUtils.logDebug(TAG, "IOrderContract is null");
                return null;
            }
            OrderRouteCallback callback = (OrderRouteCallback) navContext;
            MapUtils.logDebug(TAG, "orderContract.isV2()=" + callback.isV2());
            // V2 takes precedence over getDrawAllLine, which is only consulted for non-V2 orders.
            if (callback.isV2()) {
                //V2实现
                impl = new OrderBusinessImplV2_GL(quaroVanView);
            } else {
                MapUtils.logDebug(TAG, "orderContract.getDrawAllLine()=" + callback.getDrawAllLine());
                if (callback.getDrawAllLine()) {
                    impl = new OrderCarpoolBusinessImpl_GL(quaroVanView);
                } else {
                    impl = new OrderBusinessImpl_GL(quaroVanView);
                }
            }
        } else if (navContext instanceof CarPoolContract) {
            // Status codes 0, 1 and 2 map to carpool pickup, wait and sendoff; any other code
            // leaves impl null.
            if (navContext.getStatusCode() == 0) {
                impl = new PickupCarPoolBusinessImpl_GL(quaroVanView);
            } else if (navContext.getStatusCode() == 1) {
                impl = new WaitCarPoolBusinessImpl_GL(quaroVanView);
            } else if (navContext.getStatusCode() == 2) {
                impl = new SendoffCarPoolBusinessImpl_GL(quaroVanView);
            }
        } else if (navContext instanceof HomePageContract) {
            impl = new HomePageBusinessImpl_GL(quaroVanView);
        }
        return impl;
    }
}
