package app.home.side;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didiglobal.driver.home.component.pelretra.left.LeftSidePresenter;
import com.didiglobal.driver.home.component.pelretra.left.LeftSideView;

import annotations.ComponentAnnotation;
import annotations.ComponentParentAnnotation;
import home.component.base.HomeComponentGroup;
import pelretra.component.PelreTraComponent;
import registry.AutoRegistered;

/**
 * The side tools' left column, the twin of RightSideComponent: registered, attached under
 * PelreTraComponent in both modes, it hosts the components that name it as their parent (the
 * safety tools).
 */
@AutoRegistered
@ComponentAnnotation(parent = PelreTraComponent.class)
@ComponentParentAnnotation(parent = PelreTraComponent.class)
public class SideComponent extends HomeComponentGroup<LeftSidePresenter, LeftSideView> {

    @NonNull
    @Override
    public LeftSidePresenter createPresenter(Context context) {
        return new LeftSidePresenter(context);
    }

    @NonNull
    @Override
    public LeftSideView createView(Context context, boolean visible) {
        return new LeftSideView(context);
    }

    @Override
    public int getZIndex() {
        return 0;
    }
}
