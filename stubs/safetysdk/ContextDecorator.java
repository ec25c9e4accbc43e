/*
 * Stand-in for the identity verification SDK's context decorator (see VelleTraSdk): the host
 * gives the context that the SDK's screens use, in the driver's language.
 */
package safetysdk;

import android.content.Context;

public interface ContextDecorator {
    Context decorate(Context context);
}
