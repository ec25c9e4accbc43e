/*
 * A component that owns child components and mounts their views in its own container.
 * refreshChildren pulls the available components from HomeRootComponent.components and keeps those
 * whose annotation names this class as parent: ComponentParentAnnotation when visible is true,
 * ComponentAnnotation when false. It sorts them by z-index, attaches new ones or rebuilds existing
 * ones, then adds their presenters to the group presenter and their views to the container.
 * attach, rebuild and visibility changes all end in this refresh. getItems flattens the BffRequest
 * items of the group and every child.
 */
package home.component.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import app.context.EventSinkProvider;
import app.net.BffRequest;

import com.didiglobal.driver.home.base.HomePresenter;
import com.didiglobal.driver.home.base.HomePresenterGroup;

import trace.TraceLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import annotations.ComponentAnnotation;
import annotations.ComponentParentAnnotation;

import homeroot.HomeRootComponent;

public abstract class HomeComponentGroup<P extends HomePresenterGroup<V>, V extends Context2> extends
        HomeComponent {

    private List<HomeComponent> children = new ArrayList<>();
    protected void addChild(HomeComponent child, boolean visible) {
        if (null == child) {
            return;
        }
        ((HomePresenterGroup)presenter).addPresenter(child.presenter);
        Object childView = child.getView();
        if (childView instanceof android.view.View) {
            android.view.View view = (android.view.View) childView;
            ((Context2) this.view).getContainer().addView(view);
        }
    }

    private void attachChildren() {
        if (null == children) {
            return;
        }
        for (HomeComponent child : children) {
            addChild(child, visible);
        }
    }

    private void clearChildren() {
        if (null != children) {
            children.clear();
        }
    }

    private void detachChildren() {
        if (null == children) {
            return;
        }
        for (HomeComponent child : children) {
            // Removes the child's view from whatever parent holds it and drops its presenter from
            // the group presenter.
            child.detachView();
            removeChild(child);
        }
    }

    /**
     * 按注解中声明的父组件重新收集、排序并挂载子组件
     */
    private void refreshChildren(boolean visible) {
        // This first pass clears the previous children from this container and from the group
        // presenter before the list is rebuilt.
        detachChildren();
        clearChildren();
        for(final HomeComponent component : HomeRootComponent.components.values()) {
            if (null != component && component.isAvailable()) {
                if (visible) {
                    ComponentParentAnnotation componentParentAnnotation = component.getClass().getAnnotation(ComponentParentAnnotation.class);
                    if (null != componentParentAnnotation && componentParentAnnotation.parent() == this.getClass()) {
                        children.add(component);
                    }
                } else {
                    ComponentAnnotation componentAnnotation = component.getClass().getAnnotation(ComponentAnnotation.class);
                    if (null != componentAnnotation && componentAnnotation.parent() == this.getClass()) {
                        children.add(component);
                    }
                }
            }
        }
        // Sorts by ascending z-index, so lower values are attached and added to the container
        // first; for example, ordinals 2 and 5 put the 2 first.
        Collections.sort(children,
                (left, right) -> compareZIndex(left, right));
        // This second pass works on the newly collected list, pulling each view out of any other
        // parent, such as another group, before it is re-added below.
        detachChildren();
        for(final HomeComponent child : children) {

            // A null presenter means the child has never been attached; otherwise its existing
            // presenter and view are rebound with the new visible flag.
            if (null == child.getPresenter()) {
                child.attach(getContext(), getLifecycle(), visible);

                EventSinkProvider.getInstance().record(6001,"comp_init_"+child.getClass().getSimpleName());
            } else {
                child.rebuild(child.getPresenter(), child.getView(), visible);
                EventSinkProvider.getInstance().record(6001,"comp_rebuild_"+child.getClass().getSimpleName());
            }
        }
        attachChildren();
    }

    @Override
    public void attach(Context context, Lifecycle lifecycle, boolean visible) {
        super.attach(context, lifecycle, visible);
        refreshChildren(visible);
    }

    @NonNull
    public List<BffRequest> getItems(boolean visible) {
        List<BffRequest> bffRequests = new ArrayList<>();
        // The group's own presenter items come first, then each child's in sorted order; a child
        // that is itself a group returns a list, which addItems flattens.
        addItems(bffRequests, super.getItems(visible));

        for (HomeComponent child : children) {
            if (null == child) {
                continue;
            }
            addItems(bffRequests, child.getItems(visible));
        }

        return bffRequests;
    }

    private void addItems(List<BffRequest> bffRequests, Object object) {
        // Anything that is neither a BffRequest nor a List, including null, adds nothing, and list
        // entries that are not BffRequest are skipped.
        if (object instanceof BffRequest) {
            bffRequests.add((BffRequest) object);
        } else if (object instanceof List) {
            for (Object item : (List<?>) object) {
                if (item instanceof BffRequest) {
                    bffRequests.add((BffRequest) item);
                }
            }
        }
    }

    public void reloadChildren(boolean visible) {
        refreshChildren(visible);
    }

    protected void removeChild(HomeComponent child) {
        if (null == child) {
            return;
        }
        ((HomePresenterGroup)presenter).removePresenter(child.presenter);
    }

    public void rebuildGroup(P presenter, V view, boolean visible) {
        super.rebuild(presenter, view, visible);
        refreshChildren(visible);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Children are re-collected for the new flag before being told of the change, so the
        // listeners reached are those of the new child set.
        refreshChildren(visible);

        for (HomeComponent child : children) {
            child.onVisibilityChanged(visible);
        }
    }
    private static int compareZIndex(HomeComponent left, HomeComponent right) {
        return left.getZIndex() - right.getZIndex();
    }

    @Override
    public void rebuild(HomePresenter presenter, Object view, boolean visible) {
        TraceLogger.begin("com.didiglobal.driver.home.base.HomeComponentGroup","rebuild");
        // Casts to the group's own types and routes through rebuildGroup, so rebuilding a group
        // also refreshes its children.
        rebuildGroup((P)presenter, (V)view, visible);
        TraceLogger.end("com.didiglobal.driver.home.base.HomeComponentGroup","rebuild");
    }
}
