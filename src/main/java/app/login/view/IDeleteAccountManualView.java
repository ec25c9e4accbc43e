package app.login.view;

import com.didi.unifylogin.base.net.pojo.response.GetDeleteAccountManualResponse;

import java.util.List;

import app.loginview.LoadingView2;

/**
 * The manual account deletion screen: its title, subtitle and notice, the warnings, the dialog
 * that asks before leaving, and the end of the flow.
 */
public interface IDeleteAccountManualView extends LoadingView2 {

    void setTitle(String title);

    void setSubTitle(String subTitle);

    void showTip(String tip);

    void showDeleteContents(List<GetDeleteAccountManualResponse.DeleteContent> contents);

    void showExitDialog();

    void showError(String message);

    void showToast(int messageRes);

    void setResult(int resultCode);

    void finish();
}
