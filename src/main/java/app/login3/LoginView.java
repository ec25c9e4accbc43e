package app.login3;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.utils.LoginState;

/**
 * Scene and state operations that a login presenter carries out.
 */
public interface LoginView {
    void switchScene(LoginScene scene);
    void applyState(LoginState state);
    void onDetach();

    /** The screen started; a presenter that loads what the screen shows does so here. */
    default void onStart() {
    }
}
