package com.didichuxing.driver.sdk.mvp;

import android.content.Context;
import android.os.Bundle;

/**
 * A presenter that its host drives through the page lifecycle: create with the page's arguments,
 * start, resume, pause, stop, destroy, and finish when the page is leaving.
 */
public abstract class IPresenter<V> {

    protected Context context;

    public IPresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected void dispatchCreate(Bundle bundle) {
    }

    protected void dispatchStart() {
    }

    protected void dispatchResume() {
    }

    protected void dispatchPause() {
    }

    protected void dispatchStop() {
    }

    protected void dispatchDestroy() {
    }

    protected void dispatchFinish() {
    }

    public void refresh() {
    }

    /** How the page is being left. */
    public enum BackType {
        BackKey
    }

    /** The page is being left by the given way: true when the presenter consumed it. */
    public boolean onBackPressed(BackType type) {
        return false;
    }
}
