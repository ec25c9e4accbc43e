/*
 * Declares how callers obtain Activity classes and Intents for a context; the three activity
 * getters are nullable, and getRawClass returns an unparameterized Class with no Activity bound.
 */
package pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Abstraction for obtaining Activity classes and intents.
 */
public interface ActivityRouter {

    Intent createIntent(Context context);

    @Nullable
    Class<? extends Activity> getMainActivity();

    Intent createIntentWithArgs(Context context);

    Class getRawClass();

    @Nullable
    Class<? extends Activity> getSecondaryActivity();

    @Nullable
    Class<? extends Activity> getTertiaryActivity();
}
