// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer naming the steps that follow a
// sign-in (set a password, confirm an e-mail and so on), in order.
package com.didi.unifylogin.base.net.pojo.response;

import com.didi.unifylogin.utils.LoginState;

import java.util.List;

public class ActionResponse extends BaseResponse {
    public List<LoginState> actions;
}
