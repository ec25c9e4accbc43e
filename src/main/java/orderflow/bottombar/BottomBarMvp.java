/*
 * Plugs the bottom bar into the MvpView framework by supplying a BottomBarView as the view and a
 * TripEndPresenter as the presenter. bindView is empty, so no link between the two is made here.
 */
package orderflow.bottombar;

import android.content.Context;
import android.view.ViewGroup;

import com.didi.gsui.orderflow.common.component.bottombar.view.BottomBarView;
import com.didichuxing.driver.sdk.mvp.MvpView;

import bottombar.IBottomBarView;
import app.tripend.TripEndPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @description : 底部栏Mvp
 */
public final class BottomBarMvp extends MvpView<IBottomBarView, TripEndPresenter> {
    @Override
    protected void bindView(@Nullable IBottomBarView view, @Nullable TripEndPresenter presenter) {

    }

    @NotNull
    @Override
    protected TripEndPresenter createPresenter(@Nullable Context context, @Nullable String name) {
        // The name argument goes only to the view; the presenter is built from the context alone.
        return new TripEndPresenter(context);
    }

    @NotNull
    @Override
    protected IBottomBarView createView(@Nullable Context context, @Nullable ViewGroup container, @Nullable String name) {
        return new BottomBarView(context, container, name);
    }
}
