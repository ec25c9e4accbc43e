package com.didichuxing.driver.sdk.mvp;

import android.content.Context;
import android.os.Bundle;

/**
 * A presenter that its host drives through the page lifecycle: create with the page's arguments,
 * start, resume, pause, stop, destroy, and finish when the page is leaving. Create, start, resume,
 * pause and destroy reach the on* hooks of the same names.
 */
public abstract class IPresenter<V> {

    protected Context context;
    /** The view this presenter drives, once its host has set it. */
    protected V view;

    public IPresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Gives the presenter the view it drives, for a view that makes its own presenter. */
    public void setView(V view) {
        this.view = view;
    }

    protected void dispatchCreate(Bundle bundle) {
        onCreate(bundle);
    }

    protected void dispatchStart() {
        onStart();
    }

    protected void dispatchResume() {
        onResume();
    }

    protected void dispatchPause() {
        onPause();
    }

    protected void dispatchStop() {
        onStop();
    }

    protected void dispatchDestroy() {
        onDestroy();
    }

    protected void dispatchFinish() {
    }

    protected void onCreate(Bundle bundle) {
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onDestroy() {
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
