package com.didiglobal.driver.home.component.pelretra;

import android.content.Context;

import com.didiglobal.driver.home.base.HomePresenterGroup;

/**
 * Presenter of the side tools group (PelreTraComponent): it holds the left and right columns'
 * presenters.
 */
public class PelreTraPresenter extends HomePresenterGroup<PelreTraView> {

    public PelreTraPresenter(Context context) {
        super(context);
    }
}
