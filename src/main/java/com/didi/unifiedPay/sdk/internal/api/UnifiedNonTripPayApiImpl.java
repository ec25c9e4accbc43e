/*
 * Wraps the service the factory returns for the NoneTrip bill type, keeping it in a typed field so
 * that initService can pass the inherited mPayParam to it.
 */
package com.didi.unifiedPay.sdk.internal.api;

import android.content.Context;

import com.didi.unifiedPay.sdk.internal.PayConstant;
import com.didi.unifiedPay.sdk.net.UnipayServiceFactory;
import com.didi.unifiedPay.sdk.net.service.IUnipayService;
import com.didi.unifiedPay.sdk.net.service.UniPayNonTripHttpServiceImpl;

public class UnifiedNonTripPayApiImpl extends AbsUnifiedPayApi {

    private UniPayNonTripHttpServiceImpl mUniPayService;

    @Override
    protected IUnipayService createService(Context context) {
        // The cast throws ClassCastException if the factory returns any other service type for
        // NoneTrip.
        mUniPayService =
                (UniPayNonTripHttpServiceImpl) UnipayServiceFactory.createUnipayServiceFactory(context).getService(PayConstant.PayBillType.NoneTrip);
        return mUniPayService;
    }

    public UnifiedNonTripPayApiImpl(Context context) {
        super(context);
    }

    @Override
    protected void initService() {
        // Relies on createService having run first; before that the field is null.
        mUniPayService.init(mPayParam);
    }
}
