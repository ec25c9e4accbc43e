/*
 * Presenter group for the right-hand landscape drawer view; it only forwards the context to
 * HomePresenterGroup.
 */
package com.didiglobal.driver.home.component.main.landscape.right;

import android.content.Context;

import com.didiglobal.driver.home.base.HomePresenterGroup;

public class HomeMainRightPresenter extends HomePresenterGroup<HomeMainRightView> {

    public HomeMainRightPresenter(Context context) {
        super(context);
    }

}
