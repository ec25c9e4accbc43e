/*
 * Presenter for the taxi reject page that passes the context and arguments straight to
 * PresenterGroup.
 */
package com.didiglobal.biz.soltetix.orderrefused.taxireject;

import android.content.Context;
import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.PresenterGroup;

public class TaxiRejectPresenter extends PresenterGroup<TaxiRejectFragment> {
    public TaxiRejectPresenter(Context context, Bundle intent) {
        super(context, intent);
    }
}
