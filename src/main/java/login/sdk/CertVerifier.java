/*
 * Opens a certificate flow from an Activity for a given type, project, level and name, and reports
 * its outcome through the CertCallback.
 */
package login.sdk;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface CertVerifier {
    void openCert(
            @NotNull Activity context,
            @NotNull String type,
            @NotNull String project,
            int level,
            @NotNull String name,
            @NotNull CertCallback callback
    );
}
