/* Stand-in for the privacy SDK's hook that localizes its pages' context (see privacy.PrivacySdk). */
package privacy;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public interface ContextProvider {
    Context createContext(Context context, FragmentActivity activity);
}
