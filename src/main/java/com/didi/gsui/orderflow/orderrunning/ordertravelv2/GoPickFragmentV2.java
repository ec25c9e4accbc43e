/*
 * Shows the pick-up stage of an order by giving a view controller to the inflated travel layout.
 * The controller class is chosen from the carpool field of the current order. View creation and
 * destruction, new order intents and key presses are forwarded to that controller. Hidden-state
 * changes go to the presenter, GoPickPresenterV2, which in turn calls dispatchOrderIntent for the
 * order broadcasts it receives.
 */
package com.didi.gsui.orderflow.orderrunning.ordertravelv2;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel;
import com.didichuxing.driver.sdk.mvp.BaseFragment;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.core.log.DriverLogger;

import app.orderflow.servingview.CarpoolViewController;
import app.orderflow.servingview.MultiOrderCarpoolViewController;
import app.orderflow.servingview.ServingViewCallback;
import app.orderflow.servingview.NormalViewController;

import order.serving2.OrderRepository;

import visibility.OnHiddenChangedListener;

/**
 * 接乘客
 */
public class GoPickFragmentV2 extends BaseFragment<GoPickPresenterV2> {
    private final String TAG = GoPickFragmentV2.class.getSimpleName();
    private ServingViewCallback viewController;
    private boolean hidden = false;

    /**
     * If reading the current order throws, this returns the existing controller field, which is
     * null on the first view. An mIsCarPool of 2 picks CarpoolViewController, 4 picks
     * MultiOrderCarpoolViewController, and any other value picks NormalViewController. The view
     * model is scoped to the parent fragment and shared with it.
     */
    private ServingViewCallback createViewController() {
        NOrderInfo orderInfoV2 = null;
        try {
            orderInfoV2 = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
            return viewController;
        }
        OrderServingViewModel mOrderServingViewModel = ViewModelProviders.of(getParentFragment()).get(OrderServingViewModel.class);
        switch (orderInfoV2.mIsCarPool) {
            case 2:
                DriverLogger.getInstance().logWithTag(TAG, "use CarPoolViewControllerV2");
                return new CarpoolViewController(getActivity(), mOrderServingViewModel);
            case 4:
                DriverLogger.getInstance().logWithTag(TAG, "use DeliveryViewControllerV2");
                return new MultiOrderCarpoolViewController(getActivity(), mOrderServingViewModel);
            default:
                DriverLogger.getInstance().logWithTag(TAG, "use NormalViewControllerV2");
                return new NormalViewController(getActivity(), mOrderServingViewModel);
        }
    }

    @Override
    @Nullable
    protected View onCreateViewImpl(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // With no inflater, no view and no controller are created.
        if (null == inflater) {
            return null;
        }
       View gopickContainer = inflater.inflate(com.didiglobal.driver.R.layout.d_z_fragment_order_travel, null);

        // A new controller is made for each created view; onDestroyViewImpl destroys the current
        // one.
        viewController = createViewController();
        if (viewController != null) {
            viewController.onViewCreated(gopickContainer, mPresenter);
        }

        DriverLogger.getInstance().debugMessageWithTag(TAG, "mapopt-GoPickFragmentV2-onCreateViewImpl");

        return gopickContainer;
    }

    @Override
    protected void onDestroyViewImpl() {
        super.onDestroyViewImpl();

        if (viewController != null) {
            DriverLogger.getInstance().debugMessageWithTag(TAG, "mapopt-GOPICK-onDestroyViewImpl");
            viewController.onDestroy();
        }
    }

    @Override
    protected void onPauseImpl() {
        super.onPauseImpl();
        DriverLogger.getInstance().debugMessageWithTag(TAG, "mapopt-GOPICK-onPauseImpl");
    }

    @Override
    protected void onResumeImpl() {
        super.onResumeImpl();
        DriverLogger.getInstance().debugMessageWithTag(TAG, "mapopt-GOPICK-onResumeImpl");
    }

    public void dispatchOrderIntent(Intent intent) {
        if (viewController != null) {
            viewController.onNewIntent(intent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // The cast relies on the presenter implementing OnHiddenChangedListener, which
        // GoPickPresenterV2 does.
        if (mPresenter != null) {
            ((OnHiddenChangedListener) mPresenter).onHiddenChanged(hidden);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (viewController != null) {
            // When a controller exists, its answer decides the key event and the superclass is not
            // consulted.
            return viewController.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public ServingViewCallback getViewController() {
        return viewController;
    }

    @Override
    protected GoPickPresenterV2 createPresenter() {
        // The presenter is created with null arguments.
        return new GoPickPresenterV2(getContext(), null);
    }
}
