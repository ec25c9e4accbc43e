/*
 * Stand-in for the face SDK's sign-in check (not served by any registry reachable here). The face
 * check needs the device's camera and the SDK's pages, which are not rebuilt: the stand-in answers
 * each check at once with a failure (code -1), so a check never passes. Called members only.
 */
package face;

import app.login.ResultListener;

public final class FaceRecognizer {

    /** The answer of a check that could not be made. */
    public static final int CODE_UNAVAILABLE = -1;

    private static final FaceRecognizer INSTANCE = new FaceRecognizer();

    private FaceRecognizer() {
    }

    public static FaceRecognizer getInstance() {
        return INSTANCE;
    }

    /** The check before a sign-in of the given type. */
    public void verifyForLogin(String phone, String loginType, String countryCode, ResultListener listener) {
        verify(phone, countryCode, listener);
    }

    public void verify(String phone, String countryCode, ResultListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, "the face check is not available");
        }
    }
}
