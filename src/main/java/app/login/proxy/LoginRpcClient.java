/*
 * Implements the login network service by handing each request to an RPC-generated proxy of the
 * same interface. The constructor reads the service URL from g_2.b().c() once, so a later change
 * there does not reach an existing client. Every method first passes its param through
 * applyCommonParams, which calls i() on that same object, mutating the caller's instance in place.
 * The method then calls the matching proxy method, passing the caller's callback unchanged.
 * Responses and failures reach the caller only through that callback. Apart from the context and
 * the proxy, the class keeps no state.
 */
package app.login.proxy;

import android.content.Context;

import com.didi.unifylogin.base.net.LoginNetService;
import com.didi.unifylogin.base.net.g_2;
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
 * Forwards each LoginNetService call to the LoginNetService built in the constructor, passing each
 * param through applyCommonParams on the way.
 */
public class LoginRpcClient implements LoginNetService {

    /**
     * Application context taken from the constructor argument; it is used only to build the proxy.
     */
    private Context appContext;
    /**
     * Proxy that every interface method forwards to. It is assigned only in the constructor.
     */
    private LoginNetService delegate;

    /**
     * The URL is captured at construction time, so the proxy stays bound to whatever g_2 held at
     * that moment.
     */
    public LoginRpcClient(Context context) {
        this.appContext = context.getApplicationContext();
        String rpcUrl = g_2.b().c();
        // The RPC proxy is built from the application context and bound to that URL.
        delegate = new RpcServiceFactory(appContext).d(LoginNetService.class, rpcUrl);
    }

    /**
     * Calls i() on the param and returns the same object with its concrete type kept, so each call
     * site can pass it inline as the argument. The bound T extends BaseParam lets every param
     * type, and BaseParam itself, through. A null param fails here with a NullPointerException,
     * before the proxy is reached.
     */
    private static <T extends BaseParam> T applyCommonParams(T param) {
        param.i();
        return param;
    }

    /**
     * Sends an AuthParam; the reply reaches the callback typed only as BaseResponse.
     */
    @Override
    public void authorize(AuthParam authParam, RpcCallbacks.Callback<BaseResponse> callback) {
        // Each call goes through applyCommonParams first, so i() always runs before the request is
        // sent.
        delegate.authorize(applyCommonParams(authParam), callback);
    }

    /**
     * A SimpleParam goes out, and the callback receives an IdentityStatusResponse.
     */
    @Override
    public void getIdentityStatus(SimpleParam simpleParam, RpcCallbacks.Callback<IdentityStatusResponse> callback) {
        delegate.getIdentityStatus(applyCommonParams(simpleParam), callback);
    }

    /**
     * LoginTypeParam in, LoginTypeResponse out, through the given callback.
     */
    @Override
    public void getLoginType(LoginTypeParam loginTypeParam, RpcCallbacks.Callback<LoginTypeResponse> callback) {
        delegate.getLoginType(applyCommonParams(loginTypeParam), callback);
    }

    /**
     * Takes the BaseParam base type directly, so an instance of any param subclass can be passed
     * here.
     */
    @Override
    public void getWhatsAppKey(BaseParam baseParam, RpcCallbacks.Callback<GetWhatsAppKeyResponse> callback) {
        delegate.getWhatsAppKey(applyCommonParams(baseParam), callback);
    }

    /**
     * Uses the same AuthParam type as authorize but expects an AuthListResponse instead of a
     * BaseResponse.
     */
    @Override
    public void getAuthList(AuthParam authParam, RpcCallbacks.Callback<AuthListResponse> callback) {
        delegate.getAuthList(applyCommonParams(authParam), callback);
    }

    /**
     * i() changes the SignOffParam in place, so the caller's object is altered as well.
     */
    @Override
    public void signOff(SignOffParam signOffParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.signOff(applyCommonParams(signOffParam), callback);
    }

    /**
     * The reply for a GetIdentityParam is typed only as BaseResponse.
     */
    @Override
    public void getIdentity(GetIdentityParam getIdentityParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.getIdentity(applyCommonParams(getIdentityParam), callback);
    }

    /**
     * SetEmailResponse is also the reply type of resetEmail.
     */
    @Override
    public void setEmail(SetEmailParam setEmailParam, RpcCallbacks.Callback<SetEmailResponse> callback) {
        delegate.setEmail(applyCommonParams(setEmailParam), callback);
    }

    /**
     * Takes the same SimpleParam type as getIdentityStatus; only the proxy method and the reply
     * type differ.
     */
    @Override
    public void getEmailInfo(SimpleParam simpleParam, RpcCallbacks.Callback<GetEmailInfoResponse> callback) {
        delegate.getEmailInfo(applyCommonParams(simpleParam), callback);
    }

    /**
     * VerifyInfoParam goes out, and a VerifyInfoResponse is passed to the callback.
     */
    @Override
    public void verifyInfo(VerifyInfoParam verifyInfoParam, RpcCallbacks.Callback<VerifyInfoResponse> callback) {
        delegate.verifyInfo(applyCommonParams(verifyInfoParam), callback);
    }

