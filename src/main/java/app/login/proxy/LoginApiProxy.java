/*
 * Implements LoginApi by passing calls on to an RPC-generated LoginApi instance. The constructor
 * builds that instance once, using the host URL that PickUpTipsHandler reports at that moment.
 * Each method hands its request parameter and callback unchanged to the method of the same name on
 * that instance. Encoding, transport and delivery of results are therefore left to the RPC layer
 * and the caller's callback. The proxy keeps no state between calls; the api field is its only
 * working state.
 */
package app.login.proxy;

import android.content.Context;

import com.didi.unifylogin.base.net.LoginApi;
import com.didi.unifylogin.base.net.PickUpTipsHandler;
import com.didi.unifylogin.base.net.pojo.request.AuthParam;
import com.didi.unifylogin.base.net.pojo.request.BaseParam;
import com.didi.unifylogin.base.net.pojo.request.ChangeCellByIdCardParam;
import com.didi.unifylogin.base.net.pojo.request.CodeMtParam;
import com.didi.unifylogin.base.net.pojo.request.ComboJudgeParam;
import com.didi.unifylogin.base.net.pojo.request.CountryRequseParam;
import com.didi.unifylogin.base.net.pojo.request.DeleteAccountParam;
import com.didi.unifylogin.base.net.pojo.request.DeleteUserParam;
import com.didi.unifylogin.base.net.pojo.request.ForgetPasswordParam;
import com.didi.unifylogin.base.net.pojo.request.GateKeeperParam;
import com.didi.unifylogin.base.net.pojo.request.GetCaptchaParam;
import com.didi.unifylogin.base.net.pojo.request.GetDeleteAccountManualParam;
import com.didi.unifylogin.base.net.pojo.request.GetIdentityParam;
import com.didi.unifylogin.base.net.pojo.request.ListDeleteAccountReasonsParam;
import com.didi.unifylogin.base.net.pojo.request.LoginActionParam;
import com.didi.unifylogin.base.net.pojo.request.LoginTypeParam;
import com.didi.unifylogin.base.net.pojo.request.NewUserAppealParam;
import com.didi.unifylogin.base.net.pojo.request.RegByKeyParam;
import com.didi.unifylogin.base.net.pojo.request.ResetEmailParam;
import com.didi.unifylogin.base.net.pojo.request.ResetPasswordParam;
import com.didi.unifylogin.base.net.pojo.request.SetCellParam;
import com.didi.unifylogin.base.net.pojo.request.SetEmailParam;
import com.didi.unifylogin.base.net.pojo.request.SetPasswordParam;
import com.didi.unifylogin.base.net.pojo.request.SetPasswordParamByEmail;
import com.didi.unifylogin.base.net.pojo.request.SignInByCodeParam;
import com.didi.unifylogin.base.net.pojo.request.SignInByFaceParam;
import com.didi.unifylogin.base.net.pojo.request.SignInByPasswordParam;
import com.didi.unifylogin.base.net.pojo.request.SignInByWhatsAppKeyParam;
import com.didi.unifylogin.base.net.pojo.request.SignOffParam;
import com.didi.unifylogin.base.net.pojo.request.SimpleParam;
import com.didi.unifylogin.base.net.pojo.request.VerifyBankAccountParam;
import com.didi.unifylogin.base.net.pojo.request.VerifyCaptchaParam;
import com.didi.unifylogin.base.net.pojo.request.VerifyCodeParam;
import com.didi.unifylogin.base.net.pojo.request.VerifyInfoParam;
import com.didi.unifylogin.base.net.pojo.request.VerifyPersonInfoParam;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.net.pojo.response.AuthListResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.net.pojo.response.ChangeCellResponse;
import com.didi.unifylogin.base.net.pojo.response.CheckPwdResponse;
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse;
import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;
import com.didi.unifylogin.base.net.pojo.response.DeleteAccountResponse;
import com.didi.unifylogin.base.net.pojo.response.DeleteUserResponse;
import com.didi.unifylogin.base.net.pojo.response.GateKeeperResponse;
import com.didi.unifylogin.base.net.pojo.response.GetCaptchaResponse;
import com.didi.unifylogin.base.net.pojo.response.GetDeleteAccountManualResponse;
import com.didi.unifylogin.base.net.pojo.response.GetEmailInfoResponse;
import com.didi.unifylogin.base.net.pojo.response.GetWhatsAppKeyResponse;
import com.didi.unifylogin.base.net.pojo.response.IdentityStatusResponse;
import com.didi.unifylogin.base.net.pojo.response.JudgeResponse;
import com.didi.unifylogin.base.net.pojo.response.ListDeleteAccountReasonsResponse;
import com.didi.unifylogin.base.net.pojo.response.LoginTypeResponse;
import com.didi.unifylogin.base.net.pojo.response.NewUserAppealResponse;
import com.didi.unifylogin.base.net.pojo.response.SetCellResponse;
import com.didi.unifylogin.base.net.pojo.response.SetEmailResponse;
import com.didi.unifylogin.base.net.pojo.response.SignInByCodeResponse;
import com.didi.unifylogin.base.net.pojo.response.SignInByFaceResponse;
import com.didi.unifylogin.base.net.pojo.response.SignInByPasswordResponse;
import com.didi.unifylogin.base.net.pojo.response.VerifyBankAccountResponse;
import com.didi.unifylogin.base.net.pojo.response.VerifyCodeResponse;
import com.didi.unifylogin.base.net.pojo.response.VerifyInfoResponse;
import com.didi.unifylogin.base.net.pojo.response.VerifyPersonInfoResponse;
import com.didi.unifylogin.base.net.pojo.response.WhatsAppLoginSuccessResponse;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

