package com.didichuxing.driver.sdk.mvp;

import android.content.Intent;

/**
 * A business page fragment: its presenter group is made by createPresenterGroup, and an activity
 * result goes to onActivityResultImpl first, which tells whether it took it.
 */
public abstract class BaseBizFragment<P extends PresenterGroup> extends BaseFragment<P> {

    protected abstract P createPresenterGroup();

    @Override
    protected P createPresenter() {
        return createPresenterGroup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!onActivityResultImpl(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * @return whether the result was handled here; the base handles none
     */
    public boolean onActivityResultImpl(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
