/*
 * Extends the carpool serving controller for carpools that hold several orders. While waiting, it
 * adds a passenger list to the drawer content and moves the bottom bar view into a dedicated
 * container. When the order starts, it removes both, expands the drawer and attaches receiver info
 * if the order has a receiver. Confirm errors expand or collapse the drawer based on how many
 * orders the response holds, and a NavStatus event is posted on EventBus with the result.
 * onViewCreated supplies the container and the parent presenter that the other steps use.
 */
package app.orderflow.servingview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.darkmode.DarkModeManager;
import nav.NavStatus;
import app.view.state.BackgroundColorState;
import carpool.passengers.CarpoolPassengersMvpDelegate;
import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel;
import com.didi.gsui.orderflow.common.component.b2creceiverinfo.presenter.B2cReceiverInfoPresenter;
import com.didi.gsui.orderflow.common.component.bottomdrawer.presenter.BottomDrawerPresenter;
import com.didi.gsui.orderflow.common.component.carpoolpassengersv2.CarpoolPassengersPresenterV2;
import com.didi.gsui.orderflow.common.component.carpoolpassengersv2.CarpoolPassengersViewV2;
import com.didi.gsui.orderflow.orderrunning.ordertravelv2.GoPickPresenterV2;
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickItem;
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickResponse;
import com.didiglobal.driver.core.support.util.OmegaEventTracker;
import com.didiglobal.driver.order.model.NOrderInfo;
import orderflow.receiverinfo.B2cReceiverInfoDelegate;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 多单拼客的服务中
 */
public class MultiOrderCarpoolViewController extends CarpoolViewController {

    /**
     * Looked up in onViewCreated; the show and hide steps do nothing while it is null.
     */
    private ViewGroup orderListContainer;
    /**
     * Non-null only between attach and detach, which stops the list from being attached twice.
     */
    private CarpoolPassengersMvpDelegate orderListComponent;
    /**
     * Set in onViewCreated after the parent's onViewCreated returns; it is the parent for the list
     * component.
     */
    private GoPickPresenterV2 pickPresenter;

    //show 订单乘客详情
    private void showOrderComponent(GoPickPresenterV2 presenter) {
        // Creates the bottom bar if it is missing, then moves its view into the container.
        // removeAllViews first ensures the view is the container's only child.
        if (bottomBarDelegate == null) {
            setupBottomBar(presenter);
        }
        View view = bottomBarDelegate.getView().getView();
        if (orderListContainer != null) {
            orderListContainer.removeAllViews();
            orderListContainer.addView(view);
            orderListContainer.setVisibility(View.VISIBLE);
        }
    }

    //attach 订单乘客详情
    private void attachOrderListComponent() {
        // Created only once; the view goes into the drawer content area, not the top slot.
        if (orderListComponent == null) {
            orderListComponent = new CarpoolPassengersMvpDelegate();
            orderListComponent.init(context, null, defaultTag);
            View view = orderListComponent.getView().getView();
            if (bottomDrawer != null) {
                BottomDrawerPresenter bottomDrawerPresenter = bottomDrawer.getPresenter();
                bottomDrawerPresenter.addContentView(view);
            }
            CarpoolPassengersPresenterV2 compPresenter = orderListComponent.getPresenter();
            pickPresenter.addChildPresenter(compPresenter);
        }
    }

    //attach 订单收件人信息
    private void attachReceiverInfo() {
        // A new receiver panel is built on every call. Its presenter joins getOrderPresenter()
        // rather than pickPresenter.
        B2cReceiverInfoDelegate mReceiverInfoMvp;
        mReceiverInfoMvp = new B2cReceiverInfoDelegate();
        mReceiverInfoMvp.init(context, null, defaultTag);
        View view = mReceiverInfoMvp.getView().getView();
        if (bottomDrawer != null) {
            BottomDrawerPresenter bottomDrawerPresenter = bottomDrawer.getPresenter();
            bottomDrawerPresenter.setTopView(view);
        }
        B2cReceiverInfoPresenter presenter = mReceiverInfoMvp.getPresenter();
        getOrderPresenter().addChildPresenter(presenter);
    }