/**
 * Callers hold this type instead of the generated service, so all login requests go through one
 * host chosen at construction time.
 */
public class LoginApiProxy implements LoginApi {

    /**
     * Assigned only in the constructor and never replaced, so a later host change does not affect
     * an existing proxy; every forwarding method dereferences it.
     */
    private LoginApi api;
    private Context appContext;

    /**
     * A null context fails at getApplicationContext, before any service is created.
     */
    public LoginApiProxy(Context context) {
        // Only the application context is kept, so the proxy does not hold the caller's Activity
        // alive in this field. The original context is still passed to RpcServiceFactory below.
        appContext = context.getApplicationContext();
        // Read once here and bound into api, so a proxy built before the host is configured keeps
        // the earlier value for its whole life.
        String hostUrl = PickUpTipsHandler.getInstance().getHostUrl();

        // The factory gets the caller's context rather than appContext, and builds one service
        // object that all forwarding methods below share.
        api = new RpcServiceFactory(context).create(LoginApi.class, hostUrl);
    }

    /**
     * 信息校验
     */
    @Override
    public void verifyInfo(VerifyInfoParam param, RpcCallbacks.Callback<VerifyInfoResponse> callback) {
        // Nothing is checked or copied here: the same param object and callback reach the
        // generated api, so a null or half-filled param is forwarded as is.
        api.verifyInfo(param, callback);
    }

    /**
     * 通过身份证校正手机号
     */
    @Override
    public void changeCellByIdCard(ChangeCellByIdCardParam param, RpcCallbacks.Callback<ChangeCellResponse> callback) {
        // The result type ChangeCellResponse is also what setCell delivers below, so one callback
        // type can serve both cell-change paths.
        api.changeCellByIdCard(param, callback);
    }


    @Override
    public void setCell(SetCellParam param, RpcCallbacks.Callback<SetCellResponse> callback) {
        // Like every method here it returns void, and the outcome reaches the caller only through
        // the callback.
        api.setCell(param, callback);
    }

    @Override
    public void loginAction(LoginActionParam loginActionParam, RpcCallbacks.Callback<ActionResponse> callback) {
        // The proxy does not read the ActionResponse, so any next step in the login flow is up to
        // the callback.
        api.loginAction(loginActionParam, callback);
    }

