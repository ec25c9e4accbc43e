package ui;

import com.didi.unifylogin.base.net.pojo.response.DeleteAccountResponse;

import java.util.List;

import app.loginview.LoadingView2;

/**
 * The account deletion guide: what deleting the account affects, its description and the button
 * that goes on, and the dialog that confirms the deletion.
 */
public interface DeleteAccountGuideView extends LoadingView2 {

    void setActionText(CharSequence text);

    void setDescription(CharSequence text);

    void showDeleteContents(List<DeleteAccountResponse.DeleteContent> contents);

    void showConfirmDialog();

    void showTip(String tip);

    void close();

    void showToast(String message);

    void showToastRes(int messageRes);

    void setResultAndFinish(int resultCode);
}
