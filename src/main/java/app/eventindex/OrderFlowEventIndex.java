/*
 * Supplies EventBus with prebuilt handler tables for ten UI and controller classes. The static
 * block registers each class once through putIndex into a map keyed by class, and
 * getSubscriberInfo answers the bus's lookup for a registering subscriber with that entry or null.
 * Entries give the method name as a string, so each must name a method declared on that class
 * whose one parameter is the given event type.
 */
package app.eventindex;

import com.didi.gsui.main.singlemap.orderserving.OrderServingFragmentGroup;
import com.didi.gsui.orderflow.common.component.bottombarv2.presenter.BottomBarPresenterV2;
import com.didi.gsui.orderflow.common.component.bottomdrawer.presenter.BottomDrawerPresenter;
import com.didi.gsui.orderflow2.common.comp.psgconfirm.PassengerConfirmPresenter;
import com.didi.gsui.orderflow2.common.comp.statusbar.StatusBarPresenter;
import com.didi.gsui.orderflow2.common.comp.statusbar.msgbox.MsgBoxPresenter;
import com.didi.gsui.orderflow2.common.comp.statusbar.navview.StatusBarNavContentView;
import com.didi.ui.imview.IMMessageView;
import com.didichuxing.driver.model.StringPair;

import app.navevent.BalanceRefreshEvent;
import app.navevent.NavStatusChangeEvent;
import app.nav.DrawerPullEvent;
import app.nav.DrawerStateEvent;
import event.SlideEnableEvent;
import app.nav.EtaMessage;
import nav.NavHandleVisibleEvent;
import event.MsgControlEvent;
import nav.NavMsgVisibleEvent;
import app.nav.NavArrivalMsgAction;
import app.order.cancel.CancelReasonManager;
import app.orderflow.servingview.BaseOrderServingController;
import order.bargain.BargainWaitBarAction;
import event.QueueEmptyEvent;
import immessage.NewImMessageEvent;
import imunread.ImMessageEvents;
import event.SeatChangeEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class OrderFlowEventIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();

        // The handler name EnableView starts with a capital letter, and the string must match it
        // exactly because the bus finds the method by name.
        putIndex(new SimpleSubscriberInfo(BottomBarPresenterV2.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("EnableView", SlideEnableEvent.class),
        }));
        // StatusBarPresenter takes seven event types, each with its own method, so drawer-state,
        // nav, ETA, bargain-wait-bar and arrival-message posts all reach the same presenter.
        putIndex(new SimpleSubscriberInfo(StatusBarPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("listenDrawerState", DrawerStateEvent.class),
                new SubscriberMethodInfo("listenMsgVisible", NavMsgVisibleEvent.class),
                new SubscriberMethodInfo("listenHandleVisible", NavHandleVisibleEvent.class),
                new SubscriberMethodInfo("updateEdaEtaMsg", EtaMessage.class),
                new SubscriberMethodInfo("updateBargainWaitBar", BargainWaitBarAction.class),
                new SubscriberMethodInfo("switchInnerNavView", NavStatusChangeEvent.class),
                new SubscriberMethodInfo("updateNavMsg", NavArrivalMsgAction.class),
        }));
        putIndex(new SimpleSubscriberInfo(MsgBoxPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("msgFromHttp", MsgControlEvent.class),
        }));
        putIndex(new SimpleSubscriberInfo(StatusBarNavContentView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("allowHandleGuideTipsShow", QueueEmptyEvent.class),
        }));
        // StringPair is a general model type, so any StringPair posted on this bus is delivered to
        // onCancelOrder while a CancelReasonManager is registered.
        putIndex(new SimpleSubscriberInfo(CancelReasonManager.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onCancelOrder", StringPair.class),
        }));
        // Keyed on BaseOrderServingController itself; a subclass that registers reaches this entry
        // only when the bus moves up to its superclass.
        putIndex(new SimpleSubscriberInfo(BaseOrderServingController.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("exitInnerNav", BalanceRefreshEvent.class),
        }));
        putIndex(new SimpleSubscriberInfo(BottomDrawerPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("pullDrawer", DrawerPullEvent.class),
        }));
        // Two handlers on one view: one for NewImMessageEvent and one for the nested
        // UnreadCountEvent type.
        putIndex(new SimpleSubscriberInfo(IMMessageView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNewIMMessage", NewImMessageEvent.class),
                new SubscriberMethodInfo("onRefreshIMMessageUnreadCount", ImMessageEvents.UnreadCountEvent.class),
        }));
        // The event type is a class nested in CancelReasonManager, so this delivery is matched by
        // that type and is separate from the StringPair handler on CancelReasonManager above.
        putIndex(new SimpleSubscriberInfo(OrderServingFragmentGroup.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onCancelTripFromPush", CancelReasonManager.CancelTripFromPushAction.class),
        }));
        putIndex(new SimpleSubscriberInfo(PassengerConfirmPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onChangePsgNum", SeatChangeEvent.class),
        }));
    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup; null for any class not put in the static block.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
