/*
 * Supplies the context and the enabled flag that AppConfig reads from it.
 */
package appconfig;

import android.content.Context;

public interface AppConfigProvider {

    Context getContext();

    boolean isEnabled();

}
