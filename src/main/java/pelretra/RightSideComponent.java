/*
 * Supplies the right-side presenter and view for its parent group, and reports a stacking index of
 * 1.
 */
package pelretra;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didiglobal.driver.home.component.pelretra.right.RightSidePresenter;
import com.didiglobal.driver.home.component.pelretra.right.RightSideView;

import home.component.base.HomeComponentGroup;

import annotations.ComponentAnnotation;

import annotations.ComponentParentAnnotation;

import registry.AutoRegistered;

import pelretra.component.PelreTraComponent;

/**
 * Auto-registered and attached under PelreTraComponent, which is named both as its component
 * parent and as its parent group.
 */
@AutoRegistered
@ComponentAnnotation(parent = PelreTraComponent.class)
@ComponentParentAnnotation(parent = PelreTraComponent.class)
public class RightSideComponent extends HomeComponentGroup<RightSidePresenter, RightSideView> {
    @NonNull
    @Override
    public RightSidePresenter createPresenter(Context context) {
        // A new presenter is built from the context for each call.
        return new RightSidePresenter(context);
    }

    @NonNull
    @Override
    public RightSideView createView(Context context, boolean flag) {
        // The boolean argument is ignored, so the view depends only on the context.
        return new RightSideView(context);
    }

    @Override
    public int getZIndex() {
        return 1;
    }
}
