/*
 * A presenter that keeps a list of child presenters, with the view bound to a Context2 type.
 * Adding and removing only change the list, and no lifecycle calls are forwarded to the children
 * here.
 */
package com.didiglobal.driver.home.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import home.component.base.Context2;

public abstract class HomePresenterGroup<V extends Context2> extends HomePresenter<V> {
    private List<HomePresenter> presenters = new ArrayList<>();

    public HomePresenterGroup(Context context) {
        super(context);
    }

    public void addPresenter(HomePresenter presenter) {
        presenters.add(presenter);
    }

    public void removePresenter(HomePresenter presenter) {
        presenters.remove(presenter);
    }
}
