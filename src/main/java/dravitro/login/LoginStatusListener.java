/*
 * Reports login status asynchronously through a generic success callback.
 */
package dravitro.login;

public interface LoginStatusListener {
    public interface Callback<T> {
        void success(T result);
    }

    void isLogin( Callback<Boolean> callback);
}
