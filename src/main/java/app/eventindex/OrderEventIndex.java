/*
 * Gives EventBus a fixed table of the handler methods of several order-show classes, built once in
 * the static block through putIndex and read back by getSubscriberInfo when a subscriber
 * registers; each class here handles one event type.
 */
package app.eventindex;

import com.didiglobal.biz.broadorder.orderShowV2.OrderShowFragmentV2;
import com.didiglobal.biz.soltetix.orderShowV2.OrderShowPresenterV2;

import app.soltetix.presenter3.OrderShowPresenter;
import order.show.OrderWaitShowPresenter;
import maproute.EtaEdaAction;
import placeholder.OrderStriveEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class OrderEventIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();

        putIndex(new SimpleSubscriberInfo(OrderShowFragmentV2.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEtaEdaInfoPost", EtaEdaAction.class),
        }));

        // Two classes named OrderShowPresenterV2 from different packages are written out in full;
        // as distinct Class objects they get separate keys, and neither entry replaces the other.
        putIndex(new SimpleSubscriberInfo(order.broad.presenter.OrderShowPresenterV2.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handleIntent", OrderStriveEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.didiglobal.biz.soltetix.orderShowV2.OrderShowPresenterV2.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handleIntent", OrderStriveEvent.class),
        }));
        // Four presenters map handleIntent to OrderStriveEvent, so a single post reaches every one
        // of them that is registered at the time.
        putIndex(new SimpleSubscriberInfo(OrderWaitShowPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handleIntent", OrderStriveEvent.class),
        }));
        putIndex(new SimpleSubscriberInfo(OrderShowPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handleIntent", OrderStriveEvent.class),
        }));
    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Null for any class not put above, including a subclass looked up under its own class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
