/*
 * Wraps the service the factory returns for the Trip bill type, keeping it in a typed field so
 * that initService can pass the inherited mBid and mOid to it.
 */
package com.didi.unifiedPay.sdk.internal.api;

import android.content.Context;

import com.didi.unifiedPay.sdk.internal.PayConstant;
import com.didi.unifiedPay.sdk.net.UnipayServiceFactory;
import com.didi.unifiedPay.sdk.net.service.IUnipayService;
import com.didi.unifiedPay.sdk.net.service.UniPayTripHttpServiceImpl;

public class UnifiedTripPayApiImpl extends AbsUnifiedPayApi {

    private UniPayTripHttpServiceImpl mUniPayService;

    @Override
    protected IUnipayService createService(Context context) {
        // The cast throws ClassCastException if the factory returns any other service type for
        // Trip.
        mUniPayService =
                (UniPayTripHttpServiceImpl) UnipayServiceFactory.createUnipayServiceFactory(context).getService(PayConstant.PayBillType.Trip);
        return mUniPayService;
    }

    public UnifiedTripPayApiImpl(Context context) {
        super(context);
    }

    @Override
    protected void initService() {
        // Relies on createService having run first; before that the field is null.
        mUniPayService.init(mBid, mOid);
    }
}
