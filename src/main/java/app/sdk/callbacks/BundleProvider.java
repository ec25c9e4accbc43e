/*
 * Supplies a Bundle to callers through a single getter method.
 */
package app.sdk.callbacks;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}
