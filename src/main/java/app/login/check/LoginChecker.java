package app.login.check;

/**
 * Answers the Flutter side's question whether the driver is signed in; LoginStateHostApi hands
 * each question to it.
 */
public interface LoginChecker {

    void checkLogin(Callback<Boolean> callback);

    interface Callback<T> {
        void success(T result);
    }
}
