package app.scheduler;

import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Scheduler;

/**
 * Static helper methods for obtaining the standard schedulers
 * and for wrapping a plain {@link Executor Executor} into a scheduler.
 */
public final class Schedulers {

    static final Scheduler single;
    static final Scheduler computation;
    static final Scheduler io;
    static final Scheduler trampoline;
    static final Scheduler newThread;

    static {
        // Each default scheduler is built by a supplier passed through RxJavaPlugins, so the instance is
        // made in a holder class on first call.
        single = RxJavaPlugins.initSingleScheduler(new SingleSupplier());
        computation = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
        io = RxJavaPlugins.initIoScheduler(new IoSupplier());
        trampoline = TrampolineScheduler.instance();
        newThread = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
    }

    /**
     * The default single-thread Scheduler instance.
     */
    static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.instance;
        }
    }

    /**
     * Holder class defers building the scheduler until the supplier is first called.
     */
    static final class SingleHolder {
        static final Scheduler instance = new SingleScheduler();
    }

    /**
     * The default computation Scheduler instance.
     */
    static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    static final class ComputationHolder {
        static final Scheduler instance = new ComputationScheduler();
    }

    /**
     * The default io() Scheduler instance.
     */
    static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    static final class IoHolder {
        static final Scheduler instance = new IoScheduler();
    }

    /**
     * The default new thread Scheduler instance.
     */
    static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler instance = new NewThreadScheduler();
    }

    
    
    public static Scheduler computation() {
        // The stored scheduler is returned through RxJavaPlugins.onComputationScheduler rather than directly.
        return RxJavaPlugins.onComputationScheduler(computation);
    }

    
    
    public static Scheduler fromExecutor(Executor executor) {
    	// A new scheduler is created on every call; nothing is cached per executor.
    	return new ExecutorScheduler(executor);
    }
    
    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(io);
    }
    
    
    
    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(single);
    }

}
