package com.didichuxing.driver.sdk.mvp;

import android.content.Intent;

/**
 * Passes a host's lifecycle to its page presenter, for hosts that are no BaseFragment: create with
 * the presenter's arguments, then start, resume, pause, stop and destroy. Activity results and low
 * memory reach no presenter: PresenterGroup takes neither.
 */
public final class PresenterDispatcher {

    private final PresenterGroup<?> presenter;

    public PresenterDispatcher(PresenterGroup<?> presenter) {
        this.presenter = presenter;
    }

    public void dispatchCreate() {
        presenter.dispatchCreate(presenter.mArguments);
    }

    public void dispatchStart() {
        presenter.dispatchStart();
    }

    public void dispatchResume() {
        presenter.dispatchResume();
    }

    public void dispatchPause() {
        presenter.dispatchPause();
    }

    public void dispatchStop() {
        presenter.dispatchStop();
    }

    public void dispatchDestroy() {
        presenter.dispatchDestroy();
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void dispatchLowMemory() {
    }
}