    @Override
    public void signInByWhatsAppKey(SignInByWhatsAppKeyParam param, RpcCallbacks.Callback<WhatsAppLoginSuccessResponse> callback) {
        api.signInByWhatsAppKey(param, callback);
    }

    @Override
    public void signInByPassword(SignInByPasswordParam param, RpcCallbacks.Callback<SignInByPasswordResponse> callback) {
        api.signInByPassword(param, callback);
    }

    @Override
    public void listDeleteAccountReasons(final ListDeleteAccountReasonsParam param, RpcCallbacks.Callback<ListDeleteAccountReasonsResponse> callback) {
        api.listDeleteAccountReasons(param, callback);
    }

    @Override
    public void deleteAccount(DeleteAccountParam param, RpcCallbacks.Callback<DeleteAccountResponse> callback) {
        // Account deletion is split across this call, listDeleteAccountReasons and
        // getDeleteAccountManual; the proxy enforces no order between them.
        api.deleteAccount(param, callback);
    }

    @Override
    public void getDeleteAccountManual(GetDeleteAccountManualParam param, RpcCallbacks.Callback<GetDeleteAccountManualResponse> callback) {
        api.getDeleteAccountManual(param, callback);
    }

    @Override
    public void verifyBankAccount(VerifyBankAccountParam param, RpcCallbacks.Callback<VerifyBankAccountResponse> callback) {
        api.verifyBankAccount(param, callback);
    }

    @Override
    public void newUserAppeal(NewUserAppealParam newUserAppealParam, RpcCallbacks.Callback<NewUserAppealResponse> callback) {
        api.newUserAppeal(newUserAppealParam, callback);
    }

    @Override
    public void signOff(SignOffParam signOffParam, RpcCallbacks.Callback<BaseResponse> callback) {
        // signOff, verifyCaptcha, resetPassword, sendSimpleRequest, setPasswordByEmail, authorize,
        // setPassword and getIdentity all answer with a bare BaseResponse, so callers see only the
        // common fields such as error.
        api.signOff(signOffParam, callback);
    }

    @Override
    public void forgetPassword(final ForgetPasswordParam forgetPasswordParam, RpcCallbacks.Callback<BaseLoginSuccessResponse> callback) {
        // forgetPassword and regByKey both answer with BaseLoginSuccessResponse, so one callback
        // type can handle either.
        api.forgetPassword(forgetPasswordParam, callback);
    }

    @Override
    public void comboJudge(final ComboJudgeParam comboJudgeParam, RpcCallbacks.Callback<JudgeResponse> callback) {
        api.comboJudge(comboJudgeParam, callback);
    }

    @Override
    public void regByKey(final RegByKeyParam regByKeyParam, RpcCallbacks.Callback<BaseLoginSuccessResponse> callback) {
        api.regByKey(regByKeyParam, callback);
    }

    @Override
    public void getLoginType(final LoginTypeParam loginTypeParam, RpcCallbacks.Callback<LoginTypeResponse> callback) {
        api.getLoginType(loginTypeParam, callback);
    }

    @Override
    public void getCaptcha(GetCaptchaParam getCaptchaParam, RpcCallbacks.Callback<GetCaptchaResponse> callback) {
        api.getCaptcha(getCaptchaParam, callback);
    }

    @Override
    public void verifyCaptcha(final VerifyCaptchaParam verifyCaptchaParam, RpcCallbacks.Callback<BaseResponse> callback) {
        api.verifyCaptcha(verifyCaptchaParam, callback);
    }

    @Override
    public void resetPassword(final ResetPasswordParam resetPasswordParam, RpcCallbacks.Callback<BaseResponse> callback) {
        api.resetPassword(resetPasswordParam, callback);
    }

    @Override
    public void sendSimpleRequest(SimpleParam simpleParam, RpcCallbacks.Callback<BaseResponse> callback) {
        // SimpleParam is shared by sendSimpleRequest, getIdentityStatus, checkPassword and
        // getEmailInfo; the method called, not the param type, decides which request is made.
        api.sendSimpleRequest(simpleParam, callback);
    }