    /**
     * The callback receives a GetCaptchaResponse for the GetCaptchaParam sent.
     */
    @Override
    public void getCaptcha(GetCaptchaParam getCaptchaParam, RpcCallbacks.Callback<GetCaptchaResponse> callback) {
        delegate.getCaptcha(applyCommonParams(getCaptchaParam), callback);
    }

    /**
     * Unlike getCaptcha, this reply is typed only as BaseResponse.
     */
    @Override
    public void verifyCaptcha(VerifyCaptchaParam verifyCaptchaParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.verifyCaptcha(applyCommonParams(verifyCaptchaParam), callback);
    }

    /**
     * The SignInByCodeParam is prepared by i() and forwarded together with its callback.
     */
    @Override
    public void signInByCode(SignInByCodeParam signInByCodeParam, RpcCallbacks.Callback<SignInByCodeResponse> callback) {
        delegate.signInByCode(applyCommonParams(signInByCodeParam), callback);
    }

    /**
     * DeleteUserParam in, DeleteUserResponse out; deleteAccount uses its own separate types.
     */
    @Override
    public void deleteUser(DeleteUserParam deleteUserParam, RpcCallbacks.Callback<DeleteUserResponse> callback) {
        delegate.deleteUser(applyCommonParams(deleteUserParam), callback);
    }

    /**
     * SimpleParam request whose reply is typed as BaseResponse.
     */
    @Override
    public void sendSimpleRequest(SimpleParam simpleParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.sendSimpleRequest(applyCommonParams(simpleParam), callback);
    }

    /**
     * Shares SetEmailResponse with setEmail but sends a ResetEmailParam.
     */
    @Override
    public void resetEmail(ResetEmailParam resetEmailParam, RpcCallbacks.Callback<SetEmailResponse> callback) {
        delegate.resetEmail(applyCommonParams(resetEmailParam), callback);
    }

    /**
     * The SetCellParam is stamped by i() and forwarded; the reply arrives as a SetCellResponse.
     */
    @Override
    public void setCell(SetCellParam setCellParam, RpcCallbacks.Callback<SetCellResponse> callback) {
        delegate.setCell(applyCommonParams(setCellParam), callback);
    }

    /**
     * A VerifyBankAccountResponse is delivered to the callback for this param.
     */
    @Override
    public void verifyBankAccount(VerifyBankAccountParam verifyBankAccountParam, RpcCallbacks.Callback<VerifyBankAccountResponse> callback) {
        delegate.verifyBankAccount(applyCommonParams(verifyBankAccountParam), callback);
    }

    /**
     * Its reply type is WhatsAppLoginSuccessResponse rather than a SignIn-named response type like
     * the other sign-in calls use.
     */
    @Override
    public void signInByWhatsAppKey(SignInByWhatsAppKeyParam signInByWhatsAppKeyParam, RpcCallbacks.Callback<WhatsAppLoginSuccessResponse> callback) {
        delegate.signInByWhatsAppKey(applyCommonParams(signInByWhatsAppKeyParam), callback);
    }

    /**
     * GetDeleteAccountManualParam in, GetDeleteAccountManualResponse out through the callback.
     */
    @Override
    public void getDeleteAccountManual(GetDeleteAccountManualParam getDeleteAccountManualParam, RpcCallbacks.Callback<GetDeleteAccountManualResponse> callback) {
        delegate.getDeleteAccountManual(applyCommonParams(getDeleteAccountManualParam), callback);
    }

    /**
     * i() mutates the SignInByPasswordParam before the proxy sends it.
     */
    @Override
    public void signInByPassword(SignInByPasswordParam signInByPasswordParam, RpcCallbacks.Callback<SignInByPasswordResponse> callback) {
        delegate.signInByPassword(applyCommonParams(signInByPasswordParam), callback);
    }

    /**
     * Takes SetPasswordParamByEmail, a different type from the SetPasswordParam that setPassword
     * uses.
     */
    @Override
    public void setPasswordByEmail(SetPasswordParamByEmail setPasswordParamByEmail, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.setPasswordByEmail(applyCommonParams(setPasswordParamByEmail), callback);
    }

    /**
     * The reply is typed only as BaseResponse, as it is for setPassword and setPasswordByEmail.
     */
    @Override
    public void resetPassword(ResetPasswordParam resetPasswordParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.resetPassword(applyCommonParams(resetPasswordParam), callback);
    }

    /**
     * CountryRequseParam in, CountryListResponse out.
     */
    @Override
    public void getCountryList(CountryRequseParam countryRequseParam, RpcCallbacks.Callback<CountryListResponse> callback) {
        delegate.getCountryList(applyCommonParams(countryRequseParam), callback);
    }

    /**
     * ComboJudgeParam goes out, and the callback is typed for JudgeResponse.
     */
    @Override
    public void comboJudge(ComboJudgeParam comboJudgeParam, RpcCallbacks.Callback<JudgeResponse> callback) {
        delegate.comboJudge(applyCommonParams(comboJudgeParam), callback);
    }

