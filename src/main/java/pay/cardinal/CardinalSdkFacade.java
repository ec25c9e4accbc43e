/*
 * Process-wide singleton that wraps one sf_2 object obtained from sf_2.n() and forwards each
 * public method to it with its arguments unchanged, letting any InvalidInputException reach the
 * caller. The sf_2 reference is assigned only inside getInstance, so initialize, authenticate,
 * verifyTransaction and submitPayment depend on getInstance having run first.
 */
package pay.cardinal;

import android.app.Activity;
import android.content.Context;

import com.solretix.util.sf_2;
import com.solretix.shared.models.exceptions.InvalidInputException;

import setup.CameraHelper;
import setup.TimeFormatter;
import j0.CardinalValidationListener;
import j0.ValidationNotifier;

/**
 * Cardinal SDK 的单例封装
 */

public class CardinalSdkFacade {
    private static CardinalSdkFacade instance = null;
    private static sf_2 sdk = null;

    /**
     * 当前实例是否为子类
     */
    private static boolean debugMode = false;
    private static final Object lock = new Object();

    public static synchronized CardinalSdkFacade getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CardinalSdkFacade();
                    sdk =  sf_2.n();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化。
     */
    public void initialize(Context context, CameraHelper cameraHelper) throws InvalidInputException {
        // Recomputed on every initialize call from the runtime class name and stored in a static
        // field, so it holds the value from the most recent call across all instances before being
        // passed to sdk.l.
        debugMode = !getClass().getName().equals(CardinalSdkFacade.class.getName());
        sdk.l(context, cameraHelper,debugMode);
    }

    public void authenticate(String acquirerLookupResponse, String deviceDataCollectionUrl, Activity activity, ValidationNotifier validationNotifier) throws InvalidInputException {
        sdk.r(acquirerLookupResponse, deviceDataCollectionUrl, activity, validationNotifier);
    }

    public void verifyTransaction(String collectionReferenceId, String deviceDataCollectionUrl, TimeFormatter timeFormatter) throws InvalidInputException {
        sdk.i(collectionReferenceId, deviceDataCollectionUrl, timeFormatter);
    }

    public void submitPayment(String jwtServerTransId, CardinalValidationListener validationListener) throws InvalidInputException {
        sdk.m(jwtServerTransId, validationListener);
    }
}
