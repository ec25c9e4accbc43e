/*
 * Base for Flutter fragments backed by a presenter group. onCreateView builds the presenter, wraps
 * it in a dispatcher and forwards each fragment lifecycle callback to it before an overridable
 * hook. Subclasses supply the presenter and root view through createPresenter and createView,
 * while the lifecycle overrides are final so this forwarding order stays fixed. The presenter,
 * dispatcher and root view exist only between onCreateView and onDestroyView. Back-key releases
 * and activity results also reach the presenter, and onRootLaidOut fires once after the first
 * global layout.
 */
package com.didiglobal.driver.main.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.didi.flutter.nacho.NachoFlutterFragment;
import com.didichuxing.driver.sdk.mvp.IPresenter;
import com.didichuxing.driver.sdk.mvp.PresenterDispatcher;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didichuxing.driver.sdk.mvp.PresenterView;

import omega.KeyValueStore;

public abstract class BaseFlutterFragment<P extends PresenterGroup> extends NachoFlutterFragment implements PresenterView, KeyEvent.Callback {

    protected P presenter;
    private PresenterDispatcher presenterDispatcher;
    private View rootView;
    private boolean viewDestroyed = false;
    /**
     * One-shot listener: removes itself on the first global layout, then calls onRootLaidOut, and
     * does nothing once the root view has been released.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (rootView == null) {
                return;
            }
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            onRootLaidOut();
        }
    };

    protected void bindPresenter() {
        presenter.setView(this);
    }


    /**
     * Results of handleActivityResult have priority over its delegate presenters, if {@link
     * #handleActivityResult} returns true
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key down is never consumed; the back key is handled on key up instead.
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back releases go to the presenter only while the view exists, since presenter is null
        // after onDestroyView.
        if (!isViewDestroyed() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return presenter.onBackPressed(IPresenter.BackType.BackKey);
        }
        return false;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return false;
    }

    @Override
    final public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A true result here stops the dispatch. The dispatcher is null before onCreateView and
        // after onDestroyView, so results arriving then are dropped.
        if (handleActivityResult(requestCode, resultCode, data))
            return;
        if (presenterDispatcher != null) {
            presenterDispatcher.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (presenterDispatcher != null) {
            presenterDispatcher.dispatchLowMemory();
        }
    }

    protected boolean isViewDestroyed() {
        return viewDestroyed;
    }

    protected abstract P createPresenter();

    @Nullable
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses must return a non-null view, since onCreateView registers a layout listener
        // on the result at once.
        return null;
    }

    protected void onRootLaidOut() {
    }

    protected void onViewDestroyed() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDestroyed = false;
        // A new presenter and dispatcher are built on every onCreateView, so a recreated view gets
        // a fresh presenter.
        presenter = createPresenter();
        presenterDispatcher = new PresenterDispatcher(presenter);
        bindPresenter();
        rootView = createView(inflater, container, savedInstanceState);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Create is dispatched only after the presenter is bound and the root view exists.
        presenterDispatcher.dispatchCreate();
        return rootView;
    }

    @Override
    final public void onDestroyView() {
        // Set first so a back key arriving during teardown is ignored.
        viewDestroyed = true;
        super.onDestroyView();
        // Presenters are destroyed before the subclass hook runs and before the fields are
        // cleared.
        presenterDispatcher.dispatchDestroy();
        onViewDestroyed();
        presenterDispatcher = null;
        presenter = null;
        // Removed here as well, since the listener stays registered if no layout ever happened.
        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        rootView = null;
    }

    protected void onFragmentStarted() {
    }

    /**
     * Exposes NachoFlutterFragment's own view creation, which onCreateView bypasses; a createView
     * override can return this view.
     */
    final protected View superCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    final public void onStart() {
        super.onStart();
        // Relies on onCreateView having run, since the dispatcher is null otherwise.
        presenterDispatcher.dispatchStart();
        onFragmentStarted();
    }

    protected void  onFragmentStopped() {
    }

    @Override
    final public void onStop() {
        super.onStop();
        presenterDispatcher.dispatchStop();
        onFragmentStopped();
    }

    protected void onFragmentPaused() {
    }

    @Override
    final public void onPause() {
        super.onPause();
        presenterDispatcher.dispatchPause();
        onFragmentPaused();
        // Fired after presenters and the subclass hook have seen the pause.
        KeyValueStore.fireFragmentPaused(this);
    }

    protected void onFragmentResumed() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenterDispatcher.dispatchResume();
        onFragmentResumed();
        // Fired after presenters and the subclass hook have handled the resume.
        KeyValueStore.fireFragmentResumed(this);
    }
}
