package app.scheduler;

import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.a_2;
import io.reactivex.internal.schedulers.d_2;
import io.reactivex.internal.schedulers.e_2;
import io.reactivex.internal.schedulers.i_2;
import io.reactivex.internal.schedulers.j_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import q31.r_2;

/**
 * Static helper methods for obtaining the standard schedulers
 * and for wrapping a plain {@link Executor Executor} into a scheduler.
 */
public final class Schedulers {

    static final r_2 single;
    static final r_2 computation;
    static final r_2 io;
    static final r_2 trampoline;
    static final r_2 newThread;

    static {
        // Each default scheduler is built by a supplier passed through y31.a_2, so the instance is
        // made in a holder class on first call.
        single = y31.a_2.h(new SingleSupplier());
        computation = y31.a_2.e(new ComputationSupplier());
        io = y31.a_2.f(new IoSupplier());
        trampoline = j_2.e();
        newThread = y31.a_2.g(new NewThreadSupplier());
    }

    /**
     * The default single-thread Scheduler instance.
     */
    static final class SingleSupplier implements Callable<r_2> {
        @Override
        public r_2 call() throws Exception {
            return SingleHolder.instance;
        }
    }

    /**
     * Holder class defers building the scheduler until the supplier is first called.
     */
    static final class SingleHolder {
        static final r_2 instance = new i_2();
    }

    /**
     * The default computation Scheduler instance.
     */
    static final class ComputationSupplier implements Callable<r_2> {
        @Override
        public r_2 call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    static final class ComputationHolder {
        static final r_2 instance = new a_2();
    }

    /**
     * The default io() Scheduler instance.
     */
    static final class IoSupplier implements Callable<r_2> {
        @Override
        public r_2 call() throws Exception {
            return IoHolder.instance;
        }
    }

    static final class IoHolder {
        static final r_2 instance = new d_2();
    }

    /**
     * The default new thread Scheduler instance.
     */
    static final class NewThreadSupplier implements Callable<r_2> {
        @Override
        public r_2 call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    static final class NewThreadHolder {
        static final r_2 instance = new e_2();
    }

    
    
    public static r_2 computation() {
        // The stored scheduler is returned through y31.a_2.o rather than directly.
        return y31.a_2.o(computation);
    }

    
    
    public static r_2 fromExecutor(Executor executor) {
    	// A new scheduler is created on every call; nothing is cached per executor.
    	return new ExecutorScheduler(executor);
    }
    
    public static r_2 io() {
        return y31.a_2.q(io);
    }
    
    
    
    public static r_2 single() {
        return y31.a_2.s(single);
    }

}
