/*
 * Provides a WorkManager on each a() call. The context is read from contextProvider at that moment
 * and passed to WorkManagerModule.providesWorkManager, and the result goes through k_2.b. The
 * factory keeps no WorkManager itself.
 */
package workmanager;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

public final class WorkManagerFactory implements g_2 {
    private final a_2<Context> contextProvider;

    private WorkManagerFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    private static WorkManager createWorkManager(Context context) {
        return k_2.b(WorkManagerModule.providesWorkManager(context));
    }

    @Override
    public final Object a() {
        return getWorkManager();
    }

    /**
     * Only way to build the factory, since the constructor is private.
     */
    public static WorkManagerFactory newInstance(a_2<Context> contextProvider) {
        return new WorkManagerFactory(contextProvider);
    }

    private final WorkManager getWorkManager() {
        return createWorkManager(this.contextProvider.a());
    }
}
