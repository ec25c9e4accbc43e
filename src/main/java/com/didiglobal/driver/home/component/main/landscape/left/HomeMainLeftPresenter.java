/*
 * Presenter group for the left landscape view. It adds nothing of its own and only hands the
 * context to HomePresenterGroup.
 */
package com.didiglobal.driver.home.component.main.landscape.left;

import android.content.Context;

import com.didiglobal.driver.home.base.HomePresenterGroup;

public class HomeMainLeftPresenter extends HomePresenterGroup<HomeMainLeftView> {

    public HomeMainLeftPresenter(Context context) {
        super(context);
    }

}