    /**
     * Fourth method taking a SimpleParam; its reply is a CheckPwdResponse.
     */
    @Override
    public void checkPassword(SimpleParam simpleParam, RpcCallbacks.Callback<CheckPwdResponse> callback) {
        delegate.checkPassword(applyCommonParams(simpleParam), callback);
    }

    /**
     * LoginActionParam in, ActionResponse out through the callback.
     */
    @Override
    public void loginAction(LoginActionParam loginActionParam, RpcCallbacks.Callback<ActionResponse> callback) {
        delegate.loginAction(applyCommonParams(loginActionParam), callback);
    }

    /**
     * The GateKeeperParam is stamped by i(), and the GateKeeperResponse goes to the callback.
     */
    @Override
    public void gateKeeper(GateKeeperParam gateKeeperParam, RpcCallbacks.Callback<GateKeeperResponse> callback) {
        delegate.gateKeeper(applyCommonParams(gateKeeperParam), callback);
    }

    /**
     * The reply is a BaseLoginSuccessResponse, the same type that regByKey uses.
     */
    @Override
    public void forgetPassword(ForgetPasswordParam forgetPasswordParam, RpcCallbacks.Callback<BaseLoginSuccessResponse> callback) {
        delegate.forgetPassword(applyCommonParams(forgetPasswordParam), callback);
    }

    /**
     * CodeMtParam in, CodeMtResponse out; nothing else is done here.
     */
    @Override
    public void codeMt(CodeMtParam codeMtParam, RpcCallbacks.Callback<CodeMtResponse> callback) {
        delegate.codeMt(applyCommonParams(codeMtParam), callback);
    }

    /**
     * ChangeCellByIdCardParam goes out, and the callback gets a ChangeCellResponse.
     */
    @Override
    public void changeCellByIdCard(ChangeCellByIdCardParam changeCellByIdCardParam, RpcCallbacks.Callback<ChangeCellResponse> callback) {
        delegate.changeCellByIdCard(applyCommonParams(changeCellByIdCardParam), callback);
    }

    /**
     * The SignInByFaceParam is forwarded after i(); the reply is a SignInByFaceResponse.
     */
    @Override
    public void signInByFace(SignInByFaceParam signInByFaceParam, RpcCallbacks.Callback<SignInByFaceResponse> callback) {
        delegate.signInByFace(applyCommonParams(signInByFaceParam), callback);
    }

    /**
     * DeleteAccountParam in, DeleteAccountResponse out; these types are separate from
     * deleteUser's.
     */
    @Override
    public void deleteAccount(DeleteAccountParam deleteAccountParam, RpcCallbacks.Callback<DeleteAccountResponse> callback) {
        delegate.deleteAccount(applyCommonParams(deleteAccountParam), callback);
    }

    /**
     * NewUserAppealParam goes out, and a NewUserAppealResponse comes back on the callback.
     */
    @Override
    public void newUserAppeal(NewUserAppealParam newUserAppealParam, RpcCallbacks.Callback<NewUserAppealResponse> callback) {
        delegate.newUserAppeal(applyCommonParams(newUserAppealParam), callback);
    }

    /**
     * ListDeleteAccountReasonsParam in, ListDeleteAccountReasonsResponse out.
     */
    @Override
    public void listDeleteAccountReasons(ListDeleteAccountReasonsParam listDeleteAccountReasonsParam, RpcCallbacks.Callback<ListDeleteAccountReasonsResponse> callback) {
        delegate.listDeleteAccountReasons(applyCommonParams(listDeleteAccountReasonsParam), callback);
    }

    /**
     * VerifyPersonInfoParam in, VerifyPersonInfoResponse out.
     */
    @Override
    public void verifyPersonInfo(VerifyPersonInfoParam verifyPersonInfoParam, RpcCallbacks.Callback<VerifyPersonInfoResponse> callback) {
        delegate.verifyPersonInfo(applyCommonParams(verifyPersonInfoParam), callback);
    }

    /**
     * The VerifyCodeParam is stamped by i(), and the callback is typed for VerifyCodeResponse.
     */
    @Override
    public void verifyCode(VerifyCodeParam verifyCodeParam, RpcCallbacks.Callback<VerifyCodeResponse> callback) {
        delegate.verifyCode(applyCommonParams(verifyCodeParam), callback);
    }

    /**
     * Shares BaseLoginSuccessResponse with forgetPassword; the request here is a RegByKeyParam.
     */
    @Override
    public void regByKey(RegByKeyParam regByKeyParam, RpcCallbacks.Callback<BaseLoginSuccessResponse> callback) {
        delegate.regByKey(applyCommonParams(regByKeyParam), callback);
    }

    /**
     * SetPasswordParam in; the reply is typed only as BaseResponse.
     */
    @Override
    public void setPassword(SetPasswordParam setPasswordParam, RpcCallbacks.Callback<BaseResponse> callback) {
        delegate.setPassword(applyCommonParams(setPasswordParam), callback);
    }
}
