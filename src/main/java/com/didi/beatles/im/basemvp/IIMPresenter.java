package com.didi.beatles.im.basemvp;

import androidx.lifecycle.LifecycleObserver;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

import chatpage.ChatPageCallback;

public class IIMPresenter<V extends ChatPageCallback> implements LifecycleObserver {
    /**
     * Holds a strong reference while attached; it is cleared only by detachView().
     */
    @Nullable
    private V view;//method : detachView() --> view = null
    private WeakReference<V> weakView;// method : detachView() --> weakView.clear()

    /**
     * Attaches a view to this presenter
     */
    public final void attachView(V view) {
        this.view = view;
        weakView = new WeakReference<>(view);
    }

    /**
     * Detach view
     */
    public final void detachView() {
        view = null;
        // The inner null check repeats the outer one; clearing and then nulling lets a second
        // detach call do nothing.
        if (weakView != null) {
            if (weakView != null) weakView.clear();
            weakView = null;
        }
    }

    /**
     * Get value of the attached view
     *
     * @return The view or null if it's not attached
     */
    @Nullable
    protected final V getView() {
        return view;
    }

    /**
     * returns true if view is attached
     */
    public final boolean isViewAttached() {
        return view != null;
    }
}
