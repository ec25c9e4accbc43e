package com.didichuxing.driver.sdk.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A page's presenter: it has the page's view and arguments, and passes each lifecycle step to its
 * own hooks and then to the child presenters added to it.
 */
public class PresenterGroup<V extends PresenterView> extends IPresenter<V> {

    protected Context mContext;
    protected Bundle mArguments;
    protected V mView;

    protected final List<IPresenter<?>> children = new ArrayList<>();

    public PresenterGroup(Context context, Bundle bundle) {
        super(context);
        this.mContext = context;
        this.mArguments = bundle;
    }

    public void setView(V view) {
        this.mView = view;
        this.view = view;
    }

    /** The page's activity when the presenter was made with one, else null. */
    public FragmentActivity getActivity() {
        return mContext instanceof FragmentActivity ? (FragmentActivity) mContext : null;
    }

    /** The same as {@link #getActivity()}, under the name the serving page's controllers use. */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The page's fragment, when the view is one (the detail pages' presenters), else null. */
    public Fragment getHostFragment() {
        return mView instanceof Fragment ? (Fragment) mView : null;
    }

    public void addChildPresenter(IPresenter<?> presenter) {
        if (presenter != null && !children.contains(presenter)) {
            children.add(presenter);
        }
    }

    /** Takes a child presenter off: it gets no more lifecycle steps from this group. */
    public void removeChildPresenter(IPresenter<?> presenter) {
        children.remove(presenter);
    }

    /** The same as {@link #addChildPresenter(IPresenter)}. */
    public void addComponent(IPresenter<?> presenter) {
        addChildPresenter(presenter);
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    protected void onFinish() {
    }

    /** The page's view is made (its widgets can be bound); called each time the view is made. */
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    /** The page's view is gone; called each time the view is destroyed. */
    protected void onViewDestroyed() {
    }

    @Override
    protected void dispatchCreate(Bundle bundle) {
        onCreate(bundle);
        for (IPresenter<?> child : new ArrayList<>(children)) {
            child.dispatchCreate(bundle);
        }
    }

    @Override
    protected void dispatchStart() {
        onStart();
        for (IPresenter<?> child : new ArrayList<>(children)) {
            child.dispatchStart();
        }
    }

    @Override
    protected void dispatchResume() {
        onResume();
        for (IPresenter<?> child : new ArrayList<>(children)) {
            child.dispatchResume();
        }
    }

    @Override
    protected void dispatchPause() {
        onPause();
        for (IPresenter<?> child : new ArrayList<>(children)) {
            child.dispatchPause();
        }
    }

    @Override
    protected void dispatchStop() {
        onStop();
        for (IPresenter<?> child : new ArrayList<>(children)) {
            child.dispatchStop();
        }
    }

    @Override
    protected void dispatchDestroy() {
        onDestroy();
        for (IPresenter<?> child : new ArrayList<>(children)) {
            child.dispatchDestroy();
        }
        children.clear();
    }

    @Override
    protected void dispatchFinish() {
        onFinish();
        for (IPresenter<?> child : new ArrayList<>(children)) {
            child.dispatchFinish();
        }
    }
}
