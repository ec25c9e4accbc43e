package ui;

import app.loginview.LoadingView2;

/**
 * The screen that starts a sign-in by face.
 */
public interface SignInByFaceView extends LoadingView2 {
}
