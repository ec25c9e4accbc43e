/*
 * Presenter group typed to EarningNoticeFlutterFragment that adds no behavior of its own; it only
 * hands its nullable context and bundle to the PresenterGroup constructor.
 */
package com.didiglobal.driver.home.component.earningnotice.flutterFragment;

import android.content.Context;
import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.PresenterGroup;

import org.jetbrains.annotations.Nullable;

public final class EarningNoticePresenterGroup extends PresenterGroup<EarningNoticeFlutterFragment> {

    public EarningNoticePresenterGroup(@Nullable Context context, @Nullable Bundle bundle) {
        super(context, bundle);
    }

}
