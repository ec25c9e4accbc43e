// Stand-in for the sign-in SDK's (com.didi.unifylogin) sign-in service: the calls that the app's
// sign-in screens make. The sign-in service is not rebuilt: the app reaches it through its remote
// service factory at the address in g_2, which stays empty, so every call answers through its
// callback's onFailure as a service that cannot be reached, and nobody passes sign-in.
package com.didi.unifylogin.base.net;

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

public interface LoginNetService {

    void verifyInfo(VerifyInfoParam param, RpcCallbacks.Callback<VerifyInfoResponse> callback);

    void changeCellByIdCard(ChangeCellByIdCardParam param, RpcCallbacks.Callback<ChangeCellResponse> callback);

    void setCell(SetCellParam param, RpcCallbacks.Callback<SetCellResponse> callback);

    void loginAction(LoginActionParam param, RpcCallbacks.Callback<ActionResponse> callback);

    void signInByWhatsAppKey(SignInByWhatsAppKeyParam param, RpcCallbacks.Callback<WhatsAppLoginSuccessResponse> callback);

    void signInByPassword(SignInByPasswordParam param, RpcCallbacks.Callback<SignInByPasswordResponse> callback);

    void listDeleteAccountReasons(ListDeleteAccountReasonsParam param, RpcCallbacks.Callback<ListDeleteAccountReasonsResponse> callback);

    void deleteAccount(DeleteAccountParam param, RpcCallbacks.Callback<DeleteAccountResponse> callback);

    void getDeleteAccountManual(GetDeleteAccountManualParam param, RpcCallbacks.Callback<GetDeleteAccountManualResponse> callback);

    void verifyBankAccount(VerifyBankAccountParam param, RpcCallbacks.Callback<VerifyBankAccountResponse> callback);

    void newUserAppeal(NewUserAppealParam param, RpcCallbacks.Callback<NewUserAppealResponse> callback);

    void signOff(SignOffParam param, RpcCallbacks.Callback<BaseResponse> callback);

    void forgetPassword(ForgetPasswordParam param, RpcCallbacks.Callback<BaseLoginSuccessResponse> callback);

    void comboJudge(ComboJudgeParam param, RpcCallbacks.Callback<JudgeResponse> callback);

    void regByKey(RegByKeyParam param, RpcCallbacks.Callback<BaseLoginSuccessResponse> callback);

    void getLoginType(LoginTypeParam param, RpcCallbacks.Callback<LoginTypeResponse> callback);

    void getCaptcha(GetCaptchaParam param, RpcCallbacks.Callback<GetCaptchaResponse> callback);

    void verifyCaptcha(VerifyCaptchaParam param, RpcCallbacks.Callback<BaseResponse> callback);

    void resetPassword(ResetPasswordParam param, RpcCallbacks.Callback<BaseResponse> callback);

    void sendSimpleRequest(SimpleParam param, RpcCallbacks.Callback<BaseResponse> callback);

    void signInByFace(SignInByFaceParam param, RpcCallbacks.Callback<SignInByFaceResponse> callback);

    void setPasswordByEmail(SetPasswordParamByEmail param, RpcCallbacks.Callback<BaseResponse> callback);

    void getAuthList(AuthParam param, RpcCallbacks.Callback<AuthListResponse> callback);

    void authorize(AuthParam param, RpcCallbacks.Callback<BaseResponse> callback);

    void gateKeeper(GateKeeperParam param, RpcCallbacks.Callback<GateKeeperResponse> callback);

    void verifyPersonInfo(VerifyPersonInfoParam param, RpcCallbacks.Callback<VerifyPersonInfoResponse> callback);

    void getIdentityStatus(SimpleParam param, RpcCallbacks.Callback<IdentityStatusResponse> callback);

    void codeMt(CodeMtParam param, RpcCallbacks.Callback<CodeMtResponse> callback);

    void getCountryList(CountryRequseParam param, RpcCallbacks.Callback<CountryListResponse> callback);

    void checkPassword(SimpleParam param, RpcCallbacks.Callback<CheckPwdResponse> callback);

    void setEmail(SetEmailParam param, RpcCallbacks.Callback<SetEmailResponse> callback);

    void setPassword(SetPasswordParam param, RpcCallbacks.Callback<BaseResponse> callback);

    void resetEmail(ResetEmailParam param, RpcCallbacks.Callback<SetEmailResponse> callback);

    void getEmailInfo(SimpleParam param, RpcCallbacks.Callback<GetEmailInfoResponse> callback);

    void verifyCode(VerifyCodeParam param, RpcCallbacks.Callback<VerifyCodeResponse> callback);

    void signInByCode(SignInByCodeParam param, RpcCallbacks.Callback<SignInByCodeResponse> callback);

    void getWhatsAppKey(BaseParam param, RpcCallbacks.Callback<GetWhatsAppKeyResponse> callback);

    void getIdentity(GetIdentityParam param, RpcCallbacks.Callback<BaseResponse> callback);

    void deleteUser(DeleteUserParam param, RpcCallbacks.Callback<DeleteUserResponse> callback);
}
