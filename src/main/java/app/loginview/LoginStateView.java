package app.loginview;

/**
 * A login screen whose presenter can run the flow again from the screen's state.
 */
public interface LoginStateView extends LoadingView2 {
}
