package com.didichuxing.driver.sdk.mvp;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page fragment with its presenter: the presenter is made in onCreate with this fragment as its
 * view, gets the fragment's arguments once the content view is made (so it may fill the view), and
 * follows the fragment's lifecycle. The content view comes from onCreateViewImpl (or
 * onCreateContentView).
 */
public abstract class BaseFragment<P extends PresenterGroup> extends Fragment implements PresenterView {

    protected P mPresenter;
    private boolean presenterCreated;

    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.setView(this);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = onCreateViewImpl(inflater, container, savedInstanceState);
        if (mPresenter != null && !presenterCreated) {
            presenterCreated = true;
            mPresenter.dispatchCreate(getArguments());
        }
        if (mPresenter != null && view != null) {
            mPresenter.onViewCreated(savedInstanceState);
        }
        return view;
    }

    @Nullable
    protected View onCreateViewImpl(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    @Nullable
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.dispatchStart();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        onResumeImpl();
    }

    protected void onResumeImpl() {
        if (mPresenter != null) {
            mPresenter.dispatchResume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        onPauseImpl();
    }

    protected void onPauseImpl() {
        if (mPresenter != null) {
            mPresenter.dispatchPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.dispatchStop();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onViewDestroyed();
        }
        onDestroyViewImpl();
    }

    protected void onDestroyViewImpl() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            if (requireActivity().isFinishing()) {
                mPresenter.dispatchFinish();
            }
            mPresenter.dispatchDestroy();
        }
    }

    /** Whether the page's view is gone (destroyed, or not made yet). */
    protected boolean isViewDestroyed() {
        return getView() == null;
    }

    /** The host activity hands its key events to its fragments; true when consumed. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
