/*
 * Single-method contract for passing a validation response and its JWT, along with a Context.
 */
package j0;

import android.content.Context;

import com.solretix.cardinalmobilesdk.models.ValidateResponse;

public interface ValidationNotifier {
    void notifyValidated(Context ctx, ValidateResponse response, String jwt);
}
