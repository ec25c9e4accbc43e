/*
 * Manages the third-party account links tied to the app token. loadAuthList fetches the current
 * links and passes response.data to the view. bindThirdParty starts the channel's own login when
 * that channel is available. confirmUnbind asks for confirmation, and on confirm calls
 * unbindSocial, which posts an "unbind" change and reloads the list on success. Showing the
 * dialog, confirming and cancelling are each reported with a TrackEvent that carries the
 * TimeFormatter.
 */
package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.loginstore.AppContexts;
import app.login3.BasePresenter;
import app.login.callback.LoadingResponseCallback;
import contract.ISocialAccountPresenter;
import net.LoginService;
import thirdparty.ThirdPartyCallback;
import thirdparty.TimeFormatter;
import ui.ISocialAccountView;
import utils.LoginLog;
import utils.TrackEvent;

import com.didi.unifylogin.base.net.pojo.request.AuthParam;
import com.didi.unifylogin.base.net.pojo.response.AuthListResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didichuxing.foundation.rpc.RpcRequest;

public class SocialAccountPresenter extends BasePresenter<ISocialAccountView> implements ISocialAccountPresenter {
    public SocialAccountPresenter(@NonNull ISocialAccountView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void loadAuthList() {
        view.showLoading(null);
        // The list request carries only the scene number and the token from AppContexts.
        AuthParam param = new AuthParam(context, getSceneNum2());
        param.n(AppContexts.getInstance().getToken());
        LoginService.getInstance(context).getAuthList(param, new LoadingResponseCallback<AuthListResponse>(view) {
            @Override
            protected void onRequestFailed(RpcRequest call) {

            }

            @Override
            protected boolean handleResponse(AuthListResponse response, int httpErrorNo, String httpHint) {
                // A non-zero errno returns false and leaves the currently shown list unchanged.
                if (response.errno == 0) {
                    view.showAuthList(response.data);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void bindThirdParty(TimeFormatter tpLogin) {
        // This only delegates; a null tpLogin is ignored in startTpLoginAndBind.
        startTpLoginAndBind(tpLogin);
    }


    /**
     * 确认取消绑定
     */
    @Override
    public void confirmUnbind(final TimeFormatter tpLogin) {
        String title = context.getString(2131824300);
        // The message resource takes the channel's display name as its format argument.
        String messge = context.getString(2131824299, tpLogin.getName());
        view.showConfirmDialog(title, messge,
                context.getString(2131824295),
                context.getString(2131824296),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //埋点
                        new TrackEvent("tone_p_x_socialunlink_confirm_ck", tpLogin).send();
                        // Loading is shown here because unbindSocial never shows it. The outer
                        // this is needed because the click parameter hides the presenter's view
                        // field.
                        SocialAccountPresenter.this.view.showLoading(null);
                        unbindSocial("unbind", null, tpLogin);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //埋点
                        new TrackEvent("tone_p_x_socialunlink_cancel_ck", tpLogin).send();
                    }
                });
        //打点
        new TrackEvent("tone_p_x_socialunlink_confirm_sw", tpLogin).send();
    }

    /**
     * 拉起三方登录并绑定
     */
    private void startTpLoginAndBind(final TimeFormatter tpLogin) {
        // A null channel returns silently, with no error and no log.
        if (tpLogin == null) {
            return;
        }

        LoginLog.log(tag + " - startTPLoginAndBind()" + " channel:" + tpLogin.getChannel());
        // 渠道可用时直接拉起登录
        if (tpLogin.isAvailable()) {
            view.showLoading(null);
            tpLogin.startLogin(view.getHostActivity(), new ThirdPartyCallback() {
            });
        } else {
            // An unavailable channel shows an error resource and starts no login or loading.
            view.showError(context.getResources().getString(2131824297));
        }
    }

    private void unbindSocial(String type, String userId, final TimeFormatter tpLogin) {
        // The scene number here comes from messenger.m0(), unlike loadAuthList, which uses
        // getSceneNum2(). k, l, n and m receive the channel, userId, token and type; confirmUnbind
        // passes a null userId.
        AuthParam param = new AuthParam(context, messenger.m0());
        param.k(tpLogin.getChannel())
                .l(userId)
                .n(AppContexts.getInstance().getToken())
                .m(type);
        LoginService.getInstance(context).changeAuth(param, new LoadingResponseCallback<BaseResponse>(view) {
            @Override
            protected void onRequestFailed(RpcRequest call) {

            }

            @Override
            protected boolean handleResponse(BaseResponse response, int httpErrorNo, String httpHint) {
                view.hideLoading();
                // A null body shows resource 2131824204 through showErrorRes, while a non-zero
                // errno prefers the server text; both return false.
                if (response == null) {
                    view.showErrorRes(2131824204);
                    return false;
                }else if (response.errno != 0) {
                    String txt = !TextUtils.isEmpty(response.error) ?
                            response.error
                            : context.getResources().getString(2131824204);
                    view.showError(txt);
                    return false;
                } else {
                    // Success reloads the list, which shows loading again until the new list
                    // arrives.
                    loadAuthList();
                    return true;
                }
            }
        });
    }
}
