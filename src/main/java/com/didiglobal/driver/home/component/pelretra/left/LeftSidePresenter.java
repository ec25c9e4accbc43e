package com.didiglobal.driver.home.component.pelretra.left;

import android.content.Context;

import com.didiglobal.driver.home.base.HomePresenterGroup;

/**
 * Presenter of the side tools' left column: it holds the presenters of the components that the
 * column hosts (the safety tools).
 */
public class LeftSidePresenter extends HomePresenterGroup<LeftSideView> {

    public LeftSidePresenter(Context context) {
        super(context);
    }
}
