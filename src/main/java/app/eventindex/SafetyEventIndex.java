/*
 * Gives EventBus prebuilt handler tables for safety card, bubble and trip-serving classes, filled
 * once by the static block through putIndex and returned by getSubscriberInfo for an exact class,
 * or null. Several classes reuse the method name onDataChange with different event types, and each
 * name-and-type pair must match a declared method.
 */
package app.eventindex;

import app.holder.FlagHolder;
import app.holder.MonitorModelHolder;
import app.holder.SafetyModelHolder;
import app.safety.bubble.SafeBubblePresenter;
import safetycard.SafetyDataObserver;
import com.didiglobal.driver.comp.velvebex.SFDetailDialog;
import com.didiglobal.driver.comp.velvebex.bubble.home.SafeBubbleHomePresenter;
import com.didiglobal.driver.comp.velvebex.bubble.viewv2.SafeBubbleViewV2Presenter;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;
import com.didiglobal.safetyToolkit.sfcard.SFCardPresenter;
import com.didiglobal.safetyToolkit.trip.serving.SFTripServingView;
import com.didiglobal.safetyToolkit.trip.serving.TripServingPresenter;
import app.event3.AutoRecordResultEvent;
import textutil.EmptyState;
import textutil.Helpers;
import textutil.OptionalText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class SafetyEventIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();

        // SFCardPresenter and SafetyDataObserver both take SafetyModelHolder, so one post updates
        // both when both are registered.
        putIndex(new SimpleSubscriberInfo(SFCardPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onDataChange", SafetyModelHolder.class),
        }));
        putIndex(new SimpleSubscriberInfo(SafetyDataObserver.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onDataChange", SafetyModelHolder.class),
        }));
        putIndex(new SimpleSubscriberInfo(SafeBubbleViewV2Presenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("insertButtonCBMsg", AutoRecordResultEvent.class),
        }));
        // Three onDataChange overloads, one per event type; the bus calls the one whose parameter
        // matches the posted object's type.
        putIndex(new SimpleSubscriberInfo(SafeBubbleHomePresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onDataChange", SFDetailBean.class),
                new SubscriberMethodInfo("onDataChange", OptionalText.class),
                new SubscriberMethodInfo("onDataChange", EmptyState.class),
        }));
        // Unlike the home presenter, this one has no EmptyState entry, so EmptyState posts do not
        // reach it.
        putIndex(new SimpleSubscriberInfo(SafeBubblePresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onDataChange", SFDetailBean.class),
                new SubscriberMethodInfo("onDataChange", OptionalText.class),
        }));
        // This FlagHolder is app.holder.FlagHolder, a different class from the flags.FlagHolder
        // that OrderListPresenter.update takes in BargainEventIndex.
        putIndex(new SimpleSubscriberInfo(SFTripServingView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRecordingStatusChanged", FlagHolder.class),
        }));
        // Any posted Helpers object is delivered to closeDialog on a registered SFDetailDialog.
        putIndex(new SimpleSubscriberInfo(SFDetailDialog.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("closeDialog", Helpers.class),
        }));
        putIndex(new SimpleSubscriberInfo(TripServingPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMonitorStatusChanged", MonitorModelHolder.class),
        }));
    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Null for any class not put above.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
