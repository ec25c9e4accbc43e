/*
 * Fetches the WorkManager for a context while holding the trace object from d_2.a, closing that
 * trace on both the success and failure paths.
 */
package workmanager;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.libraries.navigation.internal.jj.d_2;
import com.google.android.libraries.navigation.internal.jj.e_2;

public class WorkManagerModule {
    static WorkManager providesWorkManager(Context context) {
        e_2 trace = d_2.a("WorkManagerModule.providesWorkManager");
        WorkManager instance;
        try {
            instance = WorkManager.getInstance(context);
        } catch (Throwable error) {
            // On failure the trace is closed first; a close error is attached to the original as
            // suppressed, and the original is rethrown, the same steps a try-with-resources block
            // takes.
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableSuppressor.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            trace.close();
        }
        return instance;
    }
}
