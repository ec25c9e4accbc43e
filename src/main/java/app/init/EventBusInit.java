/*
 * Builds the default EventBus with every subscriber index supplied through the service locator.
 * When the experiment toggle is off, the startup job builds it at once. When the toggle is on, the
 * startup job does nothing and the first initIfNeeded call builds it. initIfNeeded checks the
 * initialized flag while synchronised on the class, so concurrent first calls there build the bus
 * only once.
 */
package app.init;

import com.didichuxing.driver.sdk.ApplicationHost;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import experiment.FallbackExperimentResult;
import app.startup3.InitJob;
import registry.AutoRegistered;
import pay.EventBusIndexProvider;
import app.services.ServiceLocator;
import trace.TraceLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

/**
 * EventBus初始化
 */
@AutoRegistered
public class EventBusInit extends InitJob {

    private static Boolean enabledCache;
    private static volatile boolean initialized = false;

    /**
     * 实验开启且尚未初始化时进行初始化
     */
    public static void initIfNeeded() {
        synchronized (EventBusInit.class) {
            if (initialized) {
                return;
            }

            if (isEnabled()) {
                try {
                    init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void init() {
        TraceLogger.begin("com.didiglobal.driver.core.app.init.EventBusInit", "init");

        // The flag is set before building, so if the build throws, initIfNeeded will not retry it.
        initialized = true;

        EventBusBuilder eventBusBuilder = EventBus.builder();
        for (EventBusIndexProvider provider : ServiceLocator.load(EventBusIndexProvider.class)) {
            eventBusBuilder.addIndex(provider.getSubscriberIndex());
        }
        eventBusBuilder.installDefaultEventBus();

        TraceLogger.end("com.didiglobal.driver.core.app.init.EventBusInit", "init");
    }

    public static boolean isEnabled() {
        if (enabledCache != null) {
            return enabledCache;
        }

        ExperimentResult experimentResult = ExperimentManager
                .getToggle("global_driver_anr_eventbus_init_when_use");
        // A FallbackExperimentResult turns on-use initialisation on regardless of isAllowed. A
        // null result turns it off, which makes the startup job build the bus.
        if (experimentResult instanceof FallbackExperimentResult) {
            enabledCache = true;
        } else {
            enabledCache = experimentResult != null && experimentResult.isAllowed();
        }
        return enabledCache;
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        // 实验关闭时立即初始化
        if (!isEnabled()) {
            init();
        }
    }

    @Override
    public String getName() {
        return "EventBus";
    }
}
