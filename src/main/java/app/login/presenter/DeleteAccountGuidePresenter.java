/*
 * Drives the screen shown before account deletion, choosing what it displays from the server's
 * reply. deleteAccount sends the account id and the messenger's cell. errno 41006 with a content
 * list shows that list and sets hasDeleteContents. errno 41000 shows a list taken first from the
 * server's recommendations, then from LoginSwitches, then from built-in string resources. Other
 * replies show an error and finish with RESULT_CANCELED. onBack reads the flag left by the last
 * reply to choose between finishing with RESULT_CANCELED and closing the view.
 */
package app.login.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.login3.BasePresenter;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.DeleteAccountParam;
import com.didi.unifylogin.base.net.pojo.response.DeleteAccountResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.didi.sdk.util.StringUtils2;
import contract.DeleteAccountGuideContract;
import app.loginstore.AppContexts;
import login.ui.HighlightParser;
import settings.LoginSwitches;
import textutil.MaskUtil;
import ui.DeleteAccountGuideView;
import login.service.ServiceFactory;

/**
 * Presenter for the guide shown before account deletion; the request is sent once the user
 * confirms it.
 */
public class DeleteAccountGuidePresenter extends BasePresenter<DeleteAccountGuideView> implements DeleteAccountGuideContract {

    /**
     * Contents last passed to the view; each 41006 reply that has contents, and each 41000 reply,
     * replaces them.
     */
    List<DeleteAccountResponse.DeleteContent> deleteContents;
    /**
     * True only after a 41006 reply with contents, and a 41000 reply resets it. onBack uses it to
     * finish with RESULT_CANCELED instead of closing.
     */
    boolean hasDeleteContents = false;

    public DeleteAccountGuidePresenter(@NonNull DeleteAccountGuideView view, @NonNull Context context) {
        super(view, context);
    }

    /**
     * Appends one entry whose description is the given text. Text that StringUtils2.isEmpty
     * reports as empty is skipped, so blank strings never become list items.
     */
    private void addDeleteContent(List<DeleteAccountResponse.DeleteContent> list ,String content){

        if (!StringUtils2.isEmpty(content)){
            list.add(new DeleteAccountResponse.DeleteContent().setDesc(content));
        }
    }

    /**
     * Returns null when the switch list is null or empty, which lets the caller fall back to the
     * defaults. A non-empty list of only blank strings gives an empty list rather than null, which
     * stops that fallback.
     */
    private List<DeleteAccountResponse.DeleteContent> loadContentsFromSettings(){

        List<String> contentString = LoginSwitches.getDeleteContents();
        if(contentString != null && contentString.size() > 0){

            List<DeleteAccountResponse.DeleteContent> list = new ArrayList<>();
            for (String string: contentString) {
                addDeleteContent(list, string);
            }
            return list;
        }
        return null;
    }

    /**
     * The last fallback is five built-in string resources, each added only if it is non-empty.
     */
    private List<DeleteAccountResponse.DeleteContent> defaultDeleteContents(){
        List<DeleteAccountResponse.DeleteContent> defaultDeletes = new ArrayList<>();
        addDeleteContent(defaultDeletes,context.getString(2131824270));
        addDeleteContent(defaultDeletes,context.getString(2131824271));
        addDeleteContent(defaultDeletes,context.getString(2131824272));
        addDeleteContent(defaultDeletes,context.getString(2131824273));
        addDeleteContent(defaultDeletes,context.getString(2131824274));
        return defaultDeletes;
    }

    /**
     * Only opens the confirmation dialog; no request is sent here.
     */
    @Override
    public void confirm() {
        view.showConfirmDialog();
    }

    @Override
    public void deleteAccount() {

        view.showLoading(null);

        // The messenger's cell is sent here and also used below for the masked tip.
        DeleteAccountParam param = new DeleteAccountParam(context, getSceneNum2())
                .setAccountId(AppContexts.getInstance().getAccountId())
                .setCell(messenger.getCell());

        ServiceFactory.getService(context).deleteAccount(param, new RpcCallback<DeleteAccountResponse>() {
            @Override
            public void onFailure(RpcRequest request, IOException e) {
                super.onFailure(request, e);
                view.hideLoading();
                view.showToastRes(2131824204);
                view.setResultAndFinish(Activity.RESULT_CANCELED);
                e.printStackTrace();
            }

            @Override
            public void onSuccess(@NonNull RpcResponse<DeleteAccountResponse> response) {
                super.onSuccess(response);
                DeleteAccountResponse t = response.getContent();
                view.hideLoading();
                // An empty body shows the error toast but, unlike the failure path, leaves the
                // screen open.
                if (t == null) {
                    view.showToastRes(2131824204);
                    return;
                }

                //提示本次请求含有的一些特殊状态
                if (!StringUtils2.isEmpty(t.getTip())) {
                    view.showTip(t.getTip());
                } else {
                    // When the server sends no tip, a tip built from the masked messenger cell is
                    // shown instead, but only if the cell is non-empty.
                    if (!StringUtils2.isEmpty(messenger.getCell())) {
                        view.showTip(context.getString(2131824267, MaskUtil.mask(messenger.getCell())));
                    }
                }

                switch (t.errno) {
                    case 41006:
                        // A 41006 reply without contents is treated as an error: the screen
                        // finishes with RESULT_CANCELED and the toast is shown.
                        if (t.getDeleteContents() != null) {
                            deleteContents = t.getDeleteContents();
                            view.showDeleteContents(deleteContents);
                            if (!StringUtils2.isEmpty(t.getDescription())) {
                                view.setDescription(t.getDescription());
                            } else {
                                view.setDescription(context.getString(2131824266));
                            }
                            view.setActionText(context.getString(2131824284));
                            hasDeleteContents = true;
                        } else {
                            view.setResultAndFinish(Activity.RESULT_CANCELED);
                            view.showToastRes(2131824204);
                        }
                        break;

                    case 41000:
                        hasDeleteContents = false;

                        if (!StringUtils2.isEmpty(t.getDescription())) {
                            // Only 41000 descriptions are passed through HighlightParser before
                            // display.
                            view.setDescription(HighlightParser.highlight(t.getDescription()));
                        } else {
                            view.setDescription(context.getString(2131824269));
                        }

                        // Fallback order for the list is server recommendations, then
                        // LoginSwitches strings, then the five built-in resources. For example,
                        // null recommendations and switches ["a", ""] give one entry "a", and the
                        // defaults are skipped.
                        deleteContents = t.getRecommendContents();
                        if (deleteContents == null) {
                            deleteContents = loadContentsFromSettings();
                        }
                        if (deleteContents == null) {
                            deleteContents = defaultDeleteContents();
                        }

                        view.showDeleteContents(deleteContents);
                        break;

                    default:
                        // Shows the server's error text when it is present, otherwise the generic
                        // string resource.
                        view.showToast(StringUtils2.isEmpty(t.error) ? context.getString(2131824204) : t.error);
                        view.setResultAndFinish(Activity.RESULT_CANCELED);
                        break;
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onBack() {
        if (hasDeleteContents) {
            view.setResultAndFinish(Activity.RESULT_CANCELED);
        } else {
            view.close();
        }
    }

    @Override
    public void switchToCodeLogin() {
        // Moves to the code-login state after switching to a newly obtained FragmentMessenger.
        switchScene(FragmentMessenger.obtain());
        applyState(LoginState.STATE_CODE);
    }
}