    //hide 订单乘客详情
    private void hideOrderListContainer() {
        if (orderListContainer != null) {
            orderListContainer.removeAllViews();
            orderListContainer.setVisibility(View.GONE);
        }
    }

    //detach 订单乘客详情
    private void detachOrderListComponent() {
        // Undoes attachOrderListComponent only when the drawer exists. Nulling the field lets the
        // next waiting state rebuild the list.
        if (orderListComponent != null && bottomDrawer != null) {

            CarpoolPassengersViewV2 listFragment = orderListComponent.getView();
            View view = listFragment.getView();

            BottomDrawerPresenter presenter = bottomDrawer.getPresenter();
            presenter.removeContentView(view);

            pickPresenter.removeChildPresenter(orderListComponent.getPresenter());
            orderListComponent = null;
        }
    }

    /**
     * 多单拼车师傅确认乘客
     *
     * @param msg 乘客确认结果
     */
    @Override
    public void onError(Object msg) {
        // isMulti becomes true only for an OrdersPickResponse with more than one order. Two orders
        // collapse the drawer and post NavStatus(true); one order, no orders or another message
        // expands it and posts NavStatus(false).
        boolean isMulti = false;
        setPassengerConfirmVisible(true);
        if (msg != null && (msg instanceof OrdersPickResponse)) {
            List<OrdersPickItem> ordersPick = ((OrdersPickResponse) msg).orders;
            if (ordersPick != null && ordersPick.size() > 1) {
                isMulti = true;
            }
        }
        if (isMulti) {
            collapseDrawer();
        } else {
            expandDrawer();
        }
        EventBus.getDefault().post(new NavStatus(isMulti));
    }

    //更换单子
    @Override
    public void onOrderChange(@NotNull NOrderInfo orderDto) {
        // Unlike the parent, which confirms the selection, this confirms all orders at once.
        ensurePassengerConfirm(orderDto);
        //直接确认
        passengerConfirm.getPresenter().confirmAll();
    }

    @Override
    protected boolean shouldShowContentDrawer() {
        return false;
    }

    @Override
    protected void handleIdleOrder() {
        // The parent hides the confirm and pay panels and attaches the passengers view, then the
        // content drawer handler is set up on pickPresenter.
        super.handleIdleOrder();
        setupContentDrawerHandler(pickPresenter);
    }

    @Override
    protected void handleOrderStarted(NOrderInfo currentOrder) {
        // The tracking tag is reset before the parent's started handling runs.
        OmegaEventTracker.resetTag();
        super.handleOrderStarted(currentOrder);
        // The drawer is expanded and a non-multi NavStatus is posted, then the waiting-state list
        // and container are removed.
        expandDrawer();
        EventBus.getDefault().post(new NavStatus(false));
        detachOrderListComponent();
        hideOrderListContainer();
        //底部按钮
        setupContentDrawerHandler(pickPresenter);
        // A new receiver panel is added on each started call whose order has a receiver.
        if (currentOrder.receiver != null) {
            attachReceiverInfo();
        }

    }

    @Override
    protected void handleOrderWaiting(NOrderInfo currentOrder) {
        // The parent ensures the confirm component and loads its data. Then the list is attached,
        // the drawer reset, and the bottom bar shown in the container.
        super.handleOrderWaiting(currentOrder);
        attachOrderListComponent(); //乘客详情的展示
        resetBottomDrawer();
        showOrderComponent(pickPresenter);//展示列表
    }

    public MultiOrderCarpoolViewController(Context context, OrderServingViewModel viewModel) {
        super(context, viewModel);
    }

    @Override
    public void onViewCreated(View view, GoPickPresenterV2 presenter) {
        super.onViewCreated(view, presenter);
        pickPresenter = presenter;
        orderListContainer = view.findViewById(R.id.orderListContainer);
        // White is set first; the dark-mode binding then switches the background between ntn_white
        // and the dark window color.
        orderListContainer.setBackgroundColor(Color.WHITE);
        DarkModeManager.INSTANCE.bindView(orderListContainer, new BackgroundColorState(orderListContainer,
                context.getResources().getColor(R.color.ntn_white),
                context.getResources().getColor(R.color.ntn_dark_window_background)));

    }


}
