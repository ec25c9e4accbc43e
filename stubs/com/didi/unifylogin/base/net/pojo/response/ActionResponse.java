// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer naming the steps that follow a
// sign-in (set a password, confirm an e-mail and so on), in order; a step may come with its
// settings (Action.config: what its screen shows, such as a page's title, lines and address).
package com.didi.unifylogin.base.net.pojo.response;

import com.didi.unifylogin.utils.LoginState;

import org.json.JSONObject;

import java.util.List;

public class ActionResponse extends BaseResponse {
    public List<LoginState> actions;

    public static class Action {
        public JSONObject config;

        public Action(JSONObject config) {
            this.config = config;
        }
    }
}
