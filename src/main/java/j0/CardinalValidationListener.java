/*
 * Listener for validation results with their JWT, and for setup completion with a consumer session
 * id.
 */
package j0;

import com.solretix.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalValidationListener {

    void onValidated(ValidateResponse validateResponse, String jwt);

    void onSetupCompleted(String consumerSessionId);
}
