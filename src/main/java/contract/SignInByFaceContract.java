package contract;

import app.login3.LoginView;

/**
 * What the face sign-in screen asks of its presenter.
 */
public interface SignInByFaceContract extends LoginView {

    void signInByFace();
}
