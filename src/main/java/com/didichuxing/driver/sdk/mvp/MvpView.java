package com.didichuxing.driver.sdk.mvp;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A screen component that makes its presenter and its view and binds the two; init does all three
 * in that order, handing the view to the presenter before binding, and the getters return what
 * the last init made.
 */
public abstract class MvpView<V extends PresenterView, P extends IPresenter<?>> {

    private V view;

    private P presenter;

    @SuppressWarnings("unchecked")
    public void init(Context context, ViewGroup container, String tag) {
        presenter = createPresenter(context, tag);
        view = createView(context, container, tag);
        if (presenter != null) {
            ((IPresenter<V>) presenter).view = view;
        }
        bindView(view, presenter);
    }

    public V getView() {
        return view;
    }

    public P getPresenter() {
        return presenter;
    }

    protected abstract V createView(Context context, ViewGroup container, String tag);

    protected abstract P createPresenter(Context context, String tag);

    protected abstract void bindView(V view, P presenter);
}
