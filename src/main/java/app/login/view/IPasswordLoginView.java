package app.login.view;

import androidx.fragment.app.Fragment;

import com.didi.unifylogin.base.view.a_2.e_2;

import app.loginview.LoadingView2;

/**
 * The password sign-in page as its presenter sees it: the password box, and a dialog of buttons
 * shown over the page.
 */
public interface IPasswordLoginView extends LoadingView2 {

    void setPassword(String password);

    /** The fragment that shows the page's dialogs. */
    Fragment getDialogFragment();

    /** Shows a dialog with the title (none when null), the message and one button for each given. */
    void showDialog(Fragment host, String title, String message, e_2... buttons);
}