    @Override
    public void signInByFace(SignInByFaceParam signInByFaceParam, RpcCallbacks.Callback<SignInByFaceResponse> callback) {
        api.signInByFace(signInByFaceParam, callback);
    }

    /**
     * 通过Email设置密码
     */
    @Override
    public void setPasswordByEmail(final SetPasswordParamByEmail setPasswordParamByEmail, RpcCallbacks.Callback<BaseResponse> callback) {
        api.setPasswordByEmail(setPasswordParamByEmail, callback);
    }

    @Override
    public void getAuthList(AuthParam authParam, RpcCallbacks.Callback<AuthListResponse> callback) {
        // getAuthList and authorize take the same AuthParam type and differ only in response:
        // AuthListResponse here, BaseResponse for authorize.
        api.getAuthList(authParam, callback);
    }

    @Override
    public void authorize(AuthParam authParam, RpcCallbacks.Callback<BaseResponse> callback) {
        api.authorize(authParam, callback);
    }

    @Override
    public void gateKeeper(GateKeeperParam gateKeeperParam, RpcCallbacks.Callback<GateKeeperResponse> callback) {
        api.gateKeeper(gateKeeperParam, callback);
    }

    @Override
    public void verifyPersonInfo(VerifyPersonInfoParam verifyPersonInfoParam, RpcCallbacks.Callback<VerifyPersonInfoResponse> callback) {
        api.verifyPersonInfo(verifyPersonInfoParam, callback);
    }

    @Override
    public void getIdentityStatus(SimpleParam param, RpcCallbacks.Callback<IdentityStatusResponse> callback) {
        api.getIdentityStatus(param, callback);
    }

    @Override
    public void codeMt(CodeMtParam param, RpcCallbacks.Callback<CodeMtResponse> callback) {
        api.codeMt(param, callback);
    }

    @Override
    public void getCountryList(CountryRequseParam param, RpcCallbacks.Callback<CountryListResponse> callback) {
        api.getCountryList(param, callback);
    }


    @Override
    public void checkPassword(SimpleParam param, RpcCallbacks.Callback<CheckPwdResponse> callback) {
        api.checkPassword(param, callback);
    }

    @Override
    public void setEmail(SetEmailParam param, RpcCallbacks.Callback<SetEmailResponse> callback) {
        // setEmail and resetEmail both deliver SetEmailResponse, though their params differ.
        api.setEmail(param, callback);
    }

    @Override
    public void setPassword(SetPasswordParam param, RpcCallbacks.Callback<BaseResponse> callback) {
        api.setPassword(param, callback);
    }

    @Override
    public void resetEmail(ResetEmailParam param, RpcCallbacks.Callback<SetEmailResponse> callback) {
        api.resetEmail(param, callback);
    }

    @Override
    public void getEmailInfo(SimpleParam param, RpcCallbacks.Callback<GetEmailInfoResponse> callback) {
        api.getEmailInfo(param, callback);
    }

    @Override
    public void verifyCode(VerifyCodeParam param, RpcCallbacks.Callback<VerifyCodeResponse> callback) {
        api.verifyCode(param, callback);
    }

    @Override
    public void signInByCode(SignInByCodeParam param, RpcCallbacks.Callback<SignInByCodeResponse> callback) {
        api.signInByCode(param, callback);
    }

    @Override
    public void getWhatsAppKey(BaseParam param, RpcCallbacks.Callback<GetWhatsAppKeyResponse> callback) {
        // Takes the plain BaseParam rather than a dedicated param class, so only the base fields
        // are available to send.
        api.getWhatsAppKey(param, callback);
    }


    @Override
    public void getIdentity(final GetIdentityParam param, RpcCallbacks.Callback<BaseResponse> callback) {
        api.getIdentity(param, callback);
    }

    @Override
    public void deleteUser(DeleteUserParam param, RpcCallbacks.Callback<DeleteUserResponse> callback) {
        // As in every method here, nothing is caught, so any exception the api throws
        // synchronously propagates to the caller instead of reaching the callback.
        api.deleteUser(param, callback);
    }

}
