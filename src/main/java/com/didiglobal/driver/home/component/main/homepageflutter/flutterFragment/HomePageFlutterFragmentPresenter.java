/*
 * Presenter group for the Flutter home page fragment. It adds no behaviour of its own and only
 * passes the optional context and arguments bundle on to PresenterGroup.
 */
package com.didiglobal.driver.home.component.main.homepageflutter.flutterFragment;

import android.content.Context;
import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.PresenterGroup;

import org.jetbrains.annotations.Nullable;

public final class HomePageFlutterFragmentPresenter extends PresenterGroup<HomePageFlutterFragment> {

    public HomePageFlutterFragmentPresenter(@Nullable Context context, @Nullable Bundle bundle) {
        super(context, bundle);
    }
}
