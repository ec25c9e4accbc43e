/*
 * Reports whether the face and door-god models are present locally. Any Throwable from the model
 * classes, class-loading errors included, is turned into false, so callers treat a failure as no
 * model.
 */
package app.safety;

import com.didichuxing.security.diface.DiFaceModel;
import com.didichuxing.security.doorgod.DoorGodModel;

public class ModelAvailability {
    public static boolean hasFaceModel() {
        try {
            return DiFaceModel.hasLocalModel();
        } catch (Throwable throwable) {
            return false;
        }
    }

    public static boolean hasDoorGodModel(){
        try {
            return DoorGodModel.hasLocalModel();
        } catch (Throwable throwable) {
            return false;
        }
    }
}
