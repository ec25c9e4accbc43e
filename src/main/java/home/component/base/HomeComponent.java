/*
 * Base for home-screen components that pair a presenter with a view. attach creates both, tags the
 * view with its presenter, hands the view to the presenter, and registers the presenter as a
 * lifecycle observer when it is one. rebuild repeats that binding for an existing pair. getItems
 * lets a parent group gather the presenter's BffRequest items.
 */
package home.component.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.net.BffRequest;
import app.orientation.VisibilityListener;

import com.didiglobal.driver.home.R;
import com.didiglobal.driver.home.base.HomePresenter;

import trace.TraceLogger;

import java.util.List;

public abstract class HomeComponent<P extends HomePresenter<V>, V> implements VisibilityListener {
    P presenter;
    V view;



    Context context;
    Lifecycle lifecycle;
    protected boolean visible;

    /**
     * 由 {@link HomeComponentGroup} 调用
     */
    public Object getItems(boolean visible) {
        // A single item takes priority, and the list is consulted only when getItem returns null;
        // null comes back when both are null.
        BffRequest item = this.presenter.getItem(visible);
        if (null != item) {
            return item;
        }

        List<BffRequest> items = this.presenter.getItems(visible);
        if (null != items) {
            return items;
        }

        return null;
    }

    /**
     * 创建@HomePresenter
     */
    @NonNull
    public abstract P createPresenter(Context context);

    /**
     * 创建相关View
     */
    public abstract V createView(Context context, boolean visible);

    public void detachView() {
        if (view instanceof View) {
            View view = (View) this.view;
            // Only a view that already has a parent is removed, so calling this on a detached view
            // or a non-View does nothing.
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
        }
    }
    @LayoutRes
    public int getLayoutRes() {
        return 0;
    }
    public abstract int getZIndex();

    /**
     * Attach V & P
     */
    public void attach(Context context, Lifecycle lifecycle, boolean visible) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.visible = visible;

        // The presenter is created before the view, and both exist before setView links them; the
        // tag lets ComponentTags.getBoundPresenter find the presenter from the view.
        this.presenter = createPresenter(context);
        this.view = createView(context, visible);
        if (view instanceof android.view.View) {
            ((View)view).setTag(R.id.tag_presenter_bound_with_view, presenter);
        }

        this.presenter.setView(view);
        if (presenter instanceof LifecycleObserver) {
            this.lifecycle.addObserver((LifecycleObserver) presenter);
        }
    }

    public Context getContext() {
        return context;
    }

    public void rebuild(P presenter, V view, boolean visible) {
        TraceLogger.begin("com.didiglobal.driver.home.base.HomeComponent","rebuild");
        this.presenter = presenter;
        this.view = view;
        this.visible = visible;

        if (view instanceof android.view.View) {
            ((View)view).setTag(R.id.tag_presenter_bound_with_view, presenter);
        }

        this.presenter.setView(this.view);
        // Uses the lifecycle saved by an earlier attach, so rebuild must follow attach;
        // HomeComponentGroup only rebuilds children whose presenter is already set.
        if (presenter instanceof LifecycleObserver) {
            this.lifecycle.addObserver((LifecycleObserver) presenter);
        }
        TraceLogger.end("com.didiglobal.driver.home.base.HomeComponent","rebuild");

    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @NonNull
    public P getPresenter() {
        return presenter;
    }

    public V getView() {
        return view;
    }

    @Override
    @CallSuper
    public void onVisibilityChanged(final boolean visible) {
        // visible is updated only when the view listens for visibility, so for other views the
        // field keeps the value from attach or rebuild.
        if (view instanceof VisibilityListener) {
            this.visible = visible;
            ((VisibilityListener) view).onVisibilityChanged(visible);
        }
    }

    public boolean isAvailable() {
        return true;
    }
}
