/*
 * Gives EventBus a prebuilt table of the handler methods of bargain views and the order-list
 * presenter, so the bus need not scan those classes for annotated methods. The static block fills
 * one map keyed by subscriber class through putIndex, and getSubscriberInfo hands an entry back
 * when a subscriber of that exact class registers. The map is written only while the class
 * initialises, so lookups from any thread see it complete.
 */
package app.eventindex;

import app.talvonex.OrderListPresenter;
import com.didi.gsui.economy.brarinor.view.BargainPopupWindow;
import com.didi.gsui.economy.brarinor.view.FreeBargainDialogV2;
import com.didi.gsui.economy.brarinor.view.StriveBargainView;
import com.didi.gsui.economy.brarinor.view.TripPickBargainDialog;

import tripevents.CloseBargainEvent;
import flags.TipsCloseEvent;
import flags.EmptyRetryEvent;
import flags.NoMoreClickEvent;
import flags.FlagHolder;
import flags.RefreshEntranceEvent;
import flags.CodeHolder;

import app.economy.EconomyOrderImpl;
import app.economy.EconomyOrderImplV2;

import event.Close2BargainDialogEvent;
import flags.IndexHolder;
import order.invalid.SortDataHolder;
import order.invalid.GrabResultAction;
import order.invalid.StriveResultHolder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class BargainEventIndex implements SubscriberInfoIndex {
    /**
     * Keyed by exact Class object; a second putIndex for the same class would replace the first
     * entry.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();

        // Four view classes use the same handler for Close2BargainDialogEvent, so one post closes
        // every open one of them that is registered.
        putIndex(new SimpleSubscriberInfo(StriveBargainView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handleClose2BargainDialogAction", Close2BargainDialogEvent.class),
        }));
        // The true argument lets the bus go on to superclasses for more handlers; with no thread
        // mode given, each handler listed here runs on the posting thread.
        putIndex(new SimpleSubscriberInfo(BargainPopupWindow.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handleClose2BargainDialogAction", Close2BargainDialogEvent.class),
        }));
        putIndex(new SimpleSubscriberInfo(FreeBargainDialogV2.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handleClose2BargainDialogAction", Close2BargainDialogEvent.class),
        }));
        // Each string must name a method declared on OrderListPresenter with exactly that one
        // parameter type, because the bus finds it by name and type at registration.
        // queryGrabResult appears twice, one method per event type, so GrabResultAction and
        // RefreshEntranceEvent posts both reach a queryGrabResult method.
        putIndex(new SimpleSubscriberInfo(OrderListPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("update", FlagHolder.class),
                new SubscriberMethodInfo("retryClickAction", EmptyRetryEvent.class),
                new SubscriberMethodInfo("retryLoadClickAction", NoMoreClickEvent.class),
                new SubscriberMethodInfo("sortClickAction", SortDataHolder.class),
                new SubscriberMethodInfo("closeTipsClickAction", TipsCloseEvent.class),
                new SubscriberMethodInfo("closeBargainItemAction", CloseBargainEvent.class),
                new SubscriberMethodInfo("economyPush", EconomyOrderImpl.EconomyOrderEvent.class),
                new SubscriberMethodInfo("economyPushV2", EconomyOrderImplV2.EconomyOrderV2Event.class),
                new SubscriberMethodInfo("queryGrabResult", GrabResultAction.class),
                new SubscriberMethodInfo("queryGrabResult", RefreshEntranceEvent.class),
                new SubscriberMethodInfo("showGuideAnime", IndexHolder.class),
                new SubscriberMethodInfo("switchOnOff", CodeHolder.class),
                new SubscriberMethodInfo("striveResultAction", StriveResultHolder.class),
        }));
        // Shares the Close2BargainDialogEvent handler with the views above, so it closes on the
        // same post.
        putIndex(new SimpleSubscriberInfo(TripPickBargainDialog.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handleClose2BargainDialogAction", Close2BargainDialogEvent.class),
        }));
    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Null when the class was never put; both branches below pass the map's result through
        // unchanged.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
